/*
 * Switches the fatigue screen from the listening view to the intro view, then plays the post audio
 * for the current screen and session count. The listening animation is played and faded out, and
 * the intro container is faded out and back in around the journey-step animation. The resolved
 * file then goes to the fragment's playAudio.
 */
package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressTextRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).listenLayout.lottieView.playAnimation();
        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ContentBindingImpl) binding2).listenLayout.lottieView.animate().alpha(0.0f);
        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((ContentBindingImpl) binding3).introLayout.rlContainer.animate().alpha(0.0f);
        ViewDataBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ContentBindingImpl) binding4).introLayout.imgJourneyStep.playAnimation();
        ViewDataBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        ((ContentBindingImpl) binding5).introLayout.rlContainer.animate().alpha(1.0f);
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        // Without a resolver this yields null, and the check below throws before playAudio runs,
        // after all the animations above have started.
        String postAudio = audioFileResolver != null ? audioFileResolver.getPostAudio(fragment.screenName, fragment.programInfo.getCount()) : null;
        Intrinsics.checkNotNull(postAudio);
        fragment.playAudio(postAudio);
    }

    public ProgressTextRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
