package com.example.mpemods.adapter;

import com.example.mpemods.PageEntity;

/**
 * Called when a button of a page item is tapped, with that button's id.
 */
public interface PageAdapterOnClick {
    /**
     * From PageAdapter, button_id is never 0, since such buttons are hidden.
     */
    void onClick(PageEntity entity, int position, int button_id);
}
