/*
 * Immutable value for one filter menu row: an icon resource id, a label and two visibility flags.
 * equals, hashCode and toString all use the same four fields, so two items built from the same
 * values compare equal and hash alike.
 */
package app.ui.filtermenu;

import app.util.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {
    public final int iconRes;
    public final boolean menuVisible;
    public final String name;
    public final boolean iconVisible;

    public FilterItem(int iconRes, String name, boolean menuVisible, boolean iconVisible) {
        this.iconRes = iconRes;
        this.name = name;
        this.menuVisible = menuVisible;
        this.iconVisible = iconVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) other;
        if (this.iconRes != filterItem.iconRes) {
            return false;
        }
        // Intrinsics.areEqual treats two null names as equal, but hashCode needs a non-null name.
        if (!Intrinsics.areEqual(this.name, filterItem.name)) {
            return false;
        }
        if (this.menuVisible != filterItem.menuVisible) {
            return false;
        }
        return this.iconVisible == filterItem.iconVisible;
    }

    @Override
    public int hashCode() {
        // Folds name, iconRes, menuVisible and iconVisible in that order with multiplier 31, each
        // flag counting as 1 or 0; for example name hash h, iconRes 2 and both flags true give ((h
        // + 62) * 31 + 1) * 31 + 1.
        int result = (this.name.hashCode() + this.iconRes * 31) * 31;
        result = (result + (this.menuVisible ? 1 : 0)) * 31;
        return result + (this.iconVisible ? 1 : 0);
    }

    @Override
    public String toString() {
        // The flag label isMenuVisible differs from the field name menuVisible.
        StringBuilder sb = GeneralUtils.newBuilderFromString("FilterItem(icon=");
        sb.append(this.iconRes);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isMenuVisible=");
        sb.append(this.menuVisible);
        sb.append(", iconVisible=");
        sb.append(this.iconVisible);
        sb.append(')');
        return sb.toString();
    }
}
