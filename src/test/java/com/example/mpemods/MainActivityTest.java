/*
 * Robolectric tests that start the app from its launch intent, as a phone does, and drive it only
 * by clicking views and pressing back. They then check the shown pictures, texts and page dots,
 * along with dialogs, toasts, started intents and copied files. The main looper runs on a paused
 * clock, so each click is followed by idle to run posted work, and idle with a time runs delayed
 * posts. @Before builds a new activity, so each test starts on page zero.
 */
package com.example.mpemods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Every job of the guide, run from the launcher activity as a phone starts the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private Application app;
    private Activity activity;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The activity class comes from the launch intent rather than being named, so the test
        // follows whatever the manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs the work posted during setup without advancing the clock.
        idle(0);
    }

    @Test
    public void startShowsPageZeroThenTheOverflowButton() throws Exception {
        assertPage(R.drawable.img1, R.string.text_description_1);
        assertDotsLitTo(0);
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        // The overflow button is hidden at start and shows only after 3000 ms of looper time, as
        // the check after idle(3000) below confirms.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivMore).getVisibility());

        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode lets the decor view really draw into this bitmap. The PNG is
        // written under target, which must already exist.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        idle(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMore).getVisibility());
    }

    @Test
    public void nextAndBackMoveOnePageAndLightTheDotsUpToIt() {
        // Three steps from page 0 reach page 3, whose first item shows img4. Its third button is
        // gone, so that slot has id 0.
        next(3);
        assertPage(R.drawable.img4, R.string.text_downloading_easy);
        assertEquals(activity.getString(R.string.text_download_items), button(0, R.id.button1).getText().toString());
        assertEquals(activity.getString(R.string.text_download_textures), button(0, R.id.button2).getText().toString());
        assertEquals(View.GONE, button(0, R.id.button3).getVisibility());
        assertDotsLitTo(3);

        click(R.id.ccBack);
        assertPage(R.drawable.img3, R.string.text_description_3);
        assertDotsLitTo(2);

        // From page 2, four steps reach page 5, the last page. Its first item has no text, hence
        // textId 0.
        next(4);
        assertPage(R.drawable.img6, 0);
        assertDotsLitTo(5);
        // Five backs reach page 0. The sixth shows that back at page 0 stays there.
        for (int i = 0; i < 6; i++) click(R.id.ccBack);
        assertPage(R.drawable.img1, R.string.text_description_1);
        assertDotsLitTo(0);
    }

    @Test
    public void backKeyStepsBackThenAsksBeforeClosing() {
        next(2);
        // At page 2, the back key steps to page 1 just as ccBack does.
        activity.onBackPressed();
        idle(0);
        assertPage(R.drawable.img2, R.string.text_description_2);
        assertDotsLitTo(1);

        // The first press reaches page 0. The second, on page 0, asks before closing instead of
        // stepping.
        activity.onBackPressed();
        activity.onBackPressed();
        idle(0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(activity.getString(R.string.text_question_exit_app), shadowOf(ask).getMessage().toString());
        // Declining closes the dialog and leaves the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle(0);
        // Confirming finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadShowsProgressThenDone() {
        next(3);
        button(0, R.id.button1).performClick();
        idle(0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.progress));
        // While the progress dialog shows, no result alert exists yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // After 1000 ms the progress dialog is gone and the success alert has replaced it.
        idle(1000);
        assertFalse(progress.isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(done.isShowing());
        assertEquals(activity.getString(R.string.text_downloaded_ok), shadowOf(done).getTitle().toString());
        // No interstitial is loaded here, so none is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** One test only: FileProvider keeps the first cache dir it sees for the whole run. */
    @Test
    public void installNeedsBothDownloadsThenOpensAFreshCopyInTheGame() throws Exception {
        // The textures button on page 3 is tapped, then install on page 4 with only one of the two
        // downloads done. That gives a toast and copies nothing.
        next(3);
        button(0, R.id.button2).performClick();
        next(1);
        button(0, R.id.button1).performClick();
        idle(0);
        assertEquals(activity.getString(R.string.text_need_to_download), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), "mmod.mcpack").exists());

        // Back on page 3 the items download is done too, so install copies the file. With nothing
        // registered for the type, it only shows a toast.
        click(R.id.ccBack);
        button(0, R.id.button1).performClick();
        next(1);
        button(0, R.id.button1).performClick();
        idle(0);
        assertEquals(activity.getString(R.string.text_minecraft_not_installed), ShadowToast.getTextOfLatestToast());
        assertCopied();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The cache cleared, as the phone's settings do: the files-dir copy must not grow.
        File manual = new File(app.getCacheDir(), "manual");
        // Removing cache/manual and its contents does what clearing the app cache in settings
        // does.
        for (File file : manual.listFiles()) file.delete();
        assertTrue(manual.delete());
        // A fake activity that accepts viewing the file's MIME type lets the install intent
        // resolve.
        ComponentName game = new ComponentName("game.app", "game.app.Import");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/mcpack");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, filter);
        button(0, R.id.button1).performClick();
        idle(0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/mcpack", open.getType());
        // The authority and the manual path show that a FileProvider serves the copy in
        // cache/manual.
        assertEquals("content://minecraft.mk.mods.g.provider/manual/mmod.mcpack", open.getDataString());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Both copies still match the asset byte for byte: the cache copy was recreated, and the
        // files-dir copy was not appended to.
        assertCopied();
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheWebPage() {
        next(4);
        // Row 1 of page 4 has no drawable, so its picture is hidden.
        assertEquals(View.GONE, rows().getChildAt(1).findViewById(R.id.ivPicture).getVisibility());
        // Nothing has to resolve yet, so the store-app link is started first.
        button(1, R.id.button1).performClick();
        assertEquals("market://details?id=minecraft.mk.mods.g",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, starting an intent no activity resolves throws. The store-app link fails,
        // and the app falls back to the web page, the only intent given a resolver.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW);
        web.setData(Uri.parse("http://play.google.com/store/apps/details?id=minecraft.mk.mods.g"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        button(1, R.id.button1).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void overflowMenuOpensTheDeveloperPageAndSharesTheApp() {
        // Waits out the 3000 ms before the overflow button is shown and can be clicked.
        idle(3000);
        ListView list = openMenu();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View item = list.getChildAt(i);
            assertEquals(i == 0 ? "More apps" : "Share", ((TextView) item.findViewById(R.id.title)).getText().toString());
            ImageView icon = item.findViewById(R.id.icon);
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertNotNull(icon.getDrawable());
        }

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent developer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=Master+Mod+Minecraft", developer.getDataString());

        list = openMenu();
        // The second entry wraps a plain-text send in a chooser. Its text is the store link built
        // from APPLICATION_ID.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Clicks the overflow button and returns the latest popup's content, which is the menu's
     * ListView.
     */
    private ListView openMenu() {
        click(R.id.ivMore);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView();
    }

    private void assertCopied() throws Exception {
        byte[] asset;
        // Relies on available giving the whole asset length; the read count assertion checks that
        // it did.
        try (InputStream in = app.getAssets().open("mmod.mcpack")) {
            asset = new byte[in.available()];
            assertEquals(asset.length, in.read(asset));
        }
        assertArrayEquals(asset, Files.readAllBytes(new File(app.getFilesDir(), "mmod.mcpack").toPath()));
        assertArrayEquals(asset, Files.readAllBytes(new File(app.getCacheDir(), "manual/mmod.mcpack").toPath()));
    }

    /** Checks the first item of the shown page: its picture and, unless textId is 0, its text. */
    private void assertPage(int drawableId, int textId) {
        View row = rows().getChildAt(0);
        ImageView picture = row.findViewById(R.id.ivPicture);
        // Drawable instances differ, but those from one resource share a ConstantState, so
        // assertSame checks which picture is shown.
        assertSame(activity.getDrawable(drawableId).getConstantState(), picture.getDrawable().getConstantState());
        assertEquals(textId == 0 ? "" : activity.getString(textId),
                ((TextView) row.findViewById(R.id.tvItemText)).getText().toString());
    }

    /**
     * A dot is lit when it has a color filter. Dot i must be lit exactly when i <= page, so page 3
     * lights dots 0 to 3 and leaves 4 and 5 unlit.
     */
    private void assertDotsLitTo(int page) {
        int[] dots = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
        for (int i = 0; i < dots.length; i++)
            assertEquals("dot " + i, i <= page, ((ImageView) activity.findViewById(dots[i])).getColorFilter() != null);
    }

    /**
     * Row is the item index in rvSteps. For example, button(1, R.id.button1) is the first button
     * of the second item. TextView fits because Button extends it.
     */
    private TextView button(int row, int id) {
        return rows().getChildAt(row).findViewById(id);
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.rvSteps);
    }

    private void next(int times) {
        for (int i = 0; i < times; i++) click(R.id.ccNext);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then; 0 runs
     * only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
