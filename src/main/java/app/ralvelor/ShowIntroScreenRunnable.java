/*
 * Switches the intro fragment from its introduction scroll view to the camera layout. The scroll
 * view is passed to setGone at the start and again at the end. In between, the camera preview is
 * made visible, the camera header, preview, information text, bottom bar and listen background
 * fade to full opacity, and the listen icon fades out. Finally userDetected is cleared.
 */
package app.ralvelor;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowIntroScreenRunnable implements Runnable {
    public final RalveLorFragment intro;

    public ShowIntroScreenRunnable(RalveLorFragment eyeAndZoomIntroFragment) {
        this.intro = eyeAndZoomIntroFragment;
    }

    @Override
    public final void run() {
        RalveLorFragment eyeAndZoomIntroFragment = this.intro;
        KProperty<Object>[] properties = RalveLorFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(eyeAndZoomIntroFragment, "this$0");
        ViewDataBinding binding = eyeAndZoomIntroFragment.binding;
        // Every step rereads the binding and null-checks it, so a destroyed view throws at the
        // first check before any change is made.
        Intrinsics.checkNotNull(binding);
        ScrollView scrollView = ((ActivityBinding) binding).emojiLayout.introScrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "getViewDataBinding()!!.l…ntroduction.svIntroParent");
        CameraUtils.setGone(scrollView);
        ViewDataBinding binding2 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ActivityBinding) binding2).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        ViewDataBinding binding3 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding3);
        ConstraintLayout constraintLayout = ((ActivityBinding) binding3).cameraLayout.rlCameraPreview;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l…raPreview.rlCameraPreview");
        CameraUtils.setVisible(constraintLayout);
        ViewDataBinding binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ActivityBinding) binding4).cameraLayout.cameraHeader.animate().alpha(1.0f);
        binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ActivityBinding) binding4).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ActivityBinding) binding4).cameraLayout.tvInformation.animate().alpha(1.0f);
        binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ActivityBinding) binding4).cameraLayout.bottomL.animate().alpha(1.0f);
        binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ActivityBinding) binding4).listenLayout.listenBackground.animate().alpha(1.0f);
        binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ActivityBinding) binding4).listenLayout.listenIcon.animate().alpha(0.0f);
        binding4 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding4);
        scrollView = ((ActivityBinding) binding4).emojiLayout.introScrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "getViewDataBinding()!!.l…ntroduction.svIntroParent");
        // The scroll view is passed to setGone a second time, now through a fresh binding read.
        CameraUtils.setGone(scrollView);
        // While this is false, StateUpdateRunnable's STATE_ACTIVE branch will not calibrate.
        // StartIntroSequenceRunnable is the shown code that sets it back to true.
        eyeAndZoomIntroFragment.userDetected = false;
    }
}
