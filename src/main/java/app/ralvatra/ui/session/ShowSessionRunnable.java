/*
 * Runnable that moves a FragmentTrauma into its question step. It animates the listen layout
 * roots, launches thinkCoroutine for the fragment on the fragment's coroutine scope, and dims the
 * camera frame and preview to 0.2 alpha while making the preview visible and hiding its
 * information text. It then plays the question clip for the current program count, clears the
 * looking-away flag and starts CompareAudiosCoroutine on GlobalScope. Each binding access requires
 * a non-null ContentBindingImpl, and coroutineScope, audioResolver and programInfo must be set or
 * a check throws partway through.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class ShowSessionRunnable implements Runnable {
    public final FragmentTrauma host;

    public ShowSessionRunnable(FragmentTrauma host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FragmentTrauma fragment = this.host;

        KProperty<Object>[] delegates = FragmentTrauma.delegates;

        Intrinsics.checkNotNullParameter(fragment, "this$0");


        ViewDataBinding binding = fragment.binding;
        // linearRoot is sent to alpha 1 here and to alpha 0 two steps later on the same view
        // animator, while relativeRoot goes to 1.
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).listenLayout.linearRoot.animate().alpha(1.0f);

        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ContentBindingImpl) binding2).listenLayout.relativeRoot.animate().alpha(1.0f);

        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((ContentBindingImpl) binding3).listenLayout.linearRoot.animate().alpha(0.0f);


        CoroutineScope coroutineScope = fragment.coroutineScope;
        Intrinsics.checkNotNull(coroutineScope);

        // The lambda adapts thinkCoroutine to the coroutine body shape; EmptyCoroutineContext adds
        // nothing, so it runs with the scope's own context, and DEFAULT start schedules it at once
        // without this method waiting for it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TraumaThinkCoroutineKt.thinkCoroutine(fragment, cont));

        ViewDataBinding binding4 = fragment.binding;

        Intrinsics.checkNotNull(binding4);
        ((ContentBindingImpl) binding4).cameraLayout.frameLayout.animate().alpha(0.2f);

        ViewDataBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        ((ContentBindingImpl) binding5).cameraLayout.rlCameraPreview.animate().alpha(0.2f);

        ViewDataBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        ConstraintLayout constraintLayout = ((ContentBindingImpl) binding6).cameraLayout.rlCameraPreview;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        CameraUtils.setVisible(constraintLayout);

        ViewDataBinding binding7 = fragment.binding;
        Intrinsics.checkNotNull(binding7);
        TextView textView = ((ContentBindingImpl) binding7).cameraLayout.tvInformation;
        Intrinsics.checkNotNullExpressionValue(textView, "getViewDataBinding()!!.l\u2026meraPreview.tvInformation");
        CameraUtils.setInvisible(textView);
        TraumaAudioPaths traumaAudioPaths = fragment.audioResolver;
        Intrinsics.checkNotNull(traumaAudioPaths);
        String lang = fragment.screenName;
        ProgramsInformation programsInformation = fragment.programInfo;
        Intrinsics.checkNotNull(programsInformation);

        // The program count goes to GeneralUtils.appendSum together with 1 when the Tr-question
        // file name is built; a missing folder gives "".
        fragment.playAudioUri(traumaAudioPaths.getTraumaQuestionAudioPath(lang, programsInformation.getCount()));
        // Cleared only after the question clip has been started.
        fragment.lookingAway = false;
        CompareAudiosCoroutine compareAudiosCoroutine = new CompareAudiosCoroutine(null);
        // GlobalScope is tied to no lifecycle, so this coroutine is not cancelled with the
        // fragment's coroutineScope; it is started last, after lookingAway is cleared.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, compareAudiosCoroutine);

    }
}
