package app.ralvatra.ui.session.callbacks;

import android.widget.RelativeLayout;

import app.camera.CameraUtils;
import app.core.mindreset.databinding.MindResetBinding;

/**
 * Hides the bottom controls through CameraUtils.setInvisible rather than an alpha fade. An alpha
 * animation alone may not bring them back.
 */
public final class HideBottomLayoutRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public HideBottomLayoutRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RelativeLayout bottomLayout = ((MindResetBinding) owner.viewDataBinding).cameraLayout.bottomLayout;
        CameraUtils.setInvisible(bottomLayout);
    }
}
