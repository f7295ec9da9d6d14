/*
 * Runnable that asks the fragment to show its listen prompt. StartListenClickListener posts it on
 * the fragment's UI handler with a 500 ms delay and keeps it as the pending runnable.
 */
package app.ralvatra.session.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** Execute delayed start calls in the fragment */
  public final class DelayedStartTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.showListenPrompt();
    }

    public DelayedStartTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
