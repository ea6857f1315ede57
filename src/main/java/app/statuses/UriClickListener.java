/*
 * Click listener whose kind decides what its two Object fields hold. Kinds 0 and 1 take a URI
 * string and the owning StatusesActionsSheet. They post a DownloadAction or ShareAction under
 * ACTION_RESULT_KEY to the sheet's parent fragment manager, then dismiss the sheet. Any other kind
 * takes a StatusItemViewHolder and a StatusItem and passes the item's uri to the holder's
 * callback.
 */
package app.statuses;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class UriClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object value;
    public final int kind;

    public UriClickListener(final Object value, final int kind, final Object owner) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                final var uri = (String) value;
                final var sheet = (StatusesActionsSheet) owner;

                final var result = new DownloadAction(uri);
                // The same string serves as request key and bundle key, matching the key
                // MainActivityCallback.onFragmentResult reads from the bundle.
                final Bundle bundle = BundleKt.bundleOf(new Pair("ACTION_RESULT_KEY", result));

                sheet.getParentFragmentManager().setFragmentResult("ACTION_RESULT_KEY", bundle);
                sheet.dismiss();
                return;
            }

            case 1: {
                final var uri = (String) value;
                final var sheet = (StatusesActionsSheet) owner;

                final var result = new ShareAction(uri);
                final Bundle bundle = BundleKt.bundleOf(new Pair("ACTION_RESULT_KEY", result));

                sheet.getParentFragmentManager().setFragmentResult("ACTION_RESULT_KEY", bundle);
                sheet.dismiss();
                return;
            }

            default: {
                // Both casts throw ClassCastException if the constructor arguments do not follow
                // this kind's layout.
                final StatusItemViewHolder holder = (StatusItemViewHolder) value;
                final StatusItem item = (StatusItem) owner;
                holder.onItemStatusesClicked.invoke(item.uri);
            }
        }
    }
}
