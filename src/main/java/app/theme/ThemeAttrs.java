package app.theme;

/**
 * Positions in attributeIds serve as styleable indices, so the entries must keep their order.
 */
public abstract class ThemeAttrs {

    // Framework and app attribute ids of a styleable.
    public static final int[] attributeIds = {
            16842948, 16842987, 16842993, 2130903470, 2130903471, 2130903472, 2130903473,
            2130903474, 2130903622, 2130903920, 2130903976, 2130903987,
    };
}
