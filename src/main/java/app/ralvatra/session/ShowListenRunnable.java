/*
 * Returns the screen to a listen prompt. It releases the eye-tracking player, stops camera
 * tracking, fades out the ripple's relative root and sets the listen text and icon. It then shows
 * and fades in the camera preview container, information text, bottom layout and preview. Finally
 * it opens the user-missing dialog with a ResetCounterCallback.
 */
package app.ralvatra.session;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.camera2.CameraController;
import app.databinding.ImageHeaderBaseBinding;

public final class ShowListenRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        // The player release and the tracking stop are both null-guarded, so the runnable still
        // works when either field is null.
        AudioPlayer player = this.owner.eyeTracker;
        if (player != null) {
            player.release();
        }

        CameraController cameraSession = this.owner.cameraSession;
        if (cameraSession != null) {
            cameraSession.stopTracking();
        }

        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.relativeRoot.animate().alpha(0.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.tvListen.setText(this.owner.getString(R.string.listen));
        Integer listenIcon = R.drawable.ic_listen;
        ImageView listenImage = ((ImageHeaderBaseBinding) this.owner.binding).lRipple.ivListen;
        RalvaTraActivity activity = this.owner.activity;
        CameraUtils.loadImage(listenIcon, listenImage, activity);
        ConstraintLayout cameraPreview = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview;
        // The views are made visible before their alpha animations start, so each fade plays on a
        // view that is already shown.
        CameraUtils.makeVisible(cameraPreview);
        TextView informationText = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.tvInformation;
        CameraUtils.makeVisible(informationText);
        RelativeLayout bottomLayout = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.bottomL;
        CameraUtils.makeVisible(bottomLayout);

        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.tvInformation.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.bottomL.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.cameraPreview.animate().alpha(1.0F);

        // The dialog gets a ResetCounterCallback whose perform sets currentState to 0.
        // UmStateUpdateRunnable compares that field against the owner's state values on every
        // update.
        this.owner.showUserMissingDialog(new ResetCounterCallback(this.owner));
    }

    public ShowListenRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
