/*
 * Switches the stress screen from the listening view to the camera preview and plays the next
 * question. It reveals relativeRoot, animates linearRoot, launches the think coroutine in the
 * fragment's scope, and dims the camera frame and preview to alpha 0.2. It then makes the preview
 * visible, hides the information text, plays the question clip chosen by the program's count and
 * clears the looked-away flag.
 */
package app.stress.tasks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowCameraPreviewRunnable implements Runnable {
   public final StressFragment fragment;

   public ShowCameraPreviewRunnable(StressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      StressFragment current = this.fragment;
      ViewDataBinding binding = current.binding;
      // The binding is read again before each step, and any step throws if it is null.
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).listenLayout.linearRoot.animate().alpha(1.0F);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).listenLayout.relativeRoot.animate().alpha(1.0F);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).listenLayout.linearRoot.animate().alpha(0.0F);
      CoroutineScope scope = current.coroutineScope;
      // A null coroutine scope throws here, before any camera views change.
      Intrinsics.checkNotNull(scope);
      // launch does not wait for thinkCoroutine, so the view changes below run without waiting for
      // it.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> StressThinkCoroutineKt.thinkCoroutine(current, cont));
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).cameraLayout.frameLayout.animate().alpha(0.2F);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).cameraLayout.rlCameraPreview.animate().alpha(0.2F);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ConstraintLayout previewLayout = ((ContentBindingImpl)binding).cameraLayout.rlCameraPreview;
      Intrinsics.checkNotNullExpressionValue(previewLayout, "getViewDataBinding()!!.l…raPreview.rlCameraPreview");
      // The preview layout is made visible after its alpha animation has been started.
      CameraUtils.setVisible(previewLayout);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      TextView information = ((ContentBindingImpl)binding).cameraLayout.tvInformation;
      Intrinsics.checkNotNullExpressionValue(information, "getViewDataBinding()!!.l…meraPreview.tvInformation");
      CameraUtils.setInvisible(information);
      StressAudioPaths audioPaths = current.audioPaths;
      Intrinsics.checkNotNull(audioPaths);
      String lang = current.screenName;
      ProgramsInformation program = current.programInfo;
      Intrinsics.checkNotNull(program);
      // The program count is the offset, so count 0 selects cs-question-1.mp3. A missing Stress
      // folder yields "", which is passed to playAudio unchanged.
      String questionAudio = audioPaths.getQuestionAudio(lang, program.getCount());
      current.playAudio(questionAudio);
      // The flag is cleared only after playback has been requested.
      current.userLookedAway = false;
   }
}
