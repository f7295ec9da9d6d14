/*
 * Holds two public integer arrays: three preset identifiers and five option identifiers.
 */
package app.core;

public final class ResourceIds {
  public static final int[] presetIds = {
      2130903079,
      2130903080,
      2130903081
  };

  public static final int[] optionIds = {
      2130903144,
    2130903323,
    2130903506,
    2130903844,
    2130904051
  };

}
