package list;

import androidx.recyclerview.widget.GridLayoutManager;

// The grid's span lookup: an item takes as many columns as viewTypeAt says.
public abstract class RowAdapter extends GridLayoutManager.SpanSizeLookup {

    public abstract int viewTypeAt(int position);

    @Override
    public final int getSpanSize(final int position) {
        return viewTypeAt(position);
    }
}
