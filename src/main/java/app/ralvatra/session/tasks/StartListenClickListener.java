/*
 * Click handler that starts the listen flow. It fades out the camera bottom bar and launches the
 * view-created continuation on the fragment's coroutine scope. If the user is flagged as lost, it
 * schedules the listen prompt. In every case it ends by calling authenticateTracker.
 */
package app.ralvatra.session.tasks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** User initiated listen flow; prep UI then authenticate. */
  public final class StartListenClickListener implements View.OnClickListener {
    public final StressSessionFragment fragment;

    @Override
    public final void onClick(View view) {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).cameraLayout.bottomL.animate().alpha(0.0f);
      BuildersKt.launch(fragment.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AnxietyOnViewCreatedContinuationKt.anxietyOnViewCreatedContinuation(fragment, continuation));
      // For a lost user, the prompt is marked shown and DelayedStartTask shows it after 500 ms.
      // Marking it here stops UmDataUpdateTask from showing it a second time when a sample arrives
      // with state 1.
      if (fragment.userLost) {
        fragment.listenPromptShown = true;
        fragment.pendingRunnable = new DelayedStartTask(fragment);
        fragment.uiHandler.postDelayed(fragment.pendingRunnable, 500L);
      }
      fragment.authenticateTracker();
    }

    public StartListenClickListener(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
