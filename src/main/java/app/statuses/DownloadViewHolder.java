/*
 * Row holder whose download and title text views both forward clicks to the onFindStatusesClicked
 * callback through ActionClickListener. The holder inflates its view through FACTORY and checks
 * that both children exist before wiring them.
 */
package app.statuses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrevio.whatsappdownloader.R;

import factories.ItemFactory;
import kotlin.jvm.functions.Function0;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    public static final ItemFactory FACTORY = new ItemFactory(12, 0);

    public final Function0<?> onFindStatusesClicked;

    public DownloadViewHolder(final RecyclerView parent, final Function0<?> onFindStatusesClicked) {
        final View view = FACTORY.createView(parent);
        super(view);

        this.onFindStatusesClicked = onFindStatusesClicked;

        // missingId always holds the child about to be looked up, so the exception names the first
        // absent one; e.g. a layout with download but no title reports R.id.title.
        int missingId = R.id.download;
        final var download = (TextView) ViewBindings.findChildViewById(view, R.id.download);

        if (download != null) {
            missingId = R.id.title;
            final var title = (TextView) ViewBindings.findChildViewById(view, R.id.title);

            if (title != null) {
                download.setOnClickListener(new ActionClickListener(this, 0));
                title.setOnClickListener(new ActionClickListener(this, 1));
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
