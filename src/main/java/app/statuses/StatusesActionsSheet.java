/*
 * Bottom sheet offering download, share and cancel for one URI passed in the arguments.
 * onCreateView inflates the layout, checks the three children and stores the binding;
 * onViewCreated then reads URI_KEY and wires the buttons, so it relies on onCreateView having run
 * first. The download and share listeners post a fragment result to the parent manager, and
 * onDestroyView clears the binding.
 */
package app.statuses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elrevio.whatsappdownloader.R;
import com.elrevio.whatsappdownloader.databinding.BottomSheetStatusesActionsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import clicks.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class StatusesActionsSheet extends BottomSheetDialogFragment {
    public BottomSheetStatusesActionsBinding binding;

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        final var binding = this.binding;

        // Fails if onCreateView did not set the binding or onDestroyView has already cleared it.
        Intrinsics.checkNotNull(binding);

        final var uriValue = getArguments();
        var uri = uriValue != null ? uriValue.getString("URI_KEY") : null;

        // A missing arguments bundle or URI_KEY falls back to an empty string, which the listeners
        // still send as the action's URI.
        if (uri == null) {
            uri = "";
        }

        binding.download.setOnClickListener(new UriClickListener(uri, 0, this));
        binding.share.setOnClickListener(new UriClickListener(uri, 1, this));
        binding.cancel.setOnClickListener(new ClickHandler(5, this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final var view = inflater.inflate(R.layout.bottom_sheet_statuses_actions, viewGroup, false);
        // missingId names the first absent child in the order cancel, download, share.
        int missingId = R.id.cancel;
        final var cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);

        if (cancel != null) {
            missingId = R.id.download;
            final var download = (TextView) ViewBindings.findChildViewById(view, R.id.download);

            if (download != null) {
                missingId = R.id.share;
                final var share = (TextView) ViewBindings.findChildViewById(view, R.id.share);

                if (share != null) {
                    final var root = (LinearLayout) view;
                    binding = new BottomSheetStatusesActionsBinding(root, cancel, download, share);
                    return root;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super.onDestroyView, so no view references outlive the view; the next
        // onCreateView builds a new binding.
        binding = null;
        super.onDestroyView();
    }
}
