package app.statuses;

import android.view.View;

/**
 * Click target for the download row. DownloadViewHolder gives kind 0 to the download view and kind
 * 1 to the title view.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final DownloadViewHolder holder;
    public final int kind;

    public ActionClickListener(DownloadViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Every kind runs the same callback, so a tap on either view acts the same.
        switch (kind) {
            case 0: {
                holder.onFindStatusesClicked.invoke();
                return;
            }

            default: {
                holder.onFindStatusesClicked.invoke();
                return;
            }
        }
    }
}
