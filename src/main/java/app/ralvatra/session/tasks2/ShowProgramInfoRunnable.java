/*
 * Moves the fatigue screen into its interruption step. The listening layout's relative root and
 * bouncing frame fade in while its linear root fades out. A random emoji animation is chosen, kept
 * in lastState and played in the lottie view. Then the interruption audio for the screen and
 * session count plays and the bouncing frame stops.
 */
package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowProgramInfoRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).listenLayout.relativeRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding2);
        ((ContentBindingImpl) viewDataBinding2).listenLayout.bouncingFrame.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding3 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding3);
        ((ContentBindingImpl) viewDataBinding3).listenLayout.linearRoot.animate().alpha(0.0f);
        // The chosen resource goes into lastState first and is read back from that field for
        // setAnimation, so the field and the view always hold the same value after this run.
        fragment.lastState = fragment.getRandomEmojiRes();
        ViewDataBinding viewDataBinding4 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding4);
        ((ContentBindingImpl) viewDataBinding4).listenLayout.lottieView.setAnimation(fragment.lastState);
        ViewDataBinding viewDataBinding5 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding5);
        ((ContentBindingImpl) viewDataBinding5).listenLayout.lottieView.playAnimation();
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        // A null resolver yields null here. The check below then throws before any audio plays,
        // though the fades and emoji above have already started, and the bounce is not stopped.
        String interruptionAudio = audioFileResolver != null ? audioFileResolver.getInterruptionAudio(fragment.screenName, fragment.programInfo.getCount()) : null;
        Intrinsics.checkNotNull(interruptionAudio);
        fragment.playAudio(interruptionAudio);
        ViewDataBinding viewDataBinding6 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding6);
        ((ContentBindingImpl) viewDataBinding6).listenLayout.bouncingFrame.stopBounce();
    }

    public ShowProgramInfoRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
