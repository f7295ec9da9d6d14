/*
 * Runs one second after ResetStateRunnable ends an attempt. It calls g() on the listening
 * animation and fades it out, fades the intro view out, launches StressTextProvider in
 * GlobalScope, calls g() on the intro animation, and fades the intro view back in. It then plays
 * the post clip for the program's session count. Every binding access goes through checkNotNull,
 * so a missing binding throws.
 */
package app.ui.programs.depression.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.async.support.CoroutineSupport;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

public final class PlayCompletionRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding pauseBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(pauseBinding);
        ((ContentBindingImpl) pauseBinding).listenLayout.lottieView.g();
        ViewDataBinding fadeBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(fadeBinding);
        ((ContentBindingImpl) fadeBinding).listenLayout.lottieView.animate().alpha(0.0F);
        ViewDataBinding introHideBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(introHideBinding);
        ((ContentBindingImpl) introHideBinding).introLayout.introView.animate().alpha(0.0F);
        Integer sessionCount = null;
        String audioPath = null;
        // The coroutine is launched without waiting, and the steps below run straight after.
        CoroutineSupport.launch(GlobalScope.INSTANCE, null, null, new StressTextProvider(null), 3, null);
        ViewDataBinding animationBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(animationBinding);
        ((ContentBindingImpl) animationBinding).introLayout.introAnimation.g();
        ViewDataBinding introShowBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(introShowBinding);
        ((ContentBindingImpl) introShowBinding).introLayout.introView.animate().alpha(1.0F);
        // A null audioPathProvider leaves audioPath null, and a null programInfo leaves
        // sessionCount null; either case makes a checkNotNull throw. A count of 0 resolves to
        // dp-post-1.mp3.
        DepressionAudioPaths depressionAudioPaths = fragment.audioPathProvider;
        if (depressionAudioPaths != null) {
            String screenName = fragment.screenName;
            ProgramsInformation information = fragment.programInfo;
            if (information != null) {
                sessionCount = information.getCount();
            }

            Intrinsics.checkNotNull(sessionCount);
            audioPath = depressionAudioPaths.getPostAudio(screenName, sessionCount);
        }

        Intrinsics.checkNotNull(audioPath);
        // An empty path, returned when the Depression folder is missing, is passed on unchanged.
        fragment.playAudioUri(audioPath);
    }

    public PlayCompletionRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
