package app.statuses;

public final class RateUsItem implements ListEntry {

    public static final RateUsItem INSTANCE = new RateUsItem();
}
