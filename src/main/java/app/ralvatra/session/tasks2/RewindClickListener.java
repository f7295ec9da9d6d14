/*
 * Advances the three-step rewind exercise on each tap, stopping any playing audio first. The first
 * two steps change the message text, play the matching rewind clip through showSittingStatus and
 * hide the bottom bar. The fragment's currentStep, compared with its three step fields, decides
 * which branch runs.
 */
package app.ralvatra.session.tasks2;

import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each tap moves the rewind exercise from firstStep to secondStep to thirdStep. A tap on thirdStep
 * fades the button and runs ShowIntroLayoutRunnable (the rewind-post clip) 200 ms later.
 */
public final class RewindClickListener implements android.view.View.OnClickListener {

    public final RewindFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        RewindFragment fragment = this.fragment;
        AudioPlayer player = fragment.audioPlayer;
        if (player != null) {
            player.stop();
        }
        int step = fragment.currentStep;
        int nextStep;
        // Steps are compared by value against the fragment's fields, so the firstStep check wins
        // if two of those fields ever hold the same number.
        if (step == fragment.firstStep) {
            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((IntroBaseBinding) binding).messageText.setText(fragment.getString(R.string.rewind_button_text_2));
            AudioFileResolver resolver = fragment.audioFileResolver;
            Intrinsics.checkNotNull(resolver);
            fragment.showSittingStatus(resolver.getRewindOneAudio(fragment.screenName));
            nextStep = fragment.secondStep;
        } else {
            // A currentStep that matches none of the three values falls through to the return
            // below, so the tap only stops the audio.
            if (step != fragment.secondStep) {
                if (step == fragment.thirdStep) {
                    ViewDataBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((IntroBaseBinding) binding).bottomL.animate().alpha(0.0F);
                    ShowIntroLayoutRunnable task = new ShowIntroLayoutRunnable(fragment);
                    // Stored in pendingRunnable before posting, replacing any earlier reference
                    // held there.
                    fragment.pendingRunnable = task;
                    Handler handler = fragment.handler;
                    Intrinsics.checkNotNull(task);
                    handler.postDelayed(task, 200L);
                }
                // currentStep stays at thirdStep, so another tap on the third step posts another
                // runnable.
                return;
            }
            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((IntroBaseBinding) binding).messageText.setText(fragment.getString(R.string.rewind_button_text_3));
            AudioFileResolver resolver = fragment.audioFileResolver;
            Intrinsics.checkNotNull(resolver);
            fragment.showSittingStatus(resolver.getRewindFiveAudio(fragment.screenName));
            nextStep = fragment.thirdStep;
        }
        // Only the first and second branches reach here: the step advances and the bottom bar is
        // made invisible right after the clip starts.
        fragment.currentStep = nextStep;
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout bottomLayout = ((IntroBaseBinding) binding).bottomL;
        CameraUtils.setInvisible(bottomLayout);
    }

    public RewindClickListener(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
