/*
 * Abstract data-binding base holding an ImageView and four included layout bindings as final
 * fields, plus a mutable ProgramViewModel; MainBindingImpl fills the fields from its mapped view
 * array and reads viewModel when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

public abstract class ActivityBinding extends ViewDataBinding {

    public final CameraBaseBinding cameraLayout;

    public final BigEmojiBinding lIntroduction;

    public final ProgressBaseBinding listenLayout;

    public final ImageView ivEnd;

    public final LottieCardBindingBase introBinding;

    /**
     * Not final, because a subclass assigns it in setVariable after construction.
     */
    public ProgramViewModel viewModel;

    public ActivityBinding(Object component, View root, int localFieldCount
            , ImageView ivAddress
            , LottieCardBindingBase introduction
            , ProgressBaseBinding listen
            , CameraBaseBinding camera
            , BigEmojiBinding card) {
        super(component, root, localFieldCount);
        this.ivEnd = ivAddress;
        this.introBinding = introduction;
        this.listenLayout = listen;
        this.cameraLayout = camera;
        this.lIntroduction = card;
    }
}
