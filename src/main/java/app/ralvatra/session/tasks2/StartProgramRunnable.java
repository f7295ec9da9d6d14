/*
 * Starts the question step of the fatigue screen. The listening layout's roots are animated and
 * the audio task is launched. The camera preview and its container are dimmed to 0.2 opacity, the
 * container is made invisible and the information text is removed. Then the question audio for the
 * screen and session count plays, and lookedAway is cleared.
 */
package app.ralvatra.session.tasks2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StartProgramRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).listenLayout.linearRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding2);
        ((ContentBindingImpl) viewDataBinding2).listenLayout.relativeRoot.animate().alpha(1.0f);
        // linearRoot was asked to fade to 1 two steps above; this later request on the same
        // animator sets its target to 0.
        ViewDataBinding viewDataBinding3 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding3);
        ((ContentBindingImpl) viewDataBinding3).listenLayout.linearRoot.animate().alpha(0.0f);
        // The audio task (the "think" state) runs on the fragment's lifecycle scope.
        FatigueAudioTaskKt.audioTask(fragment);
        ViewDataBinding viewDataBinding4 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding4);
        ((ContentBindingImpl) viewDataBinding4).cameraLayout.cameraPreview.animate().alpha(0.2f);
        ViewDataBinding viewDataBinding5 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding5);
        ((ContentBindingImpl) viewDataBinding5).cameraLayout.rlCameraPreview.animate().alpha(0.2f);
        ViewDataBinding viewDataBinding6 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding6);
        ConstraintLayout constraintLayout = ((ContentBindingImpl) viewDataBinding6).cameraLayout.rlCameraPreview;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        // makeInvisible goes to the same container whose fade to 0.2 was just requested.
        CameraUtils.makeInvisible(constraintLayout);
        ViewDataBinding viewDataBinding7 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding7);
        TextView textView = ((ContentBindingImpl) viewDataBinding7).cameraLayout.tvInformation;
        Intrinsics.checkNotNullExpressionValue(textView, "getViewDataBinding()!!.l\u2026meraPreview.tvInformation");
        CameraUtils.makeGone(textView);
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        Intrinsics.checkNotNull(audioFileResolver);
        String screenName = fragment.screenName;
        ProgramsInformation programsInformation = fragment.programInfo;
        // Here a null resolver or null program info throws before any audio is requested, unlike
        // the tasks that first turn a missing resolver into null.
        Intrinsics.checkNotNull(programsInformation);
        fragment.playAudio(audioFileResolver.getQuestionAudio(screenName, programsInformation.getCount()));
        // With lookedAway false, the PHASE_EYE_TRACK branch of UpdateDataRunnable returns early
        // until StartSessionRunnable sets the flag to true again.
        fragment.lookedAway = false;
    }

    public StartProgramRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
