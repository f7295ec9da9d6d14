/*
 * Immutable toolbar settings: an icon resource id, a text that must not be null, and a flag for
 * showing the bottom share control, all fixed at construction.
 */
package com.raldevia.ralvatra.model;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarConfiguration {
    private final int rightIconRes;
    private final String toolText;
    private final boolean showBottomShare;

    public ToolbarConfiguration(int rightIconRes, String toolText, boolean showBottomShare) {
        // A null toolText fails here with an exception naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(toolText, "toolText");
        this.rightIconRes = rightIconRes;
        this.toolText = toolText;
        this.showBottomShare = showBottomShare;
    }

    public final int getRightIconRes() {
        return rightIconRes;
    }


    public final String getToolText() {
        return toolText;
    }


    public final boolean getShowBottomShare() {
        return showBottomShare;
    }

}
