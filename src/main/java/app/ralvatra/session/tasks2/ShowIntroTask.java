package app.ralvatra.session.tasks2;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the introduction and returns to the camera preview, with the ripple shown and its overlay
 * cleared. It ends with isSessionRunning false.
 */
public final class ShowIntroTask implements Runnable {

    public final FragmentTrauma fragment;

    @Override
    public final void run() {
        FragmentTrauma fragment = this.fragment;
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ScrollView introParent = ((ContentBindingImpl) binding).lIntroduction.svIntroParent;
        CameraUtils.setGone(introParent);
        ViewDataBinding binding1 = fragment.binding;
        Intrinsics.checkNotNull(binding1);
        ((ContentBindingImpl) binding1).llCameraPreview.rlCameraPreview.animate().alpha(1.0F);
        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ConstraintLayout cameraPreview = ((ContentBindingImpl) binding2).llCameraPreview.rlCameraPreview;
        CameraUtils.setVisible(cameraPreview);
        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((ContentBindingImpl) binding3).llCameraPreview.previewFrame.animate().alpha(1.0F);
        ViewDataBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ContentBindingImpl) binding4).llCameraPreview.rlCameraPreview.animate().alpha(1.0F);
        ViewDataBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        ((ContentBindingImpl) binding5).llCameraPreview.tvInformation.animate().alpha(1.0F);
        ViewDataBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        ((ContentBindingImpl) binding6).llCameraPreview.bottomL.animate().alpha(1.0F);
        ViewDataBinding binding7 = fragment.binding;
        Intrinsics.checkNotNull(binding7);
        ((ContentBindingImpl) binding7).lRipple.rippleLayout.animate().alpha(1.0F);
        ViewDataBinding binding8 = fragment.binding;
        Intrinsics.checkNotNull(binding8);
        ((ContentBindingImpl) binding8).lRipple.rippleOverlay.animate().alpha(0.0F);
        ViewDataBinding binding9 = fragment.binding;
        Intrinsics.checkNotNull(binding9);
        ScrollView introParent1 = ((ContentBindingImpl) binding9).lIntroduction.svIntroParent;
        CameraUtils.setGone(introParent1);
        // Cleared after all view changes. LookedAwayTask leaves the same flag false.
        fragment.isSessionRunning = false;
    }

    public ShowIntroTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }
}
