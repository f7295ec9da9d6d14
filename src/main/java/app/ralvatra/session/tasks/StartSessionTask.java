/*
 * Runnable that starts the question step of a session. It animates the listen layout's roots and
 * launches the compare-audios continuation on the fragment's coroutine scope. It dims the camera
 * preview and its container to 0.2 alpha while keeping the container visible, and hides the
 * information text. It then plays the question audio picked by screen name and program count and
 * clears the look-away recovery flag.
 */
package app.ralvatra.session.tasks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hides the listen prompt, dims the camera preview, hides the information text and plays the
 * question audio.
 */
  public final class StartSessionTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).listenLayout.linearRoot.animate().alpha(1.0f);
      ViewDataBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      ((ContentBindingImpl) binding2).listenLayout.relativeRoot.animate().alpha(1.0f);
      ViewDataBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      ((ContentBindingImpl) binding3).listenLayout.linearRoot.animate().alpha(0.0f);
      // ShowLaughTask and ShowMessageTask launch on GlobalScope, but this coroutine runs in the
      // fragment's own scope, which must be non-null here.
      CoroutineScope coroutineScope = fragment.coroutineScope;
      Intrinsics.checkNotNull(coroutineScope);
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AnxietyCompareAudiosContinuationKt.anxietyCompareAudiosContinuation(fragment, continuation));
      ViewDataBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      ((ContentBindingImpl) binding4).cameraLayout.cameraPreview.animate().alpha(0.2f);
      ViewDataBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      ((ContentBindingImpl) binding5).cameraLayout.rlCameraPreview.animate().alpha(0.2f);
      ViewDataBinding binding6 = fragment.binding;
      Intrinsics.checkNotNull(binding6);
      ConstraintLayout constraintLayout = ((ContentBindingImpl) binding6).cameraLayout.rlCameraPreview;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "getViewDataBinding()!!.l…raPreview.rlCameraPreview");
      CameraUtils.setVisible(constraintLayout);
      ViewDataBinding binding7 = fragment.binding;
      Intrinsics.checkNotNull(binding7);
      TextView textView = ((ContentBindingImpl) binding7).cameraLayout.tvInformation;
      Intrinsics.checkNotNullExpressionValue(textView, "getViewDataBinding()!!.l…meraPreview.tvInformation");
      CameraUtils.setInvisible(textView);
      // The audio catalog and programInfo are required. Either being null throws before the audio
      // starts, although the fades and the coroutine above have already begun.
      AudioPathProvider audioPathProvider = fragment.audioCatalog;
      Intrinsics.checkNotNull(audioPathProvider);
      String screenName = fragment.screenName;
      ProgramsInformation programInfo = fragment.programInfo;
      Intrinsics.checkNotNull(programInfo);
      fragment.playAudio(audioPathProvider.getQuestionAudio(screenName, programInfo.getCount()));
      fragment.recoveringFromLookAway = false;
    }

    public StartSessionTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
