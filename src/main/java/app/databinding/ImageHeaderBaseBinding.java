package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

/**
 * Base binding with a header image and four included-layout bindings, all fixed in the
 * constructor. viewModel starts out null and is not assigned here.
 */
public abstract class ImageHeaderBaseBinding extends ViewDataBinding {
    public final ImageView headerImage;
    public final LayoutBigEmojiBinding bigEmojiLayout;
    public final ProgressBaseBinding rippleListenLayout;
    public final CameraBaseBinding cameraLayout;
    public final BigEmojiBinding introductionLayout;
    public ProgramViewModel viewModel;

    public ImageHeaderBaseBinding(Object obj, View view, int i, ImageView imageView, LayoutBigEmojiBinding layoutBigEmojiBinding, ProgressBaseBinding progressBaseBinding, CameraBaseBinding cameraBaseBinding, BigEmojiBinding bigEmojiBinding) {
        super(obj, view, i);
        this.headerImage = imageView;
        this.bigEmojiLayout = layoutBigEmojiBinding;
        this.rippleListenLayout = progressBaseBinding;
        this.cameraLayout = cameraBaseBinding;
        this.introductionLayout = bigEmojiBinding;
    }
}
