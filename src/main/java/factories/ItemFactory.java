package factories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrevio.whatsappdownloader.R;

// Inflates the layout of a list item; kind 11 no statuses, 12 header, 13 rate us, any other a status tile.
public final class ItemFactory {

    public final int kind;

    public ItemFactory(final int kind) {
        this.kind = kind;
    }

    // The second argument is always 0 in the callers.
    public ItemFactory(final int kind, final int unused) {
        this(kind);
    }

    public final View createView(final ViewGroup parent) {
        final int layout = switch (kind) {
            case 11 -> R.layout.item_no_statuses;
            case 12 -> R.layout.item_download;
            case 13 -> R.layout.item_rate_us;
            default -> R.layout.item_status;
        };

        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
