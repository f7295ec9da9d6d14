/*
 * Three fixed arrays of integer attribute identifiers, grouped under the dot, scale and worm field
 * names; several identifiers appear in more than one group, and nothing here reads them.
 */
package app.dots;

public final class DotsAttributes {
    public static final int[] dotAttrs = {2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903359, 2130903803, 2130903854};
    public static final int[] scaleAttrs = {2130903324, 2130903351, 2130903352, 2130903353, 2130903355, 2130903356, 2130903357, 2130903358, 2130903910};
    public static final int[] wormAttrs = {2130903351, 2130903352, 2130903353, 2130903355, 2130903356, 2130903357, 2130903358};
}
