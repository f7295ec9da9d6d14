/*
 * Base for header bindings that holds a header image and four nested layout bindings as final
 * fields. It also holds a mutable viewModel that subclasses assign when their variable is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

public abstract class ImageHeaderBaseBinding extends ViewDataBinding {
    public final ImageView headerImage;
    public final LottieCardBindingBase introBinding;
    public final ProgressBaseBinding lRipple;
    public final CameraBaseBinding llCameraPreview;
    public final BigEmojiBinding emojiBinding;
    /**
     * Not final and starts as null; any code that reads it must allow for a screen that has no
     * view model yet.
     */
    public ProgramViewModel viewModel;

    public ImageHeaderBaseBinding(Object obj, View view, int i, ImageView imageView, LottieCardBindingBase layoutBigEmojiBinding, ProgressBaseBinding progressBaseBinding, CameraBaseBinding cameraBaseBinding, BigEmojiBinding bigEmojiBinding) {
        super(obj, view, i);
        this.headerImage = imageView;
        this.introBinding = layoutBigEmojiBinding;
        this.lRipple = progressBaseBinding;
        this.llCameraPreview = cameraBaseBinding;
        this.emojiBinding = bigEmojiBinding;
    }
}
