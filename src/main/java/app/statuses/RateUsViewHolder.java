/*
 * Row holder for a rating prompt. It inflates through FACTORY, checks that the rate, ratingBar,
 * subtitle and title children exist, and makes the whole root clickable through a ClickHandler of
 * kind 4 bound to this holder.
 */
package app.statuses;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrevio.whatsappdownloader.R;

import clicks.ClickHandler;
import factories.ItemFactory;
import kotlin.jvm.functions.Function0;

public final class RateUsViewHolder extends RecyclerView.ViewHolder {

    public static final ItemFactory FACTORY = new ItemFactory(13, 0);
    public final Function0<?> onRateUsClicked;

    public RateUsViewHolder(final RecyclerView parent, final Function0<?> onRateUsClicked) {
        final View view = FACTORY.createView(parent);
        super(view);

        this.onRateUsClicked = onRateUsClicked;

        // missingId names the first absent child in the exception; e.g. a layout that has rate but
        // lacks ratingBar reports R.id.ratingBar, whatever later children are missing.
        int missingId = R.id.rate;

        if (ViewBindings.findChildViewById(view, R.id.rate) != null) {
            missingId = R.id.ratingBar;

            if (ViewBindings.findChildViewById(view, R.id.ratingBar) != null) {
                missingId = R.id.subtitle;

                if (ViewBindings.findChildViewById(view, R.id.subtitle) != null) {
                    missingId = R.id.title;

                    if (ViewBindings.findChildViewById(view, R.id.title) != null) {
                        // The inflated root itself must be a ConstraintLayout; any other root
                        // throws ClassCastException after all four checks pass.
                        final var layout = (ConstraintLayout) view;
                        layout.setOnClickListener(new ClickHandler(4, this));
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
