/*
 * Starts the question step. It fades the ripple roots and launches the audio comparison coroutine
 * in the owner's coroutine scope. It dims the camera preview and its container to 0.2 alpha, shows
 * the container and hides the information text. It then plays the question audio for the program's
 * current count and clears lookedAway.
 */
package app.ralvatra.session;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ImageHeaderBaseBinding;

public final class ShowCameraPreviewRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.linearRoot.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.relativeRoot.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.linearRoot.animate().alpha(0.0F);

        // launch returns at once and the comparison runs inside owner.coroutineScope. So the view
        // changes and audio below go ahead without waiting for it.
        BuildersKt.launch(this.owner.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExamAnxietyCompareAudiosContinuationKt.examAnxietyCompareAudiosContinuation(this.owner, continuation));
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.cameraPreview.animate().alpha(0.2F);
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview.animate().alpha(0.2F);

        ConstraintLayout cameraPreview = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.rlCameraPreview;
        CameraUtils.makeVisible(cameraPreview);
        TextView informationText = ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.tvInformation;
        CameraUtils.makeInvisible(informationText);
        AudioFileResolver resolver = this.owner.audioResolver;
        String screenName = this.owner.screenName;
        ProgramsInformation information = this.owner.programInfo;
        // The question audio path comes from screenName and programInfo's current count. The
        // resolver and programInfo are both read without checks here, so both must be non-null.
        this.owner.playAudio(resolver.getQuestionAudioPath(screenName, information.getCount()));
        this.owner.lookedAway = false;
    }

    public ShowCameraPreviewRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
