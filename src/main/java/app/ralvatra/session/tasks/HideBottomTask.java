/*
 * Runnable that makes the camera layout's bottom bar invisible through CameraUtils.setInvisible.
 * ResetUiTask later calls setVisible on the same view.
 */
package app.ralvatra.session.tasks;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/** Hide the bottom layout of the camera preview. */
  public final class HideBottomTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // Both the binding and the bottomL view are null-checked, so either one missing throws
      // rather than skipping the hide.
      RelativeLayout relativeLayout = ((ContentBindingImpl) binding).cameraLayout.bottomL;
      Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.cameraLayout.bottomL");
      CameraUtils.setInvisible(relativeLayout);
    }

    public HideBottomTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
