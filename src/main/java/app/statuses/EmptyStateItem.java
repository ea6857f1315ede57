/*
 * Stateless list marker for the empty state, shared as INSTANCE.
 */
package app.statuses;

public final class EmptyStateItem implements ListEntry {

    public static final EmptyStateItem INSTANCE = new EmptyStateItem();
}
