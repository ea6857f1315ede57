/*
 * Row holder for the no-statuses state. It inflates through FACTORY, checks that the subtitle,
 * title and to_whatsapp children exist, and wires only to_whatsapp to a ClickHandler of kind 3
 * bound to this holder.
 */
package app.statuses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrevio.whatsappdownloader.R;

import clicks.ClickHandler;
import factories.ItemFactory;
import kotlin.jvm.functions.Function0;

public final class NoStatusesViewHolder extends RecyclerView.ViewHolder {

    public static final ItemFactory FACTORY = new ItemFactory(11, 0);

    /**
     * Public so that code reached through the ClickHandler can get it, since that handler receives
     * the holder rather than the function.
     */
    public final Function0<?> onToWhatsAppClicked;

    public NoStatusesViewHolder(final RecyclerView parent, final Function0<?> onRefreshStatusesClicked, final Function0<?> toWhatsAppClicked) {
        final View view = FACTORY.createView(parent);
        super(view);

        onToWhatsAppClicked = toWhatsAppClicked;

        // missingId is advanced before each lookup, so the exception names the first missing child
        // in the order subtitle, title, to_whatsapp.
        int missingId = R.id.subtitle;

        if (ViewBindings.findChildViewById(view, R.id.subtitle) != null) {
            missingId = R.id.title;

            if (ViewBindings.findChildViewById(view, R.id.title) != null) {
                missingId = R.id.to_whatsapp;
                final var toWhatsApp = (TextView) ViewBindings.findChildViewById(view, R.id.to_whatsapp);

                if (toWhatsApp != null) {
                    toWhatsApp.setOnClickListener(new ClickHandler(3, this));
                    return;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
