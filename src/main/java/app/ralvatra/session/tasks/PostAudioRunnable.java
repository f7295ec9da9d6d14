package app.ralvatra.session.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Resets the emoji and intro animations, fades the intro image out and back in, then plays the
 * post clip for the current screen language and program count.
 */
public final class PostAudioRunnable implements Runnable {
    public final StressSessionFragment fragment;

    public PostAudioRunnable(StressSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StressSessionFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");

        ViewDataBinding ___databinding = fragment.binding;
        j_2.c(___databinding);
        ContentBindingImpl viewDataBinding = (ContentBindingImpl) ___databinding;
        viewDataBinding.listenLayout.emojiView.resetAnimation();

        ViewDataBinding ___databinding2 = fragment.binding;
        j_2.c(___databinding2);
        ((ContentBindingImpl) ___databinding2).listenLayout.emojiView.animate().alpha(0.0f);
        ViewDataBinding ___databinding3 = fragment.binding;
        j_2.c(___databinding3);
        ((ContentBindingImpl) ___databinding3).introLayout.introImage.animate().alpha(0.0f);


        ViewDataBinding ___databinding5 = fragment.binding;
        j_2.c(___databinding5);
        ((ContentBindingImpl) ___databinding5).introLayout.introAnimation.resetAnimation();

        ViewDataBinding ___databinding6 = fragment.binding;
        j_2.c(___databinding6);
        ((ContentBindingImpl) ___databinding6).introLayout.introImage.animate().alpha(1.0f);
        // With no audioCatalog, postAudio stays null. A null programInfo likewise leaves num null.
        AudioPathProvider audioPathProvider = fragment.audioCatalog;
        Integer num = null;
        String postAudio = null;
        if (audioPathProvider != null) {
            ProgramsInformation information = fragment.programInfo;
            if (information != null) {
                num = information.getCount();
            }
            j_2.c(num);
            postAudio = audioPathProvider.getPostAudio(fragment.screenName, num);
        }
        j_2.c(postAudio);
        fragment.playAudio(postAudio);
    }
}
