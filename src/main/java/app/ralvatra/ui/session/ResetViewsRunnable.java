/*
 * Runnable that replays the listen and intro animations of a FragmentTrauma and then starts the
 * post audio for the current program count. It plays the listen Lottie view while fading it out,
 * sends the intro container to alpha 0 and then to 1 around starting the journey-step animation,
 * and finally resolves the post clip through TraumaAudioPaths and hands it to playAudioUri. Every
 * binding access requires a non-null ContentBindingImpl.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ResetViewsRunnable implements Runnable {
    public final FragmentTrauma host;

    public ResetViewsRunnable(FragmentTrauma host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FragmentTrauma fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ViewDataBinding binding1 = fragment.binding;
        Intrinsics.checkNotNull(binding1);
        ((ContentBindingImpl) binding1).listenLayout.lottieView.playAnimation();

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

        // The lang argument is the fragment's screenName and the count comes from programInfo; a
        // null audioResolver leaves path null so the check below throws, and a null programInfo
        // throws as well.
        TraumaAudioPaths traumaAudioPaths = fragment.audioResolver;
        String path = null;
        if (traumaAudioPaths != null) {
            String lang = fragment.screenName;
            ProgramsInformation programsInformation = fragment.programInfo;
            Integer count = null;
            if (programsInformation != null) {
                count = programsInformation.getCount();
            }
            Intrinsics.checkNotNull(count);
            // When the Trauma folder is missing this returns an empty string rather than null, so
            // playAudioUri then receives "".
            path = traumaAudioPaths.getTraumaPostAudioPath(lang, count);

        }
        Intrinsics.checkNotNull(path);

        fragment.playAudioUri(path);
    }
}
