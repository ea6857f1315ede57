package app.statuses;

// An item of the statuses list: the header, a status, the no-statuses card or the rate card.
public interface ListEntry {
}
