/*
 * Switches the screen from the intro to the camera preview. It hides the intro scroll view, makes
 * the preview visible, fades in the preview frame, info text and bottom bar, raises the listen
 * layout's relative root and lowers its linear root, and clears lookingAway.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPreviewTask implements Runnable {
    public final FragmentTrauma fragment;

    public ShowPreviewTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        ContentBindingImpl binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);

        // The intro scroll view comes from the emoji layout's binding and is hidden before any
        // camera view is shown.
        ScrollView introParent = binding.emojiLayout.svIntroParent;
        Intrinsics.checkNotNullExpressionValue(introParent, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.setGone(introParent);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // The preview's alpha is animated to 1 before setVisible runs on the next step, so the
        // fade can only be seen once the view is visible.
        binding.cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout rlCameraPreview = binding.cameraLayout.rlCameraPreview;
        Intrinsics.checkNotNullExpressionValue(rlCameraPreview, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        CameraUtils.setVisible(rlCameraPreview);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.frameLayout.animate().alpha(1.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.tvInformation.animate().alpha(1.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.bottomL.animate().alpha(1.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // relativeRoot goes to full opacity while linearRoot goes to 0, so of the two
        // listen-layout roots only the relative one ends up shown.
        binding.listenLayout.relativeRoot.animate().alpha(1.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.linearRoot.animate().alpha(0.0F);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);

        ScrollView introParentAgain = binding.emojiLayout.svIntroParent;
        Intrinsics.checkNotNullExpressionValue(introParentAgain, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.setGone(introParentAgain);
        // With lookingAway false, the listen-stage check in StateUpdateTask cannot start the
        // looked-away flow. That stays true until StartPlaybackTask sets the flag back to true.
        f.lookingAway = false;
    }
}
