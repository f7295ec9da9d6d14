/*
 * Moves the screen from the ripple animation to the intro journey step and then plays the
 * post-question audio. It stops and fades the lottie view, fades the intro container out and back
 * in around the journey-step animation, and builds the post audio path from screenName and the
 * program count before handing it to playAudio.
 */
package app.ralvatra.session;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ImageHeaderBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowCountMessageRunnable implements Runnable {
    public final ExamAnxietyFragment fragment;

    @Override
    public final void run() {
        ExamAnxietyFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding binding = fragment.binding;
        // The binding must still exist; if the view is gone, this throws before any animation
        // starts.
        Intrinsics.checkNotNull(binding);
        ((ImageHeaderBaseBinding) binding).lRipple.lottieView.cancelAnimation();
        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ImageHeaderBaseBinding) binding2).lRipple.lottieView.animate().alpha(0.0f);
        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((ImageHeaderBaseBinding) binding3).introBinding.rlContainer.animate().alpha(0.0f);
        ViewDataBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ImageHeaderBaseBinding) binding4).introBinding.imgJourneyStep.playAnimation();
        ViewDataBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        ((ImageHeaderBaseBinding) binding5).introBinding.rlContainer.animate().alpha(1.0f);
        AudioFileResolver audioFileResolver = fragment.audioResolver;
        Integer num = null;
        String postAudioPath = null;
        // If audioResolver is null, postAudioPath stays null and the check below throws.
        if (audioFileResolver != null) {
            String lang = fragment.screenName;
            ProgramsInformation programInfo = fragment.programInfo;
            // A missing programInfo leaves num null, so the next check throws.
            if (programInfo != null) {
                num = programInfo.getCount();
            }
            Intrinsics.checkNotNull(num);
            // screenName serves as the language segment of the audio folder.
            postAudioPath = audioFileResolver.getPostAudioPath(lang, num);
        }
        Intrinsics.checkNotNull(postAudioPath);
        // When the audio folder is missing, getPostAudioPath returns "" and that empty string is
        // what gets played.
        fragment.playAudio(postAudioPath);
    }

    public ShowCountMessageRunnable(ExamAnxietyFragment fragment) {
        this.fragment = fragment;
    }
}
