package app.ralvatra.ui.session.callbacks;

import android.os.Handler;
import android.widget.ImageView;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Objects;

import app.camera.CameraUtils;
import app.core.mindreset.databinding.MindResetBinding;

/**
 * Switches the screen into the listen phase: program name, listen icon and message, with the
 * camera preview dimmed. Then it queues the opening audio one second later.
 */
public final class ShowListenPhaseRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowListenPhaseRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        // Set first, so the mode-1 branch in DataUpdateRunnable does not fire during this phase.
        owner.paused = true;
        // Throws NullPointerException unless the fragment still has its activity.
        RalvaTraActivity activity = Objects.requireNonNull(owner.activity);
        ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
        activity.showProgramName(owner.getProgramCode(programInfo), true);
        Integer listenIcon = e.c.c.a.a.H(((MindResetBinding) owner.viewDataBinding).listenLayout.relativeRoot, 1.0F, R.drawable.ic_listen);
        ImageView listenImage = ((MindResetBinding) owner.viewDataBinding).listenLayout.listenImage;
        CameraUtils.loadImage(listenIcon, listenImage, Objects.requireNonNull(owner.activity));
        ((MindResetBinding) owner.viewDataBinding).listenLayout.linearRoot.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.messageText.setText(owner.getString(R.string.listen));
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewIcon.animate().alpha(0.2F);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewLayout.animate().alpha(0.2F);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.informationText.animate().alpha(0.0F);
        // Each phase stores its successor in pendingRunnable, replacing the previous one.
        UpdateMessageRunnable updateMessage = new UpdateMessageRunnable(owner);
        owner.pendingRunnable = updateMessage;
        Handler handler = owner.handler;
        handler.postDelayed(updateMessage, 1000L);
    }
}
