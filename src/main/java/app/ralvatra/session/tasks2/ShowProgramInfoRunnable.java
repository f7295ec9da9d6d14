package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Shows the interruption view. It fades in the listen roots, loads a random animation and plays
 * the interruption audio for the current program count.
 */
public final class ShowProgramInfoRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        m.v.g<Object>[] properties = FatigueFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        j_2.c(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).listenLayout.relativeRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        j_2.c(viewDataBinding2);
        ((ContentBindingImpl) viewDataBinding2).listenLayout.bouncingFrame.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding3 = fragment.binding;
        j_2.c(viewDataBinding3);
        ((ContentBindingImpl) viewDataBinding3).listenLayout.linearRoot.animate().alpha(0.0f);
        // lastState holds the animation resource that setAnimation loads below.
        fragment.lastState = fragment.getRandomEmojiRes();
        ViewDataBinding viewDataBinding4 = fragment.binding;
        j_2.c(viewDataBinding4);
        ((ContentBindingImpl) viewDataBinding4).listenLayout.lottieView.g();
        ViewDataBinding viewDataBinding5 = fragment.binding;
        j_2.c(viewDataBinding5);
        ((ContentBindingImpl) viewDataBinding5).listenLayout.lottieView.setAnimation(fragment.lastState);
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        // The clip depends on both screenName and the program count. With no audioSelector the
        // path is null.
        String interruptionAudio = audioFileResolver != null ? audioFileResolver.getInterruptionAudio(fragment.screenName, fragment.programInfo.getCount()) : null;
        j_2.c(interruptionAudio);
        fragment.playAudio(interruptionAudio);
        ViewDataBinding viewDataBinding6 = fragment.binding;
        j_2.c(viewDataBinding6);
        ((ContentBindingImpl) viewDataBinding6).listenLayout.bouncingFrame.b();
    }

    public ShowProgramInfoRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
