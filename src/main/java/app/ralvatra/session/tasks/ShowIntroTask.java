/*
 * Runnable that takes the intro off screen and brings up the camera stage. It sets the intro
 * scroll view gone, makes the camera container visible, and animates the container, preview,
 * information text and bottom bar to full opacity. It crossfades the listen layout so the relative
 * root comes in and the linear root goes out, then clears the look-away recovery flag. Each step
 * reads the fragment binding again and throws if it is null.
 */
package app.ralvatra.session.tasks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** Hide the intro and show the camera preview. */
  public final class ShowIntroTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ScrollView scrollView = ((ContentBindingImpl) binding).emojiLayout.svIntroParent;
      Intrinsics.checkNotNullExpressionValue(scrollView, "getViewDataBinding()!!.l…ntroduction.svIntroParent");
      CameraUtils.setGone(scrollView);
      ViewDataBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      ((ContentBindingImpl) binding2).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
      ViewDataBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      ConstraintLayout constraintLayout = ((ContentBindingImpl) binding3).cameraLayout.rlCameraPreview;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l…raPreview.rlCameraPreview");
      CameraUtils.setVisible(constraintLayout);
      ViewDataBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      ((ContentBindingImpl) binding4).cameraLayout.cameraPreview.animate().alpha(1.0f);
      ViewDataBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      ((ContentBindingImpl) binding5).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
      ViewDataBinding binding6 = fragment.binding;
      Intrinsics.checkNotNull(binding6);
      ((ContentBindingImpl) binding6).cameraLayout.tvInformation.animate().alpha(1.0f);
      ViewDataBinding binding7 = fragment.binding;
      Intrinsics.checkNotNull(binding7);
      ((ContentBindingImpl) binding7).cameraLayout.bottomL.animate().alpha(1.0f);
      ViewDataBinding binding8 = fragment.binding;
      Intrinsics.checkNotNull(binding8);
      ((ContentBindingImpl) binding8).listenLayout.relativeRoot.animate().alpha(1.0f);
      ViewDataBinding binding9 = fragment.binding;
      Intrinsics.checkNotNull(binding9);
      ((ContentBindingImpl) binding9).listenLayout.linearRoot.animate().alpha(0.0f);
      ViewDataBinding binding10 = fragment.binding;
      Intrinsics.checkNotNull(binding10);
      ScrollView scrollView2 = ((ContentBindingImpl) binding10).emojiLayout.svIntroParent;
      Intrinsics.checkNotNullExpressionValue(scrollView2, "getViewDataBinding()!!.l…ntroduction.svIntroParent");
      CameraUtils.setGone(scrollView2);
      // With this flag cleared, UmDataUpdateTask will not post LookedAwayTask in the tracking
      // phase, because that branch returns early whenever the flag is false.
      fragment.recoveringFromLookAway = false;
    }

    public ShowIntroTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
