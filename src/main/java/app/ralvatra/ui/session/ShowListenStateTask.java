/*
 * Moves the screen back into its camera state after a listen step. It releases the audio player
 * held in previewController and stops eye tracking, hides the listen layout, resets the listen
 * label and icon, makes the camera preview, info text and bottom bar visible and fades them in,
 * then shows the user-missing dialog. The dialog gets a ResetStepCallback, whose perform sets the
 * stage to 0.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.camera2.CameraController;
import app.databinding.ContentBindingImpl;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowListenStateTask implements Runnable {
    public final FragmentTrauma fragment;

    public ShowListenStateTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        // Both handles are optional. Each is released or stopped only when present, so a fragment
        // with no player or no controller still gets through these steps.
        AudioPlayer cameraHandle = f.previewController;
        if (cameraHandle != null) {
            cameraHandle.release();
        }
        CameraController controller = f.cameraHandle;
        if (controller != null) {
            controller.stopTracking();
        }

        // Each view access re-reads f.binding and checks it, so a null binding throws a
        // NullPointerException at the first view touched. Any steps after that point are skipped.
        ContentBindingImpl binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.relativeRoot.animate().alpha(0.0F);

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // The label and icon are set while the listen layout fades to 0, so they are already in
        // place the next time that layout is shown.
        binding.listenLayout.tvListen.setText(f.getString(R.string.listen));
        Integer listenIcon = R.drawable.ic_listen;
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        ImageView ivListen = binding.listenLayout.ivListen;
        Intrinsics.checkNotNullExpressionValue(ivListen, "getViewDataBinding()!!.lRipple.ivListen");
        RalvaTraActivity activity = f.activity;
        Intrinsics.checkNotNull(activity);
        // loadImage is given the host activity, and a null activity throws before the icon loads.
        CameraUtils.loadImage(listenIcon, ivListen, activity);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout rlCameraPreview = binding.cameraLayout.rlCameraPreview;
        Intrinsics.checkNotNullExpressionValue(rlCameraPreview, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        // Visibility is set before the alpha animations below; fading in a view that is not
        // visible would show nothing.
        CameraUtils.setVisible(rlCameraPreview);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvInformation = binding.cameraLayout.tvInformation;
        Intrinsics.checkNotNullExpressionValue(tvInformation, "getViewDataBinding()!!.l\u2026meraPreview.tvInformation");
        CameraUtils.setVisible(tvInformation);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout bottomL = binding.cameraLayout.bottomL;
        Intrinsics.checkNotNullExpressionValue(bottomL, "getViewDataBinding()!!.llCameraPreview.bottomL");
        CameraUtils.setVisible(bottomL);
        
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // These four fades run in parallel. frameLayout is faded in even though this task never
        // sets its visibility.
        binding.cameraLayout.rlCameraPreview.animate().alpha(1.0F);

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.tvInformation.animate().alpha(1.0F);

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.bottomL.animate().alpha(1.0F);

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.cameraLayout.frameLayout.animate().alpha(1.0F);

        // The dialog is shown last, after all the camera views have started fading in.
        f.showUserMissingDialog(new ResetStepCallback(f));
    }
}
