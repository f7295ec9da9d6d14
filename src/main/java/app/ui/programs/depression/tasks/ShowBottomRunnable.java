/*
 * Makes the camera layout's bottom bar invisible through CameraUtils.setInvisible. Unlike most of
 * these runnables it skips the parameter check on the fragment, but a missing binding still throws
 * at checkNotNull.
 */
package app.ui.programs.depression.tasks;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBottomRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        ViewDataBinding binding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout bottomL = ((ContentBindingImpl) binding).cameraLayout.bottomLayout;
        Intrinsics.checkNotNullExpressionValue(bottomL, "getViewDataBinding()!!.llCameraPreview.bottomL");
        CameraUtils.setInvisible(bottomL);
    }

    public ShowBottomRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
