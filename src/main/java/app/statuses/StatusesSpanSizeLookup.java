/*
 * Grid span lookup that reads the adapter's current list through the activity. Header and
 * empty-state entries take two spans, and rate-us and status entries take one.
 */
package app.statuses;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elrevio.whatsappdownloader.MainActivity;

public final class StatusesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public StatusesSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
        super();
    }

    /**
     * Returns the number of columns the item at `position` takes.
     *
     * @param position the item's position
     */
    @Override
    public final int getSpanSize(final int position) {
        var activity = this.activity;

        // Pattern switch on the entry's runtime type at that position; the same list is read again
        // only to build the error message.
        return switch ((ListEntry) activity.adapter.differ.getCurrentList().get(position)) {
            case HeaderItem ignored -> 2;
            case EmptyStateItem ignored -> 2;
            case RateUsItem ignored -> 1;
            case StatusItem ignored -> 1;

            // A null entry or any other type throws. rethrow lets the checked Exception escape
            // getSpanSize, which declares none.
            case null, default -> throw rethrow(new Exception("Unknown type " + activity.adapter.differ.getCurrentList().get(position)));
        };
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
