/*
 * Switches the stress session view from the listen animation back to the intro container, then
 * plays the post audio. It stops and fades out the lottie view and stops the journey-step
 * animation. rlContainer is faded to 0 and then to 1. The post audio path comes from the
 * fragment's AudioPathProvider, using screenName and the program count.
 */
package app.ralvatra.session.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PostAudioRunnable implements Runnable {
    public final StressSessionFragment fragment;

    public PostAudioRunnable(StressSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StressSessionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The binding must be non-null for the whole run; each later step reads fragment.binding
        // again and rechecks it.
        ViewDataBinding ___databinding = fragment.binding;
        Intrinsics.checkNotNull(___databinding);
        ContentBindingImpl viewDataBinding = (ContentBindingImpl) ___databinding;
        viewDataBinding.listenLayout.lottieView.cancelAnimation();

        ViewDataBinding ___databinding2 = fragment.binding;
        Intrinsics.checkNotNull(___databinding2);
        ((ContentBindingImpl) ___databinding2).listenLayout.lottieView.animate().alpha(0.0f);
        ViewDataBinding ___databinding3 = fragment.binding;
        Intrinsics.checkNotNull(___databinding3);
        ((ContentBindingImpl) ___databinding3).introLayout.rlContainer.animate().alpha(0.0f);


        // The journey-step animation is cancelled between the rlContainer fade-out and fade-in.
        ViewDataBinding ___databinding5 = fragment.binding;
        Intrinsics.checkNotNull(___databinding5);
        ((ContentBindingImpl) ___databinding5).introLayout.imgJourneyStep.cancelAnimation();

        // This second alpha call on rlContainer's animator comes after the 0.0f call above, and
        // 1.0f is the value it targets last.
        ViewDataBinding ___databinding6 = fragment.binding;
        Intrinsics.checkNotNull(___databinding6);
        ((ContentBindingImpl) ___databinding6).introLayout.rlContainer.animate().alpha(1.0f);
        AudioPathProvider audioPathProvider = fragment.audioCatalog;
        Integer num = null;
        String postAudio = null;
        // If audioCatalog is null, postAudio stays null and the check before playAudio throws. If
        // programInfo is null, num stays null and the check on num throws first.
        if (audioPathProvider != null) {
            ProgramsInformation information = fragment.programInfo;
            if (information != null) {
                num = information.getCount();
            }
            Intrinsics.checkNotNull(num);
            postAudio = audioPathProvider.getPostAudio(fragment.screenName, num);
        }
        Intrinsics.checkNotNull(postAudio);
        fragment.playAudio(postAudio);
    }
}
