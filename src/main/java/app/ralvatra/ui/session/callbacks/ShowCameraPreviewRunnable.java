/*
 * Switches the screen from the intro to the camera preview. It hides the intro scroll view with
 * setGone and makes the preview visible. It fades the camera frame, preview, information text,
 * bottom bar and listen root in, fades the listen linear root out, and clears sessionStarted.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

public final class ShowCameraPreviewRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowCameraPreviewRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ScrollView introScrollView = ((ContentBindingImpl) owner.binding).emojiLayout.svIntroParent;
        CameraUtils.setGone(introScrollView);
        ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        ConstraintLayout previewLayout = ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview;
        // Visibility is set as well as alpha, because a view hidden by its visibility stays hidden
        // at any alpha.
        CameraUtils.setVisible(previewLayout);
        ((ContentBindingImpl) owner.binding).cameraLayout.frameLayout.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).cameraLayout.tvInformation.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).cameraLayout.bottomL.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.linearRoot.animate().alpha(0.0F);
        ScrollView introScrollViewAgain = ((ContentBindingImpl) owner.binding).emojiLayout.svIntroParent;
        CameraUtils.setGone(introScrollViewAgain);
        // With sessionStarted false, DataUpdateRunnable cannot start the looked-away sequence
        // until something sets it true again, as PlayYawnRunnable does.
        owner.sessionStarted = false;
    }
}
