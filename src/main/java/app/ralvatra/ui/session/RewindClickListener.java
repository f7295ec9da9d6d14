/*
 * Click handler that steps a RewindFragment through three stages, one per tap. Every tap first
 * releases the fragment's audio player; the first two stages then update the message text, play
 * the matching rewind clip through RewindAudioPaths, advance the stage and hide the bottom layout.
 * On the third stage it fades out the sitting frame and schedules ShowSittingFrameTask 200 ms
 * later instead. A stage matching none of the three modes does nothing beyond releasing the
 * player.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RewindClickListener implements View.OnClickListener {


    public final RewindFragment host;

    public RewindClickListener(RewindFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        RewindFragment fragment = this.host;
        KProperty<Object>[] delegates = RewindFragment.delegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");


        // Released on every tap, including the last stage, so a clip from an earlier stage stops
        // before the next one starts.
        AudioPlayer audioPlayer = fragment.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        // The stage is compared with the fragment's own modeOne, modeTwo and modeThree values; the
        // branches move modeOne to modeTwo and modeTwo to modeThree, never further.
        if (fragment.stage == fragment.modeOne) {

            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((IntroBaseBinding) binding).messageText.setText(fragment.getString(R.string.rewind_button_text_2));
            RewindAudioPaths rewindAudioPaths = fragment.messages;
            // messages must be set, otherwise this throws before the stage advances.
            Intrinsics.checkNotNull(rewindAudioPaths);
            fragment.playAudio(rewindAudioPaths.getRewindOneAudioPath(fragment.screenName));
            // Advanced only after playAudio returns, so if playAudio throws the stage stays at
            // modeOne.
            fragment.stage = fragment.modeTwo;
        } else {

            if (fragment.stage == fragment.modeTwo) {

                ViewDataBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((IntroBaseBinding) binding).messageText.setText(fragment.getString(R.string.rewind_button_text_3));

                RewindAudioPaths rewindAudioPaths = fragment.messages;
                Intrinsics.checkNotNull(rewindAudioPaths);
                fragment.playAudio(rewindAudioPaths.getRewindFiveAudioPath(fragment.screenName));
                fragment.stage = fragment.modeThree;
            } else {
                if (fragment.stage == fragment.modeThree) {

                    ViewDataBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((IntroBaseBinding) binding).llUserSittingFrame.animate().alpha(0.0f);

                    ShowSittingFrameTask showSittingFrameTask = new ShowSittingFrameTask(fragment);

                    // The task is stored in pendingTask and the same object is handed to the
                    // handler.
                    fragment.pendingTask = showSittingFrameTask;
                    Handler handler = fragment.handler;
                    Intrinsics.checkNotNull(showSittingFrameTask);
                    // The task runs 200 ms after the fade toward alpha 0 begins.
                    handler.postDelayed(showSittingFrameTask, (long) 200);
                }
                // The bottom layout stays as it is once the last stage is reached
                return;
            }
        }
        // Reached only from the first two stages, after the stage has advanced.
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout relativeLayout = ((IntroBaseBinding) binding).bottomL;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.bottomL");
        CameraUtils.setInvisible(relativeLayout);
    }
}
