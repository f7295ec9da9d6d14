/*
 * Holds two fixed tables of integer attribute ids as public static arrays, one with eleven entries
 * and one with two, for other code to read.
 */
package app.camera;

public final class AttrIds {
    public static final int[] listAttrIds = new int[]{
            2130903102,
            2130903385,
            2130903388,
            2130903474,
            2130903868,
            2130903871,
            2130903875,
            2130903876,
            2130903877,
            2130904059,
            2130904062
    };
    public static final int[] pairAttrIds = new int[]{
            2130903233,
            2130903462
    };
}
