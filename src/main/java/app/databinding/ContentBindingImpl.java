package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

/**
 * Abstract base with the same fields and argument order as ActivityBinding: ivEnd, introduction,
 * listen, camera, bigEmoji. listener stays null until a subclass sets it.
 */
public abstract class ContentBindingImpl extends ViewDataBinding {

    public final CameraBaseBinding cameraLayout;

    public final BigEmojiBinding emojiLayout;

    public final ProgressBaseBinding listenLayout;

    public final ImageView iconView;

    public final LottieCardBindingBase introLayout;

    public ProgramViewModel listener;

    public ContentBindingImpl(Object component, View root, int localFieldCount
        , ImageView ivEnd
        , LottieCardBindingBase introduction
        , ProgressBaseBinding listen
        , CameraBaseBinding camera
        , BigEmojiBinding bigEmoji) {
        super(component, root, localFieldCount);
        this.iconView = ivEnd;
        this.introLayout = introduction;
        this.listenLayout = listen;
        this.cameraLayout = camera;
        this.emojiLayout = bigEmoji;
    }
}
