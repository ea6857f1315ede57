/*
 * Row holder for one status entry. It inflates through FACTORY, keeps the callback that later
 * receives an item's uri, and wraps the root in ItemStatusBinding.
 */
package app.statuses;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.whatsappdownloader.databinding.ItemStatusBinding;

import factories.ItemFactory;
import kotlin.jvm.functions.Function1;

public final class StatusItemViewHolder extends RecyclerView.ViewHolder {

    public static final ItemFactory FACTORY = new ItemFactory(15, 0);

    public final Function1<Object, ?> onItemStatusesClicked;
    public final ItemStatusBinding binding;

    public StatusItemViewHolder(final RecyclerView parent, final Function1<Object, ?> onItemStatusesClicked) {
        final View view = FACTORY.createView(parent);
        super(view);

        this.onItemStatusesClicked = onItemStatusesClicked;

        // The inflated root must itself be an ImageView, or the cast throws ClassCastException.
        binding = new ItemStatusBinding((ImageView) view);
    }
}
