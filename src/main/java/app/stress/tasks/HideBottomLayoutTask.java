/*
 * Runnable that reads the camera layout's bottom bar from the fragment's data binding and hides it
 * through CameraUtils.
 */
package app.stress.tasks;

import android.widget.RelativeLayout;

import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;

/**
 * Hides the bottom layout of the camera preview.
 */
public final class HideBottomLayoutTask implements Runnable {
    private final StressFragment fragment;

    public HideBottomLayoutTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ContentBindingImpl binding = (ContentBindingImpl) fragment.getViewDataBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        RelativeLayout bottomLayout = binding.cameraLayout.bottomL;
        // Only visibility changes here and the view's alpha is left as it was, so later fade-ins
        // in other tasks animate from whatever alpha it already has.
        CameraUtils.setInvisible(bottomLayout);
    }
}
