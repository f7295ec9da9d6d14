package app.ralvatra.ui.session.callbacks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CameraUtils;
import app.core.mindreset.databinding.MindResetBinding;

/**
 * Swaps the introduction for the camera preview at full opacity, and shows the info text and
 * bottom controls.
 */
public final class ShowCameraPreviewRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowCameraPreviewRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ScrollView introScrollView = ((MindResetBinding) owner.viewDataBinding).introductionLayout.introScrollView;
        CameraUtils.setGone(introScrollView);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewLayout.animate().alpha(1.0F);
        ConstraintLayout previewLayout = ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewLayout;
        CameraUtils.setVisible(previewLayout);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewIcon.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewLayout.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.informationText.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.bottomLayout.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.linearRoot.animate().alpha(0.0F);
        // The intro is set gone again after the fades, as it was at the top.
        ScrollView introScrollViewAgain = ((MindResetBinding) owner.viewDataBinding).introductionLayout.introScrollView;
        CameraUtils.setGone(introScrollViewAgain);
        // Stays false until PlayYawnRunnable starts the session.
        owner.sessionStarted = false;
    }
}
