/*
 * Holds one shared ItemFactory instance, built with argument 7.
 */
package app.constants;

import factories.ItemFactory;

public final class ViewConstants {

    public static final ItemFactory defaultFactory = new ItemFactory(7);
}
