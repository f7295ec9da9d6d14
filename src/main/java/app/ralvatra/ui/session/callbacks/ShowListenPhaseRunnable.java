/*
 * Shows the listen phase; StartClickListener posts this one second after the start button. It sets
 * paused and reports the session as tracked to the activity. It shows the listen icon and text,
 * dims the camera frame and preview to 0.2, and fades the information text out. It then posts
 * UpdateMessageRunnable one second later, which plays the opening audio.
 */
package app.ralvatra.ui.session.callbacks;

import app.util.GeneralUtils;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.os.Handler;
import android.widget.ImageView;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Objects;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

public final class ShowListenPhaseRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowListenPhaseRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        // With paused set, DataUpdateRunnable's mode 1 branch no longer fires.
        owner.paused = true;
        // A null activity or programInfo throws NullPointerException before any view changes are
        // made.
        RalvaTraActivity activity = Objects.requireNonNull(owner.activity);
        ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
        activity.sendSessionTracked(owner.getProgramCode(programInfo), true);
        // setLayoutAlpha takes the listen root, alpha 1 and the ic_listen drawable id, and returns
        // the Integer that loadImage then draws into ivListen.
        Integer listenIcon = GeneralUtils.setLayoutAlpha(((ContentBindingImpl) owner.binding).listenLayout.relativeRoot, 1.0F, R.drawable.ic_listen);
        ImageView listenImage = ((ContentBindingImpl) owner.binding).listenLayout.ivListen;
        CameraUtils.loadImage(listenIcon, listenImage, Objects.requireNonNull(owner.activity));
        ((ContentBindingImpl) owner.binding).listenLayout.linearRoot.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.tvListen.setText(owner.getString(R.string.listen));
        ((ContentBindingImpl) owner.binding).cameraLayout.frameLayout.animate().alpha(0.2F);
        ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview.animate().alpha(0.2F);
        ((ContentBindingImpl) owner.binding).cameraLayout.tvInformation.animate().alpha(0.0F);
        // Replaces this runnable, which StartClickListener stored in returnPendingRunnable, before
        // the next one-second step is posted.
        UpdateMessageRunnable updateMessage = new UpdateMessageRunnable(owner);
        owner.returnPendingRunnable = updateMessage;
        Handler handler = owner.handler;
        handler.postDelayed(updateMessage, 1000L);
    }
}
