/*
 * Binds each PageEntity of the current list to one row, recycled by the RecyclerView. Each bind
 * resets the picture visibility, the text and all three buttons from the entity alone, so nothing
 * from a row's previous item is left behind. Button taps go through the PageAdapterOnClick given
 * at construction, which decides what each id means.
 */
package com.example.mpemods.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mpemods.PageEntity;
import com.example.mpemods.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of one page. Each row has the item's picture (hidden when it has none), its text
 * and a button for each slot with a non-zero id. A tap passes the item, its position and that
 * button's id to the PageAdapterOnClick.
 */
public class PageAdapter extends RecyclerView.Adapter<PageAdapter.ViewHolder> {
    private final Activity activity;
    private final PageAdapterOnClick pageAdapterOnClick;
    /**
     * Starts empty so getItemCount is 0 until setList is called.
     */
    private List<PageEntity> list = new ArrayList<>();

    public PageAdapter(Activity activity, PageAdapterOnClick pageAdapterOnClick) {
        this.activity = activity;
        this.pageAdapterOnClick = pageAdapterOnClick;
    }

    /**
     * The caller calls notifyDataSetChanged afterwards when the adapter is already attached.
     */
    public void setList(List<PageEntity> list) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up on the
        // next refresh.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PageEntity entity = list.get(position);
        holder.ivPicture.setImageDrawable(entity.getDrawable());
        // Set on every bind because rows are reused: a row that last showed a picture must hide it
        // again for an item whose drawable is null.
        holder.ivPicture.setVisibility(entity.getDrawable() == null ? View.GONE : View.VISIBLE);
        holder.tvItemText.setText(entity.getText());
        bindButton(holder.button1, entity, position, entity.getButton_id(), entity.getButton());
        bindButton(holder.button2, entity, position, entity.getButton2_id(), entity.getButton2());
        bindButton(holder.button3, entity, position, entity.getButton3_id(), entity.getButton3());
    }

    /**
     * Id 0 means the slot is unused and its button is hidden. The label is still set, so it may be
     * null for a hidden button.
     */
    private void bindButton(Button button, PageEntity entity, int position, int button_id, String label) {
        button.setVisibility(button_id == 0 ? View.GONE : View.VISIBLE);
        button.setText(label);
        // The listener is replaced on each bind, so a reused row reports its current entity. The
        // position is the one captured at bind time.
        button.setOnClickListener(v -> pageAdapterOnClick.onClick(entity, position, button_id));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final TextView tvItemText;
        final Button button1, button2, button3;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.ivPicture);
            tvItemText = itemView.findViewById(R.id.tvItemText);
            button1 = itemView.findViewById(R.id.button1);
            button2 = itemView.findViewById(R.id.button2);
            button3 = itemView.findViewById(R.id.button3);
        }
    }
}
