package com.elrevio.whatsappdownloader.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

// Binding of bottom_sheet_statuses_actions.
public final class BottomSheetStatusesActionsBinding {

    public final LinearLayout root;
    public final TextView cancel;
    public final TextView download;
    public final TextView share;

    public BottomSheetStatusesActionsBinding(final LinearLayout root, final TextView cancel, final TextView download, final TextView share) {
        this.root = root;
        this.cancel = cancel;
        this.download = download;
        this.share = share;
    }
}
