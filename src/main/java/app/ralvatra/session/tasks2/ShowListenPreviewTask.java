/*
 * Switches the fatigue screen back to the camera preview. It stops the current audio and camera
 * tracking, fades out the listen layout and resets its label and icon. It then makes the camera
 * preview, information text and bottom bar visible, fades them in and finally shows the
 * user-missing dialog. The dialog gets a ResetCounterListener, so acting on it sets the fragment's
 * phase back to 0.
 */
package app.ralvatra.session.tasks2;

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

public final class ShowListenPreviewTask implements Runnable {

    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        AudioPlayer player = fragment.videoPlayer;
        if (player != null) {
            // Audio and tracking are stopped first so neither keeps running behind the dialog.
            player.stop();
        }
        CameraController cameraController = fragment.cameraController;
        if (cameraController != null) {
            cameraController.stopTracking();
        }
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).listenLayout.relativeRoot.animate().alpha(0.0F);
        ViewDataBinding binding1 = fragment.binding;
        Intrinsics.checkNotNull(binding1);
        ((ContentBindingImpl) binding1).listenLayout.tvListen.setText(fragment.getString(R.string.listen));
        // The icon resource is loaded into the listen image view through CameraUtils.loadImage
        // with the activity as context; checkNotNull throws if the fragment has no activity.
        Integer icon = R.drawable.ic_listen;
        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ImageView listenIcon = ((ContentBindingImpl) binding2).listenLayout.ivListen;
        RalvaTraActivity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        CameraUtils.loadImage(icon, listenIcon, activity);
        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ConstraintLayout cameraPreview = ((ContentBindingImpl) binding3).cameraLayout.rlCameraPreview;
        // Each view is made visible before its fade, so an alpha of 0 left by an earlier fade-out
        // animates back to 1 while the view is on screen.
        CameraUtils.setVisible(cameraPreview);
        ViewDataBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        TextView information = ((ContentBindingImpl) binding4).cameraLayout.tvInformation;
        CameraUtils.setVisible(information);
        ViewDataBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        RelativeLayout bottomLayout = ((ContentBindingImpl) binding5).cameraLayout.bottomL;
        CameraUtils.setVisible(bottomLayout);
        ViewDataBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        ((ContentBindingImpl) binding6).cameraLayout.rlCameraPreview.animate().alpha(1.0F);
        ViewDataBinding binding7 = fragment.binding;
        Intrinsics.checkNotNull(binding7);
        ((ContentBindingImpl) binding7).cameraLayout.tvInformation.animate().alpha(1.0F);
        ViewDataBinding binding8 = fragment.binding;
        Intrinsics.checkNotNull(binding8);
        ((ContentBindingImpl) binding8).cameraLayout.bottomL.animate().alpha(1.0F);
        ViewDataBinding binding9 = fragment.binding;
        Intrinsics.checkNotNull(binding9);
        ((ContentBindingImpl) binding9).cameraLayout.frameLayout.animate().alpha(1.0F);
        // The dialog is shown only after every view change above, and each of those throws first
        // on a null binding.
        fragment.showUserMissingDialog(new ResetCounterListener(fragment));
    }

    public ShowListenPreviewTask(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
