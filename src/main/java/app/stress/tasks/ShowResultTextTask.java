package app.stress.tasks;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps the listen animation for the intro text and plays the post audio.
 */
public final class ShowResultTextTask implements Runnable {
    private final StressFragment fragment;

    public ShowResultTextTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        
        ContentBindingImpl binding = (ContentBindingImpl) this$0.getViewDataBinding();
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.lottieView.pauseAnimation();
        binding.listenLayout.lottieView.animate().alpha(0.0f);
        binding.introLayout.rlContainer.animate().alpha(0.0f);
        binding.introLayout.imgJourneyStep.pauseAnimation();
        // This second alpha request on rlContainer replaces the fade to 0 above, so the text ends
        // fully visible.
        binding.introLayout.rlContainer.animate().alpha(1.0f);
        
        String postAudio = null;
        // Without audio paths, or with no program info or count, the checks throw before any audio
        // plays.
        if (this$0.audioPaths != null) {
            ProgramsInformation information = this$0.programInfo;
            Integer count = information != null ? information.getCount() : null;
            Intrinsics.checkNotNull(count);
            postAudio = this$0.audioPaths.getPostAudio(this$0.screenName, count);
        }
        Intrinsics.checkNotNull(postAudio);
        this$0.playAudio(postAudio);
    }
}
