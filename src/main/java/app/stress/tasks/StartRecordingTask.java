/*
 * Runnable that stops the bounce, marks tracking as active, plays the Lottie animation with a
 * sound cue, then starts the fragment's timer.
 */
package app.stress.tasks;

import com.raldevia.ralvatra.R;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the tracking phase with its animations and sound cue.
 */
public final class StartRecordingTask implements Runnable {
    private final StressFragment fragment;

    public StartRecordingTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        
        ContentBindingImpl binding = (ContentBindingImpl) this$0.getViewDataBinding();
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.bouncingFrame.stopBounce();
        
        this$0.userLookedAway = true;
        // With trackingState at stateTracking and userLookedAway true, StressStateUpdateTask can
        // run its look-away reset once the timer has stopped.
        this$0.trackingState = this$0.stateTracking;
        
        binding.listenLayout.lottieView.playAnimation();
        
        // Play audio cue
        this$0.setResponse(R.raw.bably_laugh);
        
        // Start the timer for tracking
        this$0.startTimer();
    }
}
