/*
 * Runs a six-page guide in a RecyclerView, with six dots marking progress, a banner, an
 * interstitial ad and an overflow menu. onCreateView builds each page as a list of PageEntity rows
 * and gives page 0 to PageAdapter; Next, Back and the system back press move currentPage by one,
 * swap the adapter's list and call changeDots. Row buttons come back through pageAdapterOnClick:
 * ids 1 and 2 set the downl1 and downl2 flags, id 4 opens a bundled asset only after both are set,
 * and id 7 opens the store listing. Ad requests follow the "you" preference.
 */
package com.example.mpemods;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mbuild.BuildVariantPro;
import com.example.mpemods.adapter.PageAdapter;
import com.example.mpemods.adapter.PageAdapterOnClick;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * onBackPressed returns true on every path, so a host that forwards back presses here never gets
 * them back.
 */
public class MainFragment extends Fragment implements View.OnClickListener, IOnBackPressed {
    private PageAdapter pageAdapter;
    /**
     * Indexed by page number 0 to 5, one entry per dot in listDots; each inner list holds the rows
     * the adapter shows for that page.
     */
    private List<List<PageEntity>> pageList;
    private RecyclerView rvSteps;
    /**
     * currentPage stays within 0 to 5; oldPage is the page changeDots last drew, and it lags
     * currentPage until changeDots runs.
     */
    private int currentPage=0,oldPage=0;
    /**
     * Set in onAttach only when the context is an Activity; onCreateView and the click handlers
     * use it without a check, so the host must be an Activity.
     */
    private Activity mActivity;
    private TextView tvText;
    private List<ImageView> listDots;
    private InterstitialAd mInterstitialAd;
    /**
     * downl1 and downl2 are set by row buttons 1 and 2 and no shown code resets them, so button 4
     * stays usable for this fragment instance once both were tapped.
     */
    private boolean downl1=false,downl2=false,downl3=false;
    private AdView adView;
    /**
     * Holds the "you" ad-consent value, read each time an ad request is built.
     */
    private SharedPreferences sharedPol;

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_main, container, false);
        // Six dot views, one per page, in page order; changeDots indexes this list by page number.
        List<Integer> dotIds=Arrays.asList(R.id.iv1,R.id.iv2,R.id.iv3,R.id.iv4,R.id.iv5,R.id.iv6);
        listDots=new ArrayList<>();
        for (int i=0;i<dotIds.size();i++) listDots.add(v.findViewById(dotIds.get(i)));


        tvText=v.findViewById(R.id.tvText);
        rvSteps=v.findViewById(R.id.rvSteps);

        adView=v.findViewById(R.id.adView);

        v.findViewById(R.id.ccBack).setOnClickListener(this);
        v.findViewById(R.id.ccNext).setOnClickListener(this);
        v.findViewById(R.id.ivMore).setOnClickListener(this);

        // Page 0 is shown first, so its dot starts tinted white.
        listDots.get(0).setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP);

        // Pages 0, 1, 2 and 5 get one text-and-image row with no buttons; pages 3 and 4 start
        // empty and are filled below. Every unused button slot is id 0 with an empty label.
        pageList=new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(
                new PageEntity(mActivity.getResources().getDrawable(R.drawable.img1),
                        getString(R.string.text_description_1),0,"",0,"",0,""))),

                new ArrayList<>(Arrays.asList(
                        new PageEntity(mActivity.getResources().getDrawable(R.drawable.img2),
                                getString(R.string.text_description_2),0,"",0,"",0,""))),

                new ArrayList<>(Arrays.asList(
                        new PageEntity(mActivity.getResources().getDrawable(R.drawable.img3),
                                getString(R.string.text_description_3),0,"",0,"",0,""))),

                new ArrayList<>(),new ArrayList<>(),

                new ArrayList<>(Arrays.asList(
                        new PageEntity(mActivity.getResources().getDrawable(R.drawable.img6),
                                "",0,"",0,"",0,"")))));

        // The page 3 row carries two buttons, ids 1 and 2, which pageAdapterOnClick treats as the
        // two downloads.
        pageList.get(3).add(new PageEntity(mActivity.getResources().getDrawable(R.drawable.img4),
                getString(R.string.text_downloading_easy),1,
                getString(R.string.text_download_items),
                2,getString(R.string.text_download_textures),0,""));

        // First page 4 row: button id 4, the install action that needs both downloads.
        pageList.get(4).add(new PageEntity(mActivity.getResources().getDrawable(R.drawable.img5),
                getString(R.string.text_installation_how),4,getString(R.string.text_install_all),
                0,"",0,""));

        // Second page 4 row has no image and one button, id 7, which opens the store listing.
        pageList.get(4).add(new PageEntity(null,
                getString(R.string.text_installation_is_easy),7,getString(R.string.text_rate_us),
                0,"",0,""));

        // The adapter reports row-button taps to pageAdapterOnClick with the entity, the row
        // position and the button id.
        pageAdapter=new PageAdapter(mActivity,pageAdapterOnClick);
        pageAdapter.setList(pageList.get(0));
        rvSteps.setAdapter(pageAdapter);

        // Must be set before loadInterstitial runs further down, since both ad switches read it.
        sharedPol=mActivity.getSharedPreferences("shared_pol",Context.MODE_PRIVATE);
        // The completion callback is empty; the ads below are requested without waiting for it.
        MobileAds.initialize(mActivity, initializationStatus -> {
        });

        AdRequest adRequest=null;

        // The "you" preference defaults to 1. Value 1 tags the request child-directed, 2 sends it
        // plain and 3 adds "npa" = "1" for non-personalised ads. Any other value leaves adRequest
        // null. loadInterstitial repeats the same switch, so keep the two in step.
        switch (sharedPol.getInt("you",1)){
            case (1):
                adRequest = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .addTestDevice("B842CA8C97FCBAB4AE2F806E222E02F8")
                        .build();
                break;

            case (2):
                adRequest = new AdRequest.Builder()
                        .addTestDevice("B842CA8C97FCBAB4AE2F806E222E02F8")
                        .build();
                break;

            case (3):
                Bundle extras1 = new Bundle();
                extras1.putString("npa", "1");

                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                        .addTestDevice("B842CA8C97FCBAB4AE2F806E222E02F8")
                        .build();
                break;

        }

        // The banner is requested once per view creation; onStart and onStop only resume and pause
        // it.
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(getString(R.string.add_inter));
        loadInterstitial();
        // After each close the interstitial is loaded again, so the next download tap can find a
        // fresh one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        // The overflow button appears 3000 ms after the view is created; new Handler() posts to
        // the looper of the thread running onCreateView.
        new Handler().postDelayed(() -> v.findViewById(R.id.ivMore).setVisibility(View.VISIBLE),3000);

        return v;
    }

    /**
     * Builds a request the same way as the banner in onCreateView and loads it into
     * mInterstitialAd; called once at setup and again after each close.
     */
    private void loadInterstitial(){
        AdRequest adRequest=null;
        // Same "you" mapping as in onCreateView. Values other than 1 to 3 leave adRequest null.
        switch (sharedPol.getInt("you",1)){
            case (1):
                adRequest = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .addTestDevice("B842CA8C97FCBAB4AE2F806E222E02F8")
                        .build();
                break;
            case (2):
                adRequest = new AdRequest.Builder()
                        .addTestDevice("B842CA8C97FCBAB4AE2F806E222E02F8")
                        .build();
                break;
            case (3):
                Bundle extras1 = new Bundle();
                extras1.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                        .addTestDevice("B842CA8C97FCBAB4AE2F806E222E02F8")
                        .build();
                break;

        }
        mInterstitialAd.loadAd(adRequest);
    }

    private boolean internetOn (){
        return true;
    }

    /**
     * Dispatches row-button ids from PageAdapter. Ids with no case, such as the 0 of empty slots,
     * do nothing.
     */
    private final PageAdapterOnClick pageAdapterOnClick=(entity, position, button_id) -> {
        switch (button_id){
            // Opens the asset named "mmod" with the extension from BuildVariantPro only after both
            // download buttons were tapped; otherwise a toast asks for the downloads first.
            case(4):
                if (downl1&&downl2)
                    openFile("mmod", BuildVariantPro.getFileType1());
                else
                    Toast.makeText(mActivity,getString(R.string.text_need_to_download),
                            Toast.LENGTH_SHORT).show();
                break;
            // The flag is set whether or not an interstitial was ready, so a download never waits
            // on an ad.
            case (1):
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                downl1=true;
                showDownloadDialog();
                break;
            // Same as case 1, for the second download flag.
            case (2):
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                downl2=true;
                showDownloadDialog();
                break;
            // The market: URI opens the store app; when no app handles it,
            // ActivityNotFoundException falls back to the web listing.
            case (7):
                Uri uriGp = Uri.parse("market://details?id=" + mActivity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriGp);
                // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
                }
                break;

        }
    };

    /**
     * Next and Back move one page at a time within 0 to 5 and do nothing at the ends; the overflow
     * button opens the menu.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.ccNext){
            if (internetOn()) {
                // Example: on page 4, Next moves to 5, the adapter gets pageList.get(5) and dot 5
                // is tinted; on page 5 the tap is ignored.
                if (currentPage < 5) {
                    currentPage++;
                    pageAdapter.setList(pageList.get(currentPage));
                    // notifyDataSetChanged makes the RecyclerView rebind every row for the new
                    // page.
                    pageAdapter.notifyDataSetChanged();
                    changeDots();
                }
            }
        }

        else if (id == R.id.ccBack){
            if (internetOn()) {
                if (currentPage > 0) {
                    currentPage--;
                    pageAdapter.setList(pageList.get(currentPage));
                    pageAdapter.notifyDataSetChanged();
                    changeDots();
                }
            }
        }
        else if (id==R.id.ivMore) {
            // A popup built from R.menu.toolbar_more, anchored to the tapped button, with icons
            // forced on.
            MenuBuilder menuBuilder = new MenuBuilder(mActivity);
            MenuInflater inflater = new MenuInflater(mActivity);
            inflater.inflate(R.menu.toolbar_more, menuBuilder);
            MenuPopupHelper optionsMenu = new MenuPopupHelper(mActivity, menuBuilder, view );
            optionsMenu.setForceShowIcon(true);
            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    try {
                        // option1 opens the developer page on the store; option2 shares the app's
                        // store link through a chooser. Handled items return true, others false.
                        switch (item.getItemId()) {
                            case R.id.option1:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "http://play.google.com/store/apps/developer?id=Master+Mod+Minecraft")));
                                return true;
                            case R.id.option2:
                                try {
                                    Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                                    intent2.setType("text/plain");
                                    String shareMessage = "https://play.google.com/store/apps/details?id=" +
                                            BuildConfig.APPLICATION_ID;
                                    intent2.putExtra(Intent.EXTRA_SUBJECT, "Minecraft Mod");
                                    intent2.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                    startActivity(Intent.createChooser(intent2, "choose one"));
                                } catch (Exception e) {

                                }
                                return true;
                        }
                    } catch (Exception e) {
                        // A failure in option1, such as no app to open the link, ends here with a
                        // toast; option2 catches its own exceptions and still returns true.
                        Toast.makeText(mActivity, R.string.text_minecraft_not_installed,
                                Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {

                }
            });


            optionsMenu.show();
        }
    }

    /**
     * Shows a non-cancelable progress layout, then after 1000 ms dismisses it and shows a success
     * alert. Any exception while building either dialog falls back to a toast with the success
     * text.
     */
    private void showDownloadDialog() {
        try {
            final Dialog dialog = new Dialog(mActivity);
            dialog.setContentView(R.layout.alert_downloading);
            dialog.setCancelable(false);
            // Posted before dialog.show(), but it runs on this looper only after the current work
            // returns, so the dialog is already showing when it is dismissed.
            new Handler().postDelayed(() -> {
                try {
                    dialog.dismiss();
                    // setOnDismissListener exists from API 17 (JELLY_BEAN_MR1); older versions get
                    // the same alert without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        new AlertDialog.Builder(mActivity)
                                .setTitle(R.string.text_downloaded_ok)
                                .setMessage(R.string.text_downloaded_was_ok)
                                .setIcon(R.drawable.ic_done_black_24dp)
                                .setPositiveButton("Ok", (dialogInterface, i) -> {

                                })
                                .setOnDismissListener(dialogInterface -> {

                                }).show();
                    } else {
                        new AlertDialog.Builder(mActivity)
                                .setTitle(R.string.text_downloaded_ok)
                                .setMessage(R.string.text_downloaded_was_ok)
                                .setIcon(R.drawable.ic_done_black_24dp)
                                .setPositiveButton("Ok", (dialogInterface, i) -> {


                                }).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mActivity, getString(R.string.text_downloaded_ok), Toast.LENGTH_SHORT).show();
                }
            },1000);
            dialog.show();

            // getWindow() is used after show(), so the transparent background and the size apply
            // to the dialog as shown.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            // Width is 80% of the screen, e.g. 1080 px wide gives (int)(0.8 * 1080) = 864; height
            // is the full screen height.
            window.setLayout((int) (.8 * getResources().getDisplayMetrics().widthPixels), getResources().getDisplayMetrics().heightPixels);
        } catch (Exception e) {
            Toast.makeText(mActivity, getString(R.string.text_downloaded_ok), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lights dots up to the current page: moving forward tints dot oldPage + 1, moving back clears
     * dot oldPage, so on page n dots 0 to n are lit. This relies on every caller moving
     * currentPage by exactly one. Example: 2 to 3 tints dot 3; 3 to 2 clears dot 3.
     */
    private void changeDots(){
        if (oldPage>currentPage){
            listDots.get(oldPage).clearColorFilter();

        }
        else {
            listDots.get(oldPage+1).setColorFilter(getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP);
        }
        // Records the page now drawn so the next call can tell the direction.
        oldPage= currentPage;
    }

    /**
     * Empties the given folder of its direct entries and deletes mmod.mcpack, mmod2.mcpack and
     * mmod3.mcworld from internal storage; when the folder is missing it is created instead and
     * those files are left alone.
     */
    private void removeFolderFast(File file_send){
        if (file_send.exists()) {
            // File.list() gives entry names; each is deleted by name relative to the folder.
            if (file_send.list().length>0) {
                String[] children = file_send.list();
                for (int i = 0; i < children.length; i++) {
                    (new File(file_send, children[i])).delete();
                }
            }
            File mmodMcPack = new File(mActivity.getFilesDir(),"mmod.mcpack");
            if ( mmodMcPack.exists()) mmodMcPack.delete();
            File mmod2McPack = new File(mActivity.getFilesDir(),"mmod2.mcpack");
            if ( mmod2McPack.exists()) mmod2McPack.delete();
            File mmod3McWorld = new File(mActivity.getFilesDir(),"mmod3.mcworld");
            if ( mmod3McWorld.exists()) mmod3McWorld.delete();
        }
        else file_send.mkdirs();
    }

    /**
     * Clears the cache "manual" folder, then on a later looper turn copies the asset nameFile +
     * "." + fa into internal storage and from there into that folder, and starts ACTION_VIEW on
     * the result with MIME type "application/" + fa.
     */
    private void openFile(String nameFile, String fa){
        File file_send = new File(mActivity.getCacheDir(),  "manual");
        removeFolderFast(file_send);
        // Runs after openFile returns, on the looper of the calling thread; file_send and the
        // names are captured.
        new Handler().post(() -> {
            // Usually missing here because removeFolderFast just emptied the folder, so the copy
            // path below runs.
            File my_file = new File(file_send + "/" + nameFile + "." + fa);
            if (
                    !my_file.exists()
            ) {
                File asset_copy = new File(mActivity.getFilesDir(), nameFile + "." + fa);
                OutputStream output;
                InputStream input;
                AssetManager assetManager = mActivity.getAssets();
                try {
                    // The asset path is just the file name, so the asset must sit at the root of
                    // the APK's assets.
                    input = assetManager.open(asset_copy.getName());
                    // MODE_PRIVATE replaces any existing file of that name, so the copy starts
                    // empty even when removeFolderFast left it in place.
                    output = mActivity.openFileOutput(asset_copy.getName(),
                            Context.MODE_PRIVATE);
                    copyFile(input, output);
                    input.close();
                    output.flush();
                    output.close();
                } catch (Exception e) {
                    // A failed copy is removed, so no partial file is opened.
                    asset_copy.delete();
                }
                // Points my_file at the copy in the cache folder; its name is nameFile + "." + fa,
                // the same path checked above.
                my_file = new File(file_send + "/" + asset_copy.getName());
                try {
                    // If the asset copy failed and was deleted, opening the source throws and
                    // my_file stays missing, so nothing is opened.
                    copy(asset_copy,my_file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (my_file.exists()) {
                Intent intent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(mActivity, mActivity.getPackageName() +
                                    ".provider", my_file), "application/" + fa)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(my_file), "application/" + fa);
                }
                try {
                    // Starts only when some installed activity accepts the intent; otherwise, or
                    // on any exception, a toast shows the not-installed message.
                    if (mActivity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        startActivity(intent);
                    } else
                        Toast.makeText(mActivity,
                                R.string.text_minecraft_not_installed, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(mActivity,
                            R.string.text_minecraft_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the banner that onStop paused.
        adView.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart: the banner stays paused while the fragment is stopped.
        adView.pause();
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; the caller opens and closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Copies src over dst in one channel transfer from offset 0 for the whole source size;
     * FileOutputStream truncates dst first.
     */
    public void copy(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
    }

    /**
     * Goes back one page like the Back button; on page 0 it asks whether to exit instead. Returns
     * true on both paths, so the press is always consumed here.
     */
    @Override
    public boolean onBackPressed() {
        if (currentPage>0){
            currentPage--;
            pageAdapter.setList(pageList.get(currentPage));
            pageAdapter.notifyDataSetChanged();
            changeDots();
        }
        else {
            // The dialog cannot be cancelled by touch or back; only Yes or No closes it.
            new AlertDialog.Builder(mActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle(R.string.text_exit)
                    .setIcon(R.drawable.ic_warning)
                    .setCancelable(false)
                    .setMessage(R.string.text_question_exit_app)

                    .setPositiveButton(R.string.text_yes, (dialog, which) -> {
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity.
                        mActivity.finishAffinity();

                    })
                    .setNegativeButton(R.string.text_no, (dialog, which) -> {
                        dialog.dismiss();

                    })
            .create()
            .show();
        }
        return true;
    }
}
