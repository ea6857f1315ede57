package com.elrevio.whatsappdownloader.databinding;

import android.widget.ImageView;

// Binding of item_status: the status tile is its thumbnail.
public final class ItemStatusBinding {

    public final ImageView thumbnail;

    public ItemStatusBinding(final ImageView thumbnail) {
        this.thumbnail = thumbnail;
    }
}
