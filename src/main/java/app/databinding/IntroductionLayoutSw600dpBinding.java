package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for introduction_layout (layout-sw600dp/). The sw600dp file holds the same views with the
 * same slots, so it binds as IntroductionLayoutBinding does.
 */
public class IntroductionLayoutSw600dpBinding extends IntroductionLayoutBinding {

    public IntroductionLayoutSw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
