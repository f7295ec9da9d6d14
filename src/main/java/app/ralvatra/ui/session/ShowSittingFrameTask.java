/*
 * Runs on the rewind fragment. It hides the user-sitting frame, fades in the big emoji container,
 * plays the rewind post audio for the screen, and makes the bottom bar invisible.
 */
package app.ralvatra.ui.session;

import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSittingFrameTask implements Runnable {
    public final RewindFragment fragment;

    public ShowSittingFrameTask(RewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewindFragment f = fragment;

        IntroBaseBinding binding = (IntroBaseBinding) f.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout userFrame = binding.llUserSittingFrame;
        Intrinsics.checkNotNullExpressionValue(userFrame, "getViewDataBinding()!!.llUserSittingFrame");
        CameraUtils.setGone(userFrame);
        binding = (IntroBaseBinding) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.bigEmojiLayout.rlContainer.animate().alpha(1.0F);

        // messages must be set before this runs. A null value throws before any audio plays, after
        // the frame has been hidden and the fade has started, and the bottom bar is then left
        // untouched.
        RewindAudioPaths messages = f.messages;
        Intrinsics.checkNotNull(messages);
        // The rewind fragment plays its audio through playAudio, while the trauma tasks use
        // playAudioUri.
        f.playAudio(messages.getRewindPostAudioPath(f.screenName));

        binding = (IntroBaseBinding) f.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout rippleContainer = binding.bottomL;
        Intrinsics.checkNotNullExpressionValue(rippleContainer, "getViewDataBinding()!!.bottomL");
        CameraUtils.setInvisible(rippleContainer);
    }
}
