/*
 * Moves the depression view from the listen hint to the question step. It animates the listen hint
 * and ripple view and passes a DepressionCompareAudiosContinuation, with the fragment's
 * coroutineScope, to b.G. It dims the camera preview to 20% opacity and plays the question audio
 * for the current program count. It then clears progressStarted and passes a
 * MarkAudioReadyCoroutine, with q0.p, to b.G.
 */
package app.ui.programs.depression.tasks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;
import e.m.a.b;
import m.s.c.j_2;
import m.v.g;
import n.a.q0;
import n.a.y;

public final class ShowPreviewRunnable implements Runnable {
    public final FragmentDepression fragment;

    public ShowPreviewRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        g<Object>[] kPropertyArr = FragmentDepression.delegatedProperties;
        j_2.e(fragment, "this$0");
        ViewDataBinding ___databinding = fragment.binding;
        j_2.c(___databinding);
        ContentBindingImpl viewDataBinding = (ContentBindingImpl) ___databinding;
        // listenHint gets alpha 1 here and then 0 two steps later on the same animator; 0 is the
        // value it targets last.
        viewDataBinding.listenLayout.listenHint.animate().alpha(1.0f);
        ViewDataBinding ___databinding2 = fragment.binding;
        j_2.c(___databinding2);
        ((ContentBindingImpl) ___databinding2).listenLayout.rippleView.animate().alpha(1.0f);
        ViewDataBinding ___databinding3 = fragment.binding;
        j_2.c(___databinding3);
        ((ContentBindingImpl) ___databinding3).listenLayout.listenHint.animate().alpha(0.0f);

        y coroutineScope = fragment.coroutineScope;
        // coroutineScope is checked as non-null before it is used here.
        j_2.c(coroutineScope);
        b.G(coroutineScope, null, null, new DepressionCompareAudiosContinuation(fragment, null), 3, null);
        ViewDataBinding ___databinding5 = fragment.binding;
        j_2.c(___databinding5);
        ((ContentBindingImpl) ___databinding5).cameraLayout.cameraPreviewView.animate().alpha(0.2f);
        ViewDataBinding ___databinding6 = fragment.binding;
        j_2.c(___databinding6);
        ((ContentBindingImpl) ___databinding6).cameraLayout.rlCameraPreview.animate().alpha(0.2f);
        ViewDataBinding ___databinding7 = fragment.binding;
        j_2.c(___databinding7);
        ConstraintLayout constraintLayout = ((ContentBindingImpl) ___databinding7).cameraLayout.rlCameraPreview;
        j_2.d(constraintLayout, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        // The container is passed to setVisible while tvInformation is passed to setInvisible, so
        // the dimmed preview shows without its information text.
        CameraUtils.setVisible(constraintLayout);
        ViewDataBinding ___databinding8 = fragment.binding;
        j_2.c(___databinding8);
        TextView textView = ((ContentBindingImpl) ___databinding8).cameraLayout.tvInformation;
        j_2.d(textView, "getViewDataBinding()!!.l\u2026meraPreview.tvInformation");
        CameraUtils.setInvisible(textView);

        DepressionAudioPaths depressionAudioPaths = fragment.audioPathProvider;
        j_2.c(depressionAudioPaths);
        ProgramsInformation information = fragment.programInfo;
        j_2.c(information);
        // The path comes from fragment.audioPathProvider for screenName and
        // programInfo.getCount(); both the provider and programInfo must be set.
        fragment.playAudioUri(depressionAudioPaths.getQuestionAudio(fragment.screenName, information.getCount()));

        fragment.progressStarted = false;

        // MarkAudioReadyCoroutine is handed to b.G only after the question audio has been passed
        // to playAudioUri and progressStarted has been cleared.
        b.G(q0.p, null, null, new MarkAudioReadyCoroutine(fragment, null), 3, null);
    }
}
