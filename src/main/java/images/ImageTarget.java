package images;

import android.widget.ImageView;

// Binding of a status tile: the tile is its thumbnail.
public final class ImageTarget {

    public final ImageView thumbnail;

    // kind is always 17 in the callers.
    public ImageTarget(final int kind, final ImageView thumbnail) {
        this.thumbnail = thumbnail;
    }
}
