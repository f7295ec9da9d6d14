/*
 * Runnable that moves from listening to the post-session step. It pauses and fades out the Lottie
 * view, pauses the intro's journey-step animation and leaves the intro container faded in. It
 * launches SetPostFlagCoroutine so that later samples go to post-session data, then plays the
 * post-session audio for the current count. A null binding, program info, count or path makes
 * checkNotNull throw.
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
 * Hides the listening animation, shows the intro layout animation and plays the post-session audio.
 */
public final class PostAudioRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public PostAudioRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.lottieView.pauseAnimation();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.lottieView.animate().alpha(0.0F);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).introBinding.rlContainer.animate().alpha(0.0F);
      // The coroutine runs on GlobalScope, so isUpdating may become true only after playback has
      // started.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPostFlagCoroutine(fragment, null));
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).introBinding.imgJourneyStep.pauseAnimation();
      binding = fragment.binding;
      // This second alpha call on the same container comes after the fade to 0 above, and the
      // container ends at full opacity.
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).introBinding.rlContainer.animate().alpha(1.0F);
      AudioPathResolver audioHelper = fragment.audioHelper;
      String audioPath = null;
      if (audioHelper != null) {
         String lang = fragment.screenName;
         Integer count = null;
         ProgramsInformation info = fragment.programInfo;
         if (info != null) {
            count = info.getCount();
         }

         // Null program info leaves count null and throws here, but only when audioHelper exists.
         Intrinsics.checkNotNull(count);
         audioPath = audioHelper.postAudioPath(lang, count);
      }

      // A null audioHelper reaches this check with audioPath still null and throws. An empty path
      // from a missing folder passes.
      Intrinsics.checkNotNull(audioPath);
      fragment.playAudio(audioPath);
   }
}
