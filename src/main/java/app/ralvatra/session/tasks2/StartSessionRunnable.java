package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Enters the eye-tracking phase. Setting lookedAway and PHASE_EYE_TRACK lets UpdateDataRunnable
 * post LookedAwayTask once the user looks away.
 */
public final class StartSessionRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        m.v.g<Object>[] properties = FatigueFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        j_2.c(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).listenLayout.bouncingFrame.a();
        fragment.lookedAway = true;
        fragment.phase = fragment.PHASE_EYE_TRACK;

        ViewDataBinding viewDataBinding2 = fragment.binding;
        j_2.c(viewDataBinding2);
        ((ContentBindingImpl) viewDataBinding2).listenLayout.lottieView.h();
        fragment.playAudioUntilLookedAway(R.raw.bably_laugh);

        fragment.startProgressTimer();
    }

    public StartSessionRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
