package app.statuses;

import com.elrevio.whatsappdownloader.MainActivity;

import list.RowAdapter;

public final class StatusesAdapter extends RowAdapter {
    public final MainActivity activity;

    public StatusesAdapter(MainActivity activity) {
        this.activity = activity;
        super();
    }

    /**
     * Return the view type of the item at `position` for the purposes of view recycling.
     *
     * @param position the item's position
     */
    @Override
    public final int viewTypeAt(final int position) {
        var activity = this.activity;

        return switch ((ListEntry) activity.adapter.differ.getCurrentList().get(position)) {
            case HeaderItem ignored -> 2;
            case EmptyStateItem ignored -> 2;
            case DividerItem ignored -> 1;
            case StatusItem ignored -> 1;

            case null, default -> throw rethrow(new Exception("Unknown type " + activity.adapter.differ.getCurrentList().get(position)));
        };
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
