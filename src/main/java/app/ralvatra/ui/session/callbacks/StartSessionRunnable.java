package app.ralvatra.ui.session.callbacks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.camera.CameraUtils;
import app.core.mindreset.databinding.MindResetBinding;

import n.a.q0;

/**
 * Starts the question phase. It launches the think coroutine, dims the camera preview and plays
 * the question audio for the program's session count.
 */
public final class StartSessionRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public StartSessionRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ((MindResetBinding) owner.viewDataBinding).listenLayout.linearRoot.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.linearRoot.animate().alpha(0.0F);
        // Fails fast if the fragment's coroutine scope has not been set.
        n.a.y coroutineScope = Objects.requireNonNull(owner.coroutineScope);
        e.m.a.b.G(coroutineScope, null, null, new SleeplessnessThinkCoroutine(owner, null), 3, null);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewIcon.animate().alpha(0.2F);
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewLayout.animate().alpha(0.2F);
        ConstraintLayout previewLayout = ((MindResetBinding) owner.viewDataBinding).cameraLayout.cameraPreviewLayout;
        // The preview is made visible as well as dimmed, so it shows at 0.2 alpha.
        CameraUtils.setVisible(previewLayout);
        TextView informationText = ((MindResetBinding) owner.viewDataBinding).cameraLayout.informationText;
        CameraUtils.setInvisible(informationText);
        SleeplessnessAudioPaths audioPaths = Objects.requireNonNull(owner.audioPlayer);
        String screenName = owner.screenName;
        ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
        // Both audioPlayer and programInfo must be set here, or this throws.
        owner.playAudio(audioPaths.getQuestionAudio(screenName, programInfo.getCount()));
        // Kept false so DataUpdateRunnable does not flag looking away until PlayYawnRunnable sets
        // it again.
        owner.sessionStarted = false;
        // Launched on q0.p, unlike the coroutine above, which runs in owner.coroutineScope.
        e.m.a.b.G(q0.p, null, null, new CompareAudios2Coroutine(null), 3, null);
    }
}
