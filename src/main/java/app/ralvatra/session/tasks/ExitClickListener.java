/*
 * Exit-button handler with the same body as BackButtonListener: it releases the fragment's
 * resources, then triggers the host activity's back press.
 */
package app.ralvatra.session.tasks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

/** Exit button click behavior. */
  public final class ExitClickListener implements View.OnClickListener {
    public final StressSessionFragment fragment;

    @Override
    public final void onClick(View view) {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.releaseResources();
      // The activity field must be set here. A null activity makes checkNotNull throw after the
      // resources are already released.
      RalvaTraActivity ralvaTraActivity = fragment.activity;
      Intrinsics.checkNotNull(ralvaTraActivity);
      ralvaTraActivity.onBackPressed();
    }

    public ExitClickListener(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
