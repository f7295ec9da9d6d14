/*
 * Hides the bottom layout of the camera preview section through CameraUtils.makeInvisible. The
 * owner's binding must be non-null when the runnable runs, because it is read through an unchecked
 * cast.
 */
package app.ralvatra.session;

import android.widget.RelativeLayout;

import app.camera.CameraUtils;
import app.databinding.ImageHeaderBaseBinding;

public final class HideBottomRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        RelativeLayout bottomLayout = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.bottomL;
        CameraUtils.makeInvisible(bottomLayout);
    }

    public HideBottomRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
