/*
 * Runnable for an interruption during the session. It launches ClearPreFlagCoroutine to stop
 * pre-session data, fades the listening layout's relative root and bouncing frame in and its
 * linear root out, and swaps the Lottie view to a random emoji animation. It then plays the
 * interruption audio for the current session count and starts the bounce. The binding, the program
 * info and the resolved path must all be non-null, or checkNotNull throws partway through.
 */
package app.ralvelor;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Switches the listening layout to the emoji animation and plays the interruption audio.
 */
public final class InterruptionAudioRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public InterruptionAudioRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;

      // The coroutine runs on GlobalScope's default dispatcher, so isWelcomeDone may still be true
      // while the steps below execute.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPreFlagCoroutine(fragment, null));
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.relativeRoot.animate().alpha(1.0F);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.bouncingFrame.animate().alpha(1.0F);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.linearRoot.animate().alpha(0.0F);
      // The chosen resource is kept in lastState, so the fragment holds the same animation that is
      // set on the view below.
      fragment.lastState = fragment.getRandomEmojiRes();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.lottieView.pauseAnimation();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.lottieView.setAnimation(fragment.lastState);
      AudioPathResolver audioHelper = fragment.audioHelper;
      String audioPath = null;
      if (audioHelper != null) {
         String lang = fragment.screenName;
         ProgramsInformation info = fragment.programInfo;
         Intrinsics.checkNotNull(info);
         audioPath = audioHelper.interruptionAudioPath(lang, info.getCount());
      }

      // A null audioHelper leaves audioPath null and throws here. A missing audio folder instead
      // yields "", which is passed on to playAudio.
      Intrinsics.checkNotNull(audioPath);
      fragment.playAudio(audioPath);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.bouncingFrame.startBounce();
   }
}
