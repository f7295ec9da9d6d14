package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

/**
 * Abstract base with the same fields and argument order as ActivityBinding: ivEnd, introduction,
 * listen, camera, bigEmoji. viewModel stays null until a subclass sets it.
 */
public abstract class ContentBindingImpl extends ViewDataBinding {

    public final CameraBaseBinding cameraBinding;

    public final BigEmojiBinding emojiBinding;

    public final ProgressBaseBinding listenBinding;

    public final ImageView iconView;

    public final LottieCardBindingBase introBinding;

    public ProgramViewModel viewModel;

    public ContentBindingImpl(Object component, View root, int localFieldCount
        , ImageView ivEnd
        , LottieCardBindingBase introduction
        , ProgressBaseBinding listen
        , CameraBaseBinding camera
        , BigEmojiBinding bigEmoji) {
        super(component, root, localFieldCount);
        this.iconView = ivEnd;
        this.introBinding = introduction;
        this.listenBinding = listen;
        this.cameraBinding = camera;
        this.emojiBinding = bigEmoji;
    }
}
