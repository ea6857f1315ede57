/*
 * Stateless list marker for the header, shared as INSTANCE.
 */
package app.statuses;

public final class HeaderItem implements ListEntry {

    public static final HeaderItem INSTANCE = new HeaderItem();
}
