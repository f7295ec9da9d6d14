package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Post step: stops the listen animation, fades the intro text out and back in, and plays the post
 * audio for the current program count.
 */
public final class ProgressTextRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        ViewDataBinding binding = fragment.binding;
        j_2.c(binding);
        ((ContentBindingImpl) binding).listenLayout.lottieView.g();
        ViewDataBinding binding2 = fragment.binding;
        j_2.c(binding2);
        ((ContentBindingImpl) binding2).listenLayout.lottieView.animate().alpha(0.0f);
        ViewDataBinding binding3 = fragment.binding;
        j_2.c(binding3);
        ((ContentBindingImpl) binding3).introLayout.introText.animate().alpha(0.0f);
        ViewDataBinding binding4 = fragment.binding;
        j_2.c(binding4);
        ((ContentBindingImpl) binding4).introLayout.introRipple.g();
        ViewDataBinding binding5 = fragment.binding;
        j_2.c(binding5);
        ((ContentBindingImpl) binding5).introLayout.introText.animate().alpha(1.0f);
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        // This needs both audioSelector and programInfo. With no selector the audio path is null.
        String postAudio = audioFileResolver != null ? audioFileResolver.getPostAudio(fragment.screenName, fragment.programInfo.getCount()) : null;
        j_2.c(postAudio);
        fragment.playAudio(postAudio);
    }

    public ProgressTextRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
