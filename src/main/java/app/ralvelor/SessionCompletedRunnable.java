/*
 * Runnable that marks a session as finished. It fades the listening root in and the camera preview
 * out, then saves a "SessionCompleted" bundle with the program code and the one-based session
 * number through a view model. Finally it schedules OpenResultsRunnable on the fragment's handler
 * 500 ms later and keeps that task in pendingRunnable.
 */
package app.ralvelor;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

import ui.programs.ProgramViewModel;

/**
 * Records the completed session and opens the result screen after a short delay.
 */
public final class SessionCompletedRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public SessionCompletedRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).listenLayout.relativeRoot.animate().alpha(1.0F);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).cameraLayout.rlCameraPreview.animate().alpha(0.0F);
      Bundle bundle = new Bundle();
      ProgramsInformation info = fragment.programInfo;
      Intrinsics.checkNotNull(info);
      // getProgramCode needs non-null program info, which is checked just above.
      bundle.putString("ProgramName", fragment.getProgramCode(info));
      info = fragment.programInfo;
      Integer count;
      if (info != null) {
         count = info.getCount();
      } else {
         count = null;
      }

      Intrinsics.checkNotNull(count);
      // The stored count is shifted by one. A program info count of 2 is logged as "3", and the
      // value is kept as a string.
      bundle.putString("SessionCount", String.valueOf(count + 1));
      ProgramViewModel viewModel = fragment.createViewModel();
      viewModel.saveBundle(bundle, "SessionCompleted");
      OpenResultsRunnable openResults = new OpenResultsRunnable(fragment);
      fragment.pendingRunnable = openResults;
      Handler handler = fragment.handler;
      Intrinsics.checkNotNull(openResults);
      // The results screen opens half a second after the event is saved, giving the fade
      // animations above time to run.
      handler.postDelayed(openResults, 500L);
   }
}
