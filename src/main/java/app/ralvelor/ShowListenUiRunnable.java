/*
 * Prepares the listen screen when the user has to be found again. It releases the eyeAudio player
 * and stops trackingSession if either exists, then fades the listen background out and sets the
 * listen text and icon. Next it applies setVisible to the camera preview, information text and
 * bottom bar and fades them in with the header. Last, it opens the user-missing dialog with a
 * ResetCounterCallback bound to the same fragment.
 */
package app.ralvelor;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.camera.CameraUtils;
import app.camera2.CameraController;
import app.audio.player.AudioPlayer;
import app.databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowListenUiRunnable implements Runnable {
    public final RalveLorFragment intro;

    public ShowListenUiRunnable(RalveLorFragment eyeAndZoomIntroFragment) {
        this.intro = eyeAndZoomIntroFragment;
    }

    @Override
    public final void run() {
        RalveLorFragment eyeAndZoomIntroFragment = this.intro;
        KProperty<Object>[] properties = RalveLorFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(eyeAndZoomIntroFragment, "this$0");
        AudioPlayer mediaPlayer = eyeAndZoomIntroFragment.eyeAudio;
        // Each guard lets this run when that object was never created; the two are handled
        // independently.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        CameraController cameraController = eyeAndZoomIntroFragment.trackingSession;
        if (cameraController != null) {
            cameraController.stopTracking();
        }
        ViewDataBinding binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).listenLayout.listenBackground.animate().alpha(0.0f);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).listenLayout.listenText.setText(eyeAndZoomIntroFragment.getString(R.string.listen));
        Integer num = R.drawable.ic_listen;
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ImageView imageView = ((ActivityBinding) binding).listenLayout.listenImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "getViewDataBinding()!!.lRipple.ivListen");
        RalvaTraActivity activity = eyeAndZoomIntroFragment.activity;
        // loadImage needs the hosting activity; a detached fragment throws here, after the player
        // and tracking have already been stopped.
        Intrinsics.checkNotNull(activity);
        CameraUtils.loadImage(num, imageView, activity);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout constraintLayout = ((ActivityBinding) binding).cameraLayout.rlCameraPreview;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l…raPreview.rlCameraPreview");
        // Unlike ShowIntroScreenRunnable, setVisible is applied to each camera view before its
        // fade-in starts.
        CameraUtils.setVisible(constraintLayout);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView2 = ((ActivityBinding) binding).cameraLayout.tvInformation;
        Intrinsics.checkNotNullExpressionValue(textView2, "getViewDataBinding()!!.l…meraPreview.tvInformation");
        CameraUtils.setVisible(textView2);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout relativeLayout = ((ActivityBinding) binding).cameraLayout.bottomL;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.llCameraPreview.bottomL");
        CameraUtils.setVisible(relativeLayout);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).cameraLayout.tvInformation.animate().alpha(1.0f);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).cameraLayout.bottomL.animate().alpha(1.0f);
        binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).cameraLayout.cameraHeader.animate().alpha(1.0f);
        // The dialog opens only after the camera views have been set up; the callback captures the
        // same fragment.
        eyeAndZoomIntroFragment.showUserMissingDialog(new ResetCounterCallback(eyeAndZoomIntroFragment));
    }
}
