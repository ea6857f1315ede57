package app.statuses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrevio.whatsappdownloader.R;

import bottomsheet.SheetFragment;
import checks.Checks;
import clicks.ClickHandler;
import handlers.SwitchHandler;
import sheet.ActionsBinding;

public final class StatusesActionsSheet extends SheetFragment {
    public static final int zeroFlag;
    public ActionsBinding binding;

    static {
        zeroFlag = 0;
    }

    public StatusesActionsSheet() {
        super(0);
        S = R.layout.bottom_sheet_statuses_actions;
        X = new androidx.activity.e_2(7, this);
        Y = new androidx.fragment.app.k_2(this);
        Z = new androidx.fragment.app.l_2(this);
        a0 = 0;
        b0 = 0;
        c0 = true;
        d0 = true;
        e0 = -1;
        g0 = new SwitchHandler(19, this);
        l0 = false;
    }

    @Override
    public final void B(final View view) {
        final var binding = this.binding;

        Checks.checkNotNull(binding);

        final var uriValue = h;
        var uri = uriValue != null ? uriValue.getString("URI_KEY") : null;

        if (uri == null) {
            uri = "";
        }

        ((TextView) binding.download).setOnClickListener(new UriClickListener(uri, 0, this));
        ((TextView) binding.share).setOnClickListener(new UriClickListener(uri, 1, this));
        ((TextView) binding.cancel).setOnClickListener(new ClickHandler(5, this));
    }

    @Override
    public final View t(final LayoutInflater inflater, final ViewGroup viewGroup) {
        final var view = inflater.inflate(R.layout.bottom_sheet_statuses_actions, viewGroup, false);
        int i = R.id.cancel;
        final var cancel = (TextView) com.bumptech.glide.c_2.i(view, R.id.cancel);

        if (cancel != null) {
            i = R.id.download;
            final var download = (TextView) com.bumptech.glide.c_2.i(view, R.id.download);

            if (download != null) {
                i = R.id.share;
                final var share = (TextView) com.bumptech.glide.c_2.i(view, R.id.share);

                if (share != null) {
                    final var root = (LinearLayout) view;
                    binding = new ActionsBinding(root, cancel, download, share);
                    return root;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @Override
    public final void v() {
        binding = null;
        super.v();
    }
}
