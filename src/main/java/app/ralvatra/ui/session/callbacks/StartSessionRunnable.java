/*
 * Begins the question phase of a session. It animates the listen roots and launches the think
 * coroutine in the owner's scope. It dims the camera frame and preview to 0.2, keeping the preview
 * visible and the information text invisible. It plays the question audio for the screen name and
 * program count, clears sessionStarted, and launches CompareAudios2Coroutine on GlobalScope.
 */
package app.ralvatra.ui.session.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class StartSessionRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public StartSessionRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ((ContentBindingImpl) owner.binding).listenLayout.linearRoot.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.linearRoot.animate().alpha(0.0F);
        // A null scope throws here, before the think coroutine launches, leaving only the alpha
        // changes above applied.
        CoroutineScope coroutineScope = Objects.requireNonNull(owner.coroutineScope);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SleeplessnessThinkCoroutineKt.thinkCoroutine(owner, cont));
        ((ContentBindingImpl) owner.binding).cameraLayout.frameLayout.animate().alpha(0.2F);
        ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview.animate().alpha(0.2F);
        ConstraintLayout previewLayout = ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview;
        // The preview is made visible while its alpha animates down to 0.2, so it shows dimmed
        // rather than hidden.
        CameraUtils.setVisible(previewLayout);
        TextView informationText = ((ContentBindingImpl) owner.binding).cameraLayout.tvInformation;
        CameraUtils.setInvisible(informationText);
        // A null audioPlayer or programInfo throws NullPointerException here, after the think
        // coroutine has already been launched.
        SleeplessnessAudioPaths audioPaths = Objects.requireNonNull(owner.audioPlayer);
        String screenName = owner.screenName;
        ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
        owner.playAudio(audioPaths.getQuestionAudio(screenName, programInfo.getCount()));
        // Cleared so DataUpdateRunnable's looked-away check stays off during the question phase
        // until PlayYawnRunnable sets it.
        owner.sessionStarted = false;
        // Launched on GlobalScope, unlike the coroutine above, which runs in owner.coroutineScope.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompareAudios2Coroutine(null));
    }
}
