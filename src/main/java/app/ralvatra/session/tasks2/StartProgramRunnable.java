package app.ralvatra.session.tasks2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Starts the question step. It launches FatigueAudioTask, dims and hides the camera preview, hides
 * the information text and plays the question audio for the current count.
 */
public final class StartProgramRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        m.v.g<Object>[] properties = FatigueFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        j_2.c(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).listenLayout.linearRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        j_2.c(viewDataBinding2);
        ((ContentBindingImpl) viewDataBinding2).listenLayout.relativeRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding3 = fragment.binding;
        j_2.c(viewDataBinding3);
        ((ContentBindingImpl) viewDataBinding3).listenLayout.linearRoot.animate().alpha(0.0f);
        n.a.y coroutineScope = fragment.coroutineScope;
        j_2.c(coroutineScope);
        // The audio task runs in the fragment's coroutine scope, so coroutineScope must be set
        // before this runnable runs.
        e.m.a.b.G(coroutineScope, null, null, new FatigueAudioTask(fragment, null), 3, null);
        ViewDataBinding viewDataBinding4 = fragment.binding;
        j_2.c(viewDataBinding4);
        ((ContentBindingImpl) viewDataBinding4).llCameraPreview.cameraPreview.animate().alpha(0.2f);
        ViewDataBinding viewDataBinding5 = fragment.binding;
        j_2.c(viewDataBinding5);
        ((ContentBindingImpl) viewDataBinding5).llCameraPreview.rlCameraPreview.animate().alpha(0.2f);
        ViewDataBinding viewDataBinding6 = fragment.binding;
        j_2.c(viewDataBinding6);
        ConstraintLayout constraintLayout = ((ContentBindingImpl) viewDataBinding6).llCameraPreview.rlCameraPreview;
        j_2.d(constraintLayout, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        // Invisible keeps the preview's space in the layout, while the information text is made
        // gone and gives its space up.
        CameraUtils.makeInvisible(constraintLayout);
        ViewDataBinding viewDataBinding7 = fragment.binding;
        j_2.c(viewDataBinding7);
        TextView textView = ((ContentBindingImpl) viewDataBinding7).llCameraPreview.tvInformation;
        j_2.d(textView, "getViewDataBinding()!!.l\u2026meraPreview.tvInformation");
        CameraUtils.makeGone(textView);
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        j_2.c(audioFileResolver);
        String screenName = fragment.screenName;
        ProgramsInformation programsInformation = fragment.programInfo;
        j_2.c(programsInformation);
        fragment.playAudio(audioFileResolver.getQuestionAudio(screenName, programsInformation.getCount()));
        // With lookedAway false, the LookedAwayTask check in UpdateDataRunnable cannot pass.
        fragment.lookedAway = false;
    }

    public StartProgramRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
