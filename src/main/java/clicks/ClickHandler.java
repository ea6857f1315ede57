package clicks;

import android.view.View;

import app.statuses.NoStatusesViewHolder;
import app.statuses.RateUsViewHolder;
import app.statuses.StatusesActionsSheet;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ClickHandler(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 3: {
                ((NoStatusesViewHolder) owner).onToWhatsAppClicked.invoke();
                return;
            }

            case 4: {
                ((RateUsViewHolder) owner).onRateUsClicked.invoke();
                return;
            }

            default: {
                ((StatusesActionsSheet) owner).dismiss();
            }
        }
    }
}
