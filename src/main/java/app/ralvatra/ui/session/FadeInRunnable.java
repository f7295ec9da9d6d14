package app.ralvatra.ui.session;

import androidx.databinding.ViewDataBinding;

import app.databinding.IntroBaseBinding;

/**
 * Fades the user frame in to full opacity. The fragment's binding must already be set and be an
 * IntroBaseBinding, or the cast throws.
 */
public final class FadeInRunnable implements Runnable {
    public final TraumaRewindFragment fragment;

    public FadeInRunnable(TraumaRewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraumaRewindFragment fragment = this.fragment;
        m.v.g<Object>[] properties = TraumaRewindFragment.propertyRefs;
        m.s.c.j_2.e(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        m.s.c.j_2.c(viewDataBinding);
        ((IntroBaseBinding) viewDataBinding).userFrame.animate().alpha(1.0f);
    }
}
