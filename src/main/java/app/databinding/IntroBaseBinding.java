/*
 * Base for the introduction screen binding. It keeps a bottom layout, an end image, a frame
 * layout, a message text and three nested bindings for included layouts. IntroductionBinding fills
 * these fields from its mapped slots and writes viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.programs.ProgramViewModel;

public abstract class IntroBaseBinding extends ViewDataBinding {
    public final RelativeLayout bottomL;
    public final ImageView endImage;
    public final LottieCardBindingBase bigEmojiLayout;
    public final ProgressBaseBinding rippleListenLayout;
    public final BigEmojiBinding introductionLayout;
    public final LinearLayout llUserSittingFrame;
    /**
     * Assigned by IntroductionBinding.setVariable and read there when a click arrives, so clicks
     * reach whichever view model is set at that moment.
     */
    public ProgramViewModel viewModel;
    public final TextView messageText;

    public IntroBaseBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ImageView imageView, LottieCardBindingBase layoutBigEmojiBinding, ProgressBaseBinding progressBaseBinding, BigEmojiBinding bigEmojiBinding, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.bottomL = relativeLayout;
        this.endImage = imageView;
        this.bigEmojiLayout = layoutBigEmojiBinding;
        this.rippleListenLayout = progressBaseBinding;
        this.introductionLayout = bigEmojiBinding;
        this.llUserSittingFrame = linearLayout;
        this.messageText = textView;
    }
}
