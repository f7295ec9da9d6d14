/*
 * Fades the ripple's relative root in and the camera preview container out, and hides the intro
 * scroll view. It then schedules StartProgramRunnable on the owner's handler for 500 ms later.
 */
package app.ralvatra.session;

import android.os.Handler;
import android.widget.ScrollView;

import app.camera.CameraUtils;
import app.databinding.ImageHeaderBaseBinding;

public final class ShowIntroRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.relativeRoot.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview.animate().alpha(0.0F);

        ScrollView introParent = ((ImageHeaderBaseBinding) this.owner.binding).emojiBinding.svIntroParent;
        CameraUtils.makeGone(introParent);
        StartProgramRunnable runnable = new StartProgramRunnable(this.owner);
        // Storing the runnable as pendingCallback lets a later click on DelayedLookCheckListener
        // remove it from the handler before it runs.
        this.owner.pendingCallback = runnable;
        Handler handler = this.owner.handler;
        handler.postDelayed(runnable, 500L);
    }

    public ShowIntroRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
