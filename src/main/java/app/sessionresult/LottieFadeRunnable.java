/*
 * Reveals and starts the completion animation on the session-complete screen. It fades
 * completeAnimation to full opacity, then calls playAnimation on that same view, which is a
 * LottieAnimationView and therefore also an ImageView. Each binding read is null-checked, so a run
 * after the view is gone does nothing instead of throwing.
 */
package app.sessionresult;

import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.SessionCompleteBindingBase;

public final class LottieFadeRunnable implements Runnable {
    public final SessionCompleteFragment fragment;

    public LottieFadeRunnable(SessionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LottieAnimationView lottieAnimationView;
        ImageView imageView;
        SessionCompleteBindingBase binding = (SessionCompleteBindingBase) this.fragment.binding;
        if (!(binding == null || (imageView = binding.completeAnimation) == null)) {
            ViewPropertyAnimator animate = imageView.animate();
            if (animate != null) {
                animate.alpha(1.0f);
            }
        }
        SessionCompleteBindingBase binding2 = (SessionCompleteBindingBase) this.fragment.binding;
        if (binding2 != null && (lottieAnimationView = binding2.completeAnimation) != null) {
            lottieAnimationView.playAnimation();
        }
    }
}
