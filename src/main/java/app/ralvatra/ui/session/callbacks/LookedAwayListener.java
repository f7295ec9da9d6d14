/*
 * Reacts when the audio player reports the looked-away cue. It queues the yawn clip with a new
 * listener of this same type, starts the fragment's countdown, marks the session active and plays
 * the listening animation.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.audio.player.AudioPlayer;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LookedAwayListener implements AudioPlayer.IndexCallback {
   public final SleeplessnessFragment fragment;

   @Override
   public void onIndex(int index) {
      // Indexes are compared with a raw resource id, and any other index is ignored.
      if (index == R.raw.ic_user_looked_away) {
         SleeplessnessFragment current = this.fragment;
         AudioPlayer player = current.cameraView;
         // With no player the yawn clip is skipped, but the session still starts below.
         if (player != null) {
            player.playResource(R.raw.ic_yawn, new LookedAwayListener(current));
         }

         this.fragment.startCountdown();
         SleeplessnessFragment target = this.fragment;
         target.sessionStarted = true;
         target.state = target.STATE_ACTIVE;
         ViewDataBinding binding = target.binding;
         // Throws if the fragment has no binding at this point, so the countdown and state changes
         // have already happened by the time it fails.
         Intrinsics.checkNotNull(binding);
         ((ContentBindingImpl)binding).listenLayout.lottieView.playAnimation();
      }
   }

   public LookedAwayListener(SleeplessnessFragment fragment) {
      this.fragment = fragment;
   }
}
