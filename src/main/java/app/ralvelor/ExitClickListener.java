/*
 * Click handler that calls releaseResources on the fragment before asking its activity to go back.
 * A null activity makes checkNotNull throw once the release has already happened.
 */
package app.ralvelor;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops tracking and goes back.
 */
public final class ExitClickListener implements View.OnClickListener {
   public final RalveLorFragment fragment;

   public ExitClickListener(RalveLorFragment fragment) {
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
