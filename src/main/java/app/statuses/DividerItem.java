package app.statuses;

public final class DividerItem implements ListEntry {

    public static final DividerItem INSTANCE = new DividerItem();
}
