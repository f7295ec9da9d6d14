/*
 * Abstract binding base that holds nine view references for a screen, assigned once in the
 * constructor: a title, a content container, three relative layouts and four icons.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconCenter;
    @NonNull
    public final ImageView iconBottom;
    @NonNull
    public final ImageView iconStart;

    /**
     * Arguments come in container, start, center, end, bottom icon, menu, panel, footer, title
     * order. This differs from the field order, so subclasses must pass views by this signature.
     */
    public ScreenBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout containerLayout, ImageView iconStart, ImageView iconCenter, ImageView iconEnd
        , ImageView iconBottom, RelativeLayout menuLayout
        , RelativeLayout panelLayout, RelativeLayout footerLayout, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.iconStart = iconStart;
        this.iconCenter = iconCenter;
        this.iconEnd = iconEnd;
        this.iconBottom = iconBottom;
        this.menuLayout = menuLayout;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
    }

}
