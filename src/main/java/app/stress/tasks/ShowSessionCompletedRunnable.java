/*
 * Shows the end-of-session state. It reveals relativeRoot, fades out the camera preview, hides the
 * intro scroll view and plays the closing clip chosen by the program count. It then saves a
 * SessionCompleted bundle holding the program code and a one-based session count.
 */
package app.stress.tasks;

import android.os.Bundle;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSessionCompletedRunnable implements Runnable {
   public final StressFragment fragment;

   public ShowSessionCompletedRunnable(StressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      StressFragment current = this.fragment;
      ProgramsInformation info = null;
      ViewDataBinding binding = current.binding;
      // Each view step rereads the binding and throws if it is null.
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).listenLayout.relativeRoot.animate().alpha(1.0F);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).cameraLayout.rlCameraPreview.animate().alpha(0.0F);
      binding = current.binding;
      Intrinsics.checkNotNull(binding);
      ScrollView introParent = ((ContentBindingImpl)binding).emojiLayout.svIntroParent;
      Intrinsics.checkNotNullExpressionValue(introParent, "getViewDataBinding()!!.l…ntroduction.svIntroParent");
      // The intro scroll view is removed from the layout with setGone, not just faded.
      CameraUtils.setGone(introParent);
      StressAudioPaths audioPaths = current.audioPaths;
      // Stays null when audioPaths is null, and the checkNotNull below then throws before
      // playback.
      String endAudio = null;
      if (audioPaths != null) {
         String lang = current.screenName;
         ProgramsInformation program = current.programInfo;
         Intrinsics.checkNotNull(program);
         // getCount() 9 selects all-end-10.mp3, and any other count selects all-end-2-9.mp3.
         endAudio = audioPaths.getAllEndAudio(lang, program.getCount());
      }

      Intrinsics.checkNotNull(endAudio);
      current.playAudio(endAudio);
      Bundle bundle = new Bundle();
      info = current.programInfo;
      Intrinsics.checkNotNull(info);
      // getProgramCode derives the program name from the same programInfo.
      bundle.putString("ProgramName", current.getProgramCode(info));
      info = current.programInfo;
      Integer count = null;
      if (info != null) {
         count = info.getCount();
      }

      Intrinsics.checkNotNull(count);
      // The count is stored one-based as a string, so getCount() 4 is saved as "5".
      bundle.putString("SessionCount", String.valueOf(count.intValue() + 1));
      current.createViewModel().saveBundle(bundle, "SessionCompleted");
   }
}
