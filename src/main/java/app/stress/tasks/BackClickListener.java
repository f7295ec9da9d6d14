/*
 * Click handler that stops the fragment's tracking and then hands a back press to the host
 * activity, throwing if the fragment holds no activity.
 */
package app.stress.tasks;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
   public final StressFragment fragment;

   public BackClickListener(StressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      StressFragment current = this.fragment;
      // Tracking is stopped before navigation so it does not continue past this screen.
      current.stopTracking();
      RalvaTraActivity activity = current.activity;
      Intrinsics.checkNotNull(activity);
      activity.onBackPressed();
   }
}
