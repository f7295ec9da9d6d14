/*
 * Runnable that calls releaseResources on the fragment, then shows a new ResultFragment that is
 * attached together with a bundle holding the program info under "x-program-data".
 */
package app.ralvelor;

import android.os.Bundle;

import app.sessionresult.ResultFragment;

/**
 * Stops tracking and opens the result screen with the program data.
 */
public final class OpenResultsRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public OpenResultsRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      fragment.releaseResources();
      Bundle bundle = new Bundle();
      bundle.putSerializable("x-program-data", fragment.programInfo);
      ResultFragment resultFragment = new ResultFragment();
      // attachFragment pairs the result screen with the bundle before showFragment displays it.
      fragment.showFragment(fragment.attachFragment(resultFragment, bundle), true, true);
   }
}
