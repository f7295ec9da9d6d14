/*
 * Base for the listening-progress layout binding, which holds a circular progress bar, a bouncing
 * frame, an icon, two layouts, a label and two Lottie animation views as final public fields.
 * Subclasses fill these fields from their mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.utils.bounceanimation.BouncingFrameView;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public final CircleProgressBar progressBar;
    public final BouncingFrameView bouncingFrame;
    public final ImageView ivListen;
    public final LinearLayout linearRoot;
    public final LottieAnimationView lottieView;
    public final RelativeLayout relativeRoot;

    public final LottieAnimationView waveView;
    public final TextView tvListen;

    /**
     * The two Lottie arguments come before the relative layout: the first goes to lottieView and
     * the second to waveView.
     */
    public ProgressBaseBinding(Object obj, View view, int i, CircleProgressBar circleProgressBar, BouncingFrameView bouncingFrameView, ImageView imageView, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView secondLottieView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.progressBar = circleProgressBar;
        this.bouncingFrame = bouncingFrameView;
        this.ivListen = imageView;
        this.linearRoot = linearLayout;
        this.lottieView = lottieAnimationView;
        this.relativeRoot = relativeLayout;
        this.waveView = secondLottieView;
        this.tvListen = textView;
    }
}
