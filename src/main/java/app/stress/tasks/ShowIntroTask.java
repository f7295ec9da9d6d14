package app.stress.tasks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;

/**
 * Hides the introduction and shows the camera preview.
 */
public final class ShowIntroTask implements Runnable {
    private final StressFragment fragment;

    public ShowIntroTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        // Hide the introduction scroll view
        ContentBindingImpl binding = (ContentBindingImpl) this$0.getViewDataBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // GONE removes the intro from layout as well as from view, so the camera preview can take
        // its space.
        ScrollView svIntroParent = binding.emojiLayout.svIntroParent;
        CameraUtils.setGone(svIntroParent);

        // Show the camera preview
        binding.cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        ConstraintLayout rlCameraPreview = binding.cameraLayout.rlCameraPreview;
        CameraUtils.setVisible(rlCameraPreview);
        
        // Also show the camera frame and other camera elements
        binding.cameraLayout.frameLayout.animate().alpha(1.0f);
        binding.cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        binding.cameraLayout.tvInformation.animate().alpha(1.0f);
        binding.cameraLayout.bottomL.animate().alpha(1.0f);

        // Show the listen layout and hide its linear root
        binding.listenLayout.relativeRoot.animate().alpha(1.0f);
        binding.listenLayout.linearRoot.animate().alpha(0.0f);

        ScrollView svIntroParent2 = binding.emojiLayout.svIntroParent;
        CameraUtils.setGone(svIntroParent2);

        // Clearing userLookedAway blocks look-away completion in update tasks until
        // StartRecordingTask sets it true again.
        this$0.userLookedAway = false;
    }
}
