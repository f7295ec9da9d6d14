/*
 * Holds the four views shared by ExpandableCardBinding and ExpandableCardV2Binding; each subclass
 * maps them from its layout and passes them in, and the constructor stores each in its final field
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableCardBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvHeading;

    public ExpandableCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgarrow
        , RelativeLayout rlparent
        , TextView tvdescription
        , TextView tvheading
    ) {
        // Registers the binding component, root and local field count with ViewDataBinding before
        // the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgarrow;
        this.rlParent = rlparent;
        this.tvDescription = tvdescription;
        this.tvHeading = tvheading;
    }

}
