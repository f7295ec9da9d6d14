/*
 * Abstract binding base for a layout with a Lottie animation view; the constructor forwards the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBaseBinding extends ViewDataBinding {

    public AnimationBaseBinding(Object bindingComponent, View root, int localFieldCount,
        LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);}
}
