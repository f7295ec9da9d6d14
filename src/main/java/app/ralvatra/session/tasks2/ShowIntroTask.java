/*
 * Moves the fatigue screen from the intro to the camera view. The intro scroll view is removed
 * from layout, the camera preview is made visible and its parts faded in, the listen layout's
 * relative root is faded in and its linear root faded out. The looked-away flag is cleared last.
 * Each binding access is checked, so a null binding throws at the first step and nothing changes.
 */
package app.ralvatra.session.tasks2;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ShowIntroTask implements Runnable {

    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ScrollView introParent = ((ContentBindingImpl) binding).emojiLayout.svIntroParent;
        CameraUtils.setGone(introParent);
        ViewDataBinding binding1 = fragment.binding;
        Intrinsics.checkNotNull(binding1);
        ((ContentBindingImpl) binding1).cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ConstraintLayout cameraPreview = ((ContentBindingImpl) binding2).cameraLayout.rlCameraPreview;
        CameraUtils.setVisible(cameraPreview);
        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((ContentBindingImpl) binding3).cameraLayout.frameLayout.animate().alpha(1.0F);
        ViewDataBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        ((ContentBindingImpl) binding4).cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        ViewDataBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        ((ContentBindingImpl) binding5).cameraLayout.tvInformation.animate().alpha(1.0F);
        ViewDataBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        ((ContentBindingImpl) binding6).cameraLayout.bottomL.animate().alpha(1.0F);
        ViewDataBinding binding7 = fragment.binding;
        Intrinsics.checkNotNull(binding7);
        ((ContentBindingImpl) binding7).listenLayout.relativeRoot.animate().alpha(1.0F);
        ViewDataBinding binding8 = fragment.binding;
        Intrinsics.checkNotNull(binding8);
        ((ContentBindingImpl) binding8).listenLayout.linearRoot.animate().alpha(0.0F);
        ViewDataBinding binding9 = fragment.binding;
        Intrinsics.checkNotNull(binding9);
        ScrollView introParent1 = ((ContentBindingImpl) binding9).emojiLayout.svIntroParent;
        CameraUtils.setGone(introParent1);
        // Cleared only after all the views are restored, matching the cleared state that
        // LookedAwayTask also leaves behind.
        fragment.lookedAway = false;
    }

    public ShowIntroTask(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
