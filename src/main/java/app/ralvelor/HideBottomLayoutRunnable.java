/*
 * Runnable that makes the camera layout's bottom bar invisible through CameraUtils. It needs the
 * fragment's binding to be set when the handler runs it; otherwise checkNotNull throws.
 */
package app.ralvelor;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;

import app.databinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the bottom bar of the camera preview.
 */
public final class HideBottomLayoutRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public HideBottomLayoutRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      RelativeLayout bottomLayout = ((ActivityBinding)binding).cameraLayout.bottomL;
      CameraUtils.setInvisible(bottomLayout);
   }
}
