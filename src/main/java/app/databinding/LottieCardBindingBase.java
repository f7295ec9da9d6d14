/*
 * Holds the two views of a Lottie card, a LottieAnimationView and its RelativeLayout container,
 * each assigned once from the constructor's arguments after ViewDataBinding receives the binding
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final LottieAnimationView imgJourneyStep;
    @NonNull
    public final RelativeLayout rlContainer;

    public LottieCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView imgjourneystep
        , RelativeLayout rlcontainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgJourneyStep = imgjourneystep;
        this.rlContainer = rlcontainer;
    }

}
