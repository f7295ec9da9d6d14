/*
 * Switches from the intro to the camera preview. It hides the intro scroll view and makes the
 * preview container visible. It fades in the preview, its information text, the bottom layout and
 * the ripple's relative root, and fades the ripple's linear root out. It ends by clearing the
 * owner's lookedAway flag.
 */
package app.ralvatra.session;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CameraUtils;
import app.databinding.ImageHeaderBaseBinding;

public final class ShowCameraIntroRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ScrollView introParent = ((ImageHeaderBaseBinding) this.owner.binding).emojiBinding.svIntroParent;
        CameraUtils.makeGone(introParent);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview.animate().alpha(1.0F);

        ConstraintLayout cameraPreview = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview;
        CameraUtils.makeVisible(cameraPreview);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.cameraPreview.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.tvInformation.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.bottomL.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.relativeRoot.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.linearRoot.animate().alpha(0.0F);

        ScrollView introParentAgain = ((ImageHeaderBaseBinding) this.owner.binding).emojiBinding.svIntroParent;
        CameraUtils.makeGone(introParentAgain);
        // Clearing lookedAway keeps UmStateUpdateRunnable's listening branch from posting
        // LookedAwayRunnable until StartLaughRunnable sets the flag again.
        this.owner.lookedAway = false;
    }

    public ShowCameraIntroRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
