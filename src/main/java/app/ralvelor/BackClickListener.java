/*
 * Click handler that first calls releaseResources on the fragment and then triggers the host
 * activity's back navigation. The fragment's activity must be set, or checkNotNull throws after
 * the resources are already released.
 */
package app.ralvelor;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops tracking and goes back.
 */
public final class BackClickListener implements View.OnClickListener {
   public final RalveLorFragment fragment;

   public BackClickListener(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      RalveLorFragment fragment = this.fragment;
      fragment.releaseResources();
      RalvaTraActivity activity = fragment.activity;
      Intrinsics.checkNotNull(activity);
      activity.onBackPressed();
   }
}
