/*
 * Runnable that moves the screen to the end of a session. The listen layout fades in and the
 * camera container fades out. The end audio for the current screen name and program count plays,
 * and a "SessionCompleted" bundle with the program code and session number is saved through the
 * view model.
 */
package app.ralvatra.session.tasks;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** Transition UI to completion state. */
  public final class SessionCompletedTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).listenLayout.relativeRoot.animate().alpha(1.0f);
      ViewDataBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      ((ContentBindingImpl) binding2).cameraLayout.rlCameraPreview.animate().alpha(0.0f);
      // The end audio path is required. A missing audio catalog leaves message null, and
      // checkNotNull throws before playback.
      AudioPathProvider audioPathProvider = fragment.audioCatalog;
      String message = null;
      if (audioPathProvider != null) {
        String screenName = fragment.screenName;
        ProgramsInformation programInfo = fragment.programInfo;
        Intrinsics.checkNotNull(programInfo);
        message = audioPathProvider.getAllEndAudio(screenName, programInfo.getCount());
      }
      Intrinsics.checkNotNull(message);
      fragment.playAudio(message);
      Bundle bundle = new Bundle();
      ProgramsInformation programInfo2 = fragment.programInfo;
      Intrinsics.checkNotNull(programInfo2);
      bundle.putString("ProgramName", fragment.getProgramCode(programInfo2));
      ProgramsInformation programInfo3 = fragment.programInfo;
      Integer count = null;
      if (programInfo3 != null) {
        count = programInfo3.getCount();
      }
      Intrinsics.checkNotNull(count);
      // SessionCount is one more than the program's stored count, so a count of 2 is logged as
      // "3". A null programInfo or count throws instead.
      bundle.putString("SessionCount", String.valueOf(count.intValue() + 1));
      fragment.createViewModel().saveBundle(bundle, "SessionCompleted");
    }

    public SessionCompletedTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
