/*
 * Stops playback and camera tracking and resets the listen control to the listen label and icon.
 * It then restores the camera preview views and opens the user-missing dialog. The audio player
 * and the camera controller are optional and skipped when null, but binding and activity must be
 * set. The dialog receives a ResetCounterCallback built on the same fragment.
 */
package app.ui.programs.depression.tasks;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.ContentBindingImpl;
import app.audio.player.AudioPlayer;
import app.camera2.CameraController;
import app.camera.CameraUtils;
import m.s.c.j_2;
import m.v.g;

public final class ShowListenButtonRunnable implements Runnable {
    public final FragmentDepression fragment;

    public ShowListenButtonRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentDepression fragment2 = fragment;
        g<Object>[] kPropertyArr = FragmentDepression.delegatedProperties;
        j_2.e(fragment2, "this$0");
        // The player is released before tracking stops; each step is skipped independently when
        // its object is null.
        AudioPlayer audioPlayer = fragment2.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        CameraController cameraController = fragment2.cameraController;
        if (cameraController != null) {
            cameraController.stopTracking();
        }
        ViewDataBinding ___databinding = fragment2.binding;
        j_2.c(___databinding);
        ContentBindingImpl viewDataBinding = (ContentBindingImpl) ___databinding;
        // The ripple view fades out before the listen label and icon are reset.
        viewDataBinding.listenLayout.rippleView.animate().alpha(0.0f);
        ViewDataBinding ___databinding2 = fragment.binding;
        j_2.c(___databinding2);
        ((ContentBindingImpl) ___databinding2).listenLayout.tvListen.setText(fragment.getString(R.string.listen));
        Integer valueOf = Integer.valueOf(R.drawable.ic_listen);
        ViewDataBinding ___databinding3 = fragment.binding;
        j_2.c(___databinding3);
        ImageView imageView = ((ContentBindingImpl) ___databinding3).listenLayout.ivListen;
        j_2.d(imageView, "getViewDataBinding()!!.lRipple.ivListen");
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        j_2.c(ralvaTraActivity);
        // The drawable id is passed boxed as an Integer, and the activity is passed along. The
        // activity must be non-null here, or the check above it fails.
        CameraUtils.loadImage(valueOf, imageView, ralvaTraActivity);
        ViewDataBinding ___databinding5 = fragment.binding;
        j_2.c(___databinding5);
        ConstraintLayout constraintLayout = ((ContentBindingImpl) ___databinding5).cameraLayout.rlCameraPreview;
        j_2.d(constraintLayout, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        // rlCameraPreview, tvInformation and bottomL are passed to setVisible first, and only then
        // are their alphas animated to 1 below.
        CameraUtils.setVisible(constraintLayout);
        ViewDataBinding ___databinding6 = fragment.binding;
        j_2.c(___databinding6);
        TextView textView = ((ContentBindingImpl) ___databinding6).cameraLayout.tvInformation;
        j_2.d(textView, "getViewDataBinding()!!.l\u2026meraPreview.tvInformation");
        CameraUtils.setVisible(textView);
        ViewDataBinding ___databinding7 = fragment.binding;
        j_2.c(___databinding7);
        RelativeLayout relativeLayout = ((ContentBindingImpl) ___databinding7).cameraLayout.bottomL;
        j_2.d(relativeLayout, "getViewDataBinding()!!.llCameraPreview.bottomL");
        CameraUtils.setVisible(relativeLayout);
        ViewDataBinding ___databinding8 = fragment.binding;
        j_2.c(___databinding8);
        ((ContentBindingImpl) ___databinding8).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        ViewDataBinding ___databinding9 = fragment.binding;
        j_2.c(___databinding9);
        ((ContentBindingImpl) ___databinding9).cameraLayout.tvInformation.animate().alpha(1.0f);
        ViewDataBinding ___databinding10 = fragment.binding;
        j_2.c(___databinding10);
        ((ContentBindingImpl) ___databinding10).cameraLayout.bottomL.animate().alpha(1.0f);
        ViewDataBinding ___databinding11 = fragment.binding;
        j_2.c(___databinding11);
        ((ContentBindingImpl) ___databinding11).cameraLayout.cameraPreviewView.animate().alpha(1.0f);
        // The dialog is opened only after all view updates have been issued. Its callback holds
        // the same fragment instance.
        fragment.showUserMissingDialog(new ResetCounterCallback(fragment));
    }
}
