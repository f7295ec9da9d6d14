/*
 * Makes the camera layout's bottom bar invisible through CameraUtils.setInvisible.
 * StartClickListener instead fades the same bottomL view to alpha 0.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.widget.RelativeLayout;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

public final class HideBottomLayoutRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public HideBottomLayoutRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RelativeLayout bottomLayout = ((ContentBindingImpl) owner.binding).cameraLayout.bottomL;
        CameraUtils.setInvisible(bottomLayout);
    }
}
