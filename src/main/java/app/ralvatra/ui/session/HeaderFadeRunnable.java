package app.ralvatra.ui.session;

import androidx.databinding.ViewDataBinding;

import app.databinding.IntroBaseBinding;

/**
 * Fades the ripple's centre icon to full opacity. The fragment's binding must already be an
 * IntroBaseBinding.
 */
public final class HeaderFadeRunnable implements Runnable {
    public final TraumaRewindFragment fragment;

    public HeaderFadeRunnable(TraumaRewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = this.fragment.binding;
        m.s.c.j_2.c(viewDataBinding);
        ((IntroBaseBinding) viewDataBinding).rippleBinding.iconCenter.animate().alpha(1.0f);
    }
}
