/*
 * Runnable that releases the current audio player, stops camera tracking, resets the listen
 * layout's label and icon, and brings the camera preview views back to visible and full opacity.
 * It ends by opening the fragment's user-missing dialog with a ResetCallback, so performing that
 * callback returns trackingState to 0.
 */
package app.stress.tasks;

import app.camera2.CameraController;
import app.audio.player.AudioPlayer;
import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

/**
 * Switches the screen to the listen state and shows the camera preview.
 */
public final class ShowListenStateTask implements Runnable {
    private final StressFragment fragment;

    public ShowListenStateTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        AudioPlayer audioPlayer = this$0.audioPlayer;
        // Either resource may be null; each one is released or stopped only when it is present.
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        CameraController cam = this$0.cameraSession;
        if (cam != null) {
            cam.stopTracking();
        }

        ContentBindingImpl binding = (ContentBindingImpl) this$0.getViewDataBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // Fade out the listen layout
        binding.listenLayout.relativeRoot.animate().alpha(0.0f);
        // Set the listen label and icon
        binding.listenLayout.tvListen.setText(this$0.getString(R.string.listen));
        RalvaTraActivity activity = this$0.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        // Uses the activity, checked non-null above, as the context for loading the listen icon
        // into its image view.
        CameraUtils.loadImage(
                Integer.valueOf(R.drawable.ic_listen),
                binding.listenLayout.ivListen,
                activity
        );

        // Show the camera preview stack
        CameraUtils.setVisible(binding.cameraLayout.rlCameraPreview);
        // Visibility is set before the fades start, so each view is already shown when it animates
        // from its current alpha up to 1.
        CameraUtils.setVisible(binding.cameraLayout.tvInformation);
        CameraUtils.setVisible(binding.cameraLayout.bottomL);

        // Fade the camera preview in
        binding.cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        binding.cameraLayout.tvInformation.animate().alpha(1.0f);
        binding.cameraLayout.bottomL.animate().alpha(1.0f);
        binding.cameraLayout.frameLayout.animate().alpha(1.0f);

        this$0.showUserMissingDialog(new ResetCallback(this$0));
    }
}
