package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

/**
 * Base for the introduction screen binding. Its three included layouts are held as their own
 * bindings.
 */
public abstract class IntroBaseBinding extends ViewDataBinding {
    public final RelativeLayout bottomLayout;
    public final ImageView endImage;
    public final LayoutBigEmojiBinding bigEmojiLayout;
    public final ProgressBaseBinding rippleListenLayout;
    public final BigEmojiBinding introductionLayout;
    public final LinearLayout userSittingFrame;
    /**
     * This is not set here. The subclass assigns it in setVariable and reads it when a click
     * happens, so it may still be null then.
     */
    public ProgramViewModel viewModel;
    public final TextView messageText;

    public IntroBaseBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ImageView imageView, LayoutBigEmojiBinding layoutBigEmojiBinding, ProgressBaseBinding progressBaseBinding, BigEmojiBinding bigEmojiBinding, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.bottomLayout = relativeLayout;
        this.endImage = imageView;
        this.bigEmojiLayout = layoutBigEmojiBinding;
        this.rippleListenLayout = progressBaseBinding;
        this.introductionLayout = bigEmojiBinding;
        this.userSittingFrame = linearLayout;
        this.messageText = textView;
    }
}
