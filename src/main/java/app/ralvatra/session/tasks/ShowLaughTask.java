/*
 * Runnable that resumes a tracked session. It launches CompareAudiosTrueCoroutine on the global
 * scope, starts the bounce and resumes the lottie animation, and sets the phase to phaseTracking
 * with look-away recovery on. Then it plays the bably_laugh sound and starts the countdown.
 */
package app.ralvatra.session.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.GlobalScope;

/** Plays the laugh animation and sound and resumes tracking. */
  public final class ShowLaughTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // GlobalScope is not tied to the fragment's lifecycle, so cancelling the fragment's own
      // coroutine scope does not cancel this coroutine.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompareAudiosTrueCoroutine(fragment, null));
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).listenLayout.bouncingFrame.startBounce();
      // Setting both fields arms the look-away check in UmDataUpdateTask. That check posts
      // LookedAwayTask only when the phase equals phaseTracking and this flag is true.
      fragment.recoveringFromLookAway = true;
      fragment.phase = fragment.phaseTracking;
      ViewDataBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      ((ContentBindingImpl) binding2).listenLayout.lottieView.resumeAnimation();
      fragment.playLookAwayResponse(R.raw.bably_laugh);
      fragment.startCountdown();
    }

    public ShowLaughTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
