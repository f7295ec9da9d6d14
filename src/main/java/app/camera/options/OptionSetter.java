package app.camera.options;

/**
 * Every setter returns an OptionSetter so several options can be set in one chained call.
 */
public interface OptionSetter {
    OptionSetter setFirstOption(boolean enabled);

    OptionSetter setEighthOption(boolean enabled);

    OptionSetter setSecondOption(boolean enabled);

    OptionSetter setFourthOption(boolean enabled);

    OptionSetter setFifthOption(boolean enabled);

    OptionSetter setSixthOption(boolean enabled);

    OptionSetter setSeventhOption(boolean enabled);

    OptionSetter setThirdOption(boolean enabled);
}
