package app.statuses;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.OneArgCallback;
import factories.ItemFactory;
import images.ImageTarget;
import list.RowHolder;

public final class StatusItemViewHolder extends RowHolder {

    public static final ItemFactory FACTORY = new ItemFactory(15, 0);

    public final OneArgCallback onItemStatusesClicked;
    public final ImageTarget binding;

    public StatusItemViewHolder(final RecyclerView parent, final OneArgCallback onItemStatusesClicked) {
        final View view = FACTORY.createView(parent);
        super(view);

        this.onItemStatusesClicked = onItemStatusesClicked;

        binding = new ImageTarget(17, (ImageView) view);
    }
}
