/*
 * Runnable that stops a running session and brings back the camera setup screen. It releases the
 * audio player and stops eye tracking when those handles exist. It fades the listen layout out and
 * resets its text and icon to the listen prompt. It makes the camera container, information text
 * and bottom bar visible, and animates them and the preview to full opacity. Last, it shows the
 * user-missing dialog with a ResetCounterTask. Every binding access is null-checked and throws if
 * the binding is null.
 */
package app.ralvatra.session.tasks;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.camera2.CameraController;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** Stops tracking, restores the listen prompt and camera preview, then shows the user-missing dialog. */
public final class ResetUiTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Both handles are optional: a null player or camera controller is skipped, not an error.
      AudioPlayer audioPlayer = fragment.eyeCameraController;
      if (audioPlayer != null) {
        audioPlayer.release();
      }
      CameraController cameraController = fragment.eyeSdkHandle;
      if (cameraController != null) {
        cameraController.stopTracking();
      }
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).listenLayout.relativeRoot.animate().alpha(0.0f);
      ViewDataBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      ((ContentBindingImpl) binding2).listenLayout.tvListen.setText(fragment.getString(R.string.listen));
      ViewDataBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      ImageView imageView = ((ContentBindingImpl) binding3).listenLayout.ivListen;
      Intrinsics.checkNotNullExpressionValue(imageView, "getViewDataBinding()!!.lRipple.ivListen");
      RalvaTraActivity ralvaTraActivity = fragment.activity;
      Intrinsics.checkNotNull(ralvaTraActivity);
      // The icon is loaded through CameraUtils.loadImage with the host activity as context. A null
      // activity throws before loading.
      CameraUtils.loadImage(Integer.valueOf(R.drawable.ic_listen), imageView, ralvaTraActivity);
      ViewDataBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      ConstraintLayout constraintLayout = ((ContentBindingImpl) binding4).cameraLayout.rlCameraPreview;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l…raPreview.rlCameraPreview");
      CameraUtils.setVisible(constraintLayout);
      ViewDataBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      TextView textView = ((ContentBindingImpl) binding5).cameraLayout.tvInformation;
      Intrinsics.checkNotNullExpressionValue(textView, "getViewDataBinding()!!.l…meraPreview.tvInformation");
      CameraUtils.setVisible(textView);
      ViewDataBinding binding8 = fragment.binding;
      Intrinsics.checkNotNull(binding8);
      RelativeLayout relativeLayout = ((ContentBindingImpl) binding8).cameraLayout.bottomL;
      Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.cameraLayout.bottomL");
      CameraUtils.setVisible(relativeLayout);
      ViewDataBinding binding11 = fragment.binding;
      // These alpha animations restore full opacity after earlier tasks lowered it. For example,
      // StartSessionTask dims the preview and its container to 0.2, and SessionCompletedTask fades
      // the container to 0.
      Intrinsics.checkNotNull(binding11);
      ((ContentBindingImpl) binding11).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
      ViewDataBinding binding12 = fragment.binding;
      Intrinsics.checkNotNull(binding12);
      ((ContentBindingImpl) binding12).cameraLayout.tvInformation.animate().alpha(1.0f);
      ViewDataBinding binding13 = fragment.binding;
      Intrinsics.checkNotNull(binding13);
      ((ContentBindingImpl) binding13).cameraLayout.bottomL.animate().alpha(1.0f);
      ViewDataBinding binding14 = fragment.binding;
      Intrinsics.checkNotNull(binding14);
      ((ContentBindingImpl) binding14).cameraLayout.cameraPreview.animate().alpha(1.0f);
      // ResetCounterTask is handed to the dialog rather than run here. When it runs is decided by
      // showUserMissingDialog.
      fragment.showUserMissingDialog(new ResetCounterTask(fragment));
    }

    public ResetUiTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
