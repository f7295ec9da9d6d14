/*
 * Runnable that handles one eye-tracking sample together with its head pose and a state code. It
 * stores the sample on the fragment and passes it to the view model as pre-session or post-session
 * data, depending on welcomeDone and endAudioDone. It ends a running countdown once either eye
 * count is positive, shows the listen prompt when the state is 1 and the prompt has not been shown
 * yet, and then branches on the fragment's phase. The tracking phase may post LookedAwayTask, the
 * idle and done phases set and log drift flags once, and any other phase clears those flags.
 */
package app.ralvatra.session.tasks;

import android.app.Activity;
import android.util.Log;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import ui.programs.ProgramViewModel;
import app.util.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles an eye-data update. Saves pre/post data, drives state transitions, and logs debug flags.
 */
public final class UmDataUpdateTask implements Runnable {
    public final StressSessionFragment fragment;
    public final EyeData sample;
    public final HeadPose snapshot;
    public final int state;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      EyeData sample = this.sample;
      HeadPose snapshot = this.snapshot;
      int state = this.state;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.currentEyeData = sample;
      // The two flags are checked separately, so when both are set one sample is recorded as both
      // pre and post data. The pose and sample must be non-null in either case.
      if (fragment.welcomeDone) {
        ProgramViewModel createViewModel = fragment.createViewModel();
        Intrinsics.checkNotNull(snapshot);
        Intrinsics.checkNotNull(sample);
        createViewModel.updatePreData(snapshot, sample, "Anxiety");
      }
      if (fragment.endAudioDone) {
        ProgramViewModel createViewModel2 = fragment.createViewModel();
        Intrinsics.checkNotNull(snapshot);
        Intrinsics.checkNotNull(sample);
        createViewModel2.updatePostData(snapshot, sample, "Anxiety");
      }
      if (fragment.countdownRunning) {
        EyeData eyeData = fragment.currentEyeData;
        Intrinsics.checkNotNull(eyeData);
        // The countdown ends on the first sample with a positive left or right count. For example,
        // leftCount 0 with rightCount 3 stores the sample and clears countdownRunning, while both
        // at 0 leave it running.
        if (eyeData.leftCount <= 0) {
          EyeData eyeData2 = fragment.currentEyeData;
          Intrinsics.checkNotNull(eyeData2);
          if (eyeData2.rightCount > 0) {
            fragment.storedEyeData = fragment.currentEyeData;
            fragment.countdownRunning = false;
          }
        } else {
          fragment.storedEyeData = fragment.currentEyeData;
          fragment.countdownRunning = false;
        }
      }
      // listenPromptShown is set before showListenPrompt, so the prompt is shown at most once by
      // this path. StartListenClickListener may already have set the flag.
      if (!fragment.listenPromptShown && state == 1) {
        fragment.listenPromptShown = true;
        fragment.showListenPrompt();
        Log.e("UMDataUpdate", "playMediaPlayer");
      }
      int phase = fragment.phase;
      if (phase == fragment.phaseTracking) {
        // LookedAwayTask is posted only when no countdown runs, listenPromptDone is clear, the
        // eyes drift and recovery is on. Setting phase 0 and listenPromptDone first makes later
        // samples return before posting it again.
        if (fragment.countdownRunning || fragment.listenPromptDone || !fragment.isEyeDrifting() || !fragment.recoveringFromLookAway) {
          return;
        }
        fragment.phase = 0;
        fragment.listenPromptDone = true;
        Activity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        activity.runOnUiThread(new LookedAwayTask(fragment));
        return;
      }
      if (phase == fragment.phaseIdle) {
        // peekedFlag limits this log to once per idle stretch. Neither the tracking, idle nor done
        // branch clears it; only a sample in some other phase resets it.
        if (fragment.isEyeDrifting() && !fragment.peekedFlag) {
          fragment.peekedFlag = true;
          StringBuilder base = GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:");
          GeneralUtils.logErrorFlag(base, fragment.peekedFlag, "FLAGS");
        }
        if (!fragment.isEyeDrifting() || fragment.peekedFlag) {
          return;
        }
        fragment.peekedFlag = true;
        StringBuilder base2 = GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:");
        GeneralUtils.logErrorFlag(base2, fragment.peekedFlag, "FLAGS");
        return;
      }
      if (phase == fragment.phaseDone) {
        // Each wander flag is set and logged only while clear. wanderBothFlag is logged once, and
        // only after the left and right flags are both set.
        if (fragment.isEyeDrifting() && !fragment.wanderLeftFlag) {
          fragment.wanderLeftFlag = true;
          StringBuilder base3 = GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:");
          GeneralUtils.logErrorFlag(base3, fragment.wanderLeftFlag, "FLAGS");
        }
        if (fragment.isEyeDrifting() && !fragment.wanderRightFlag) {
          fragment.wanderRightFlag = true;
          StringBuilder base4 = GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:");
          GeneralUtils.logErrorFlag(base4, fragment.wanderRightFlag, "FLAGS");
        }
        if (!fragment.wanderLeftFlag || !fragment.wanderRightFlag || fragment.wanderBothFlag) {
          return;
        }
        fragment.wanderBothFlag = true;
        StringBuilder base5 = GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:");
        GeneralUtils.logErrorFlag(base5, fragment.wanderBothFlag, "FLAGS");
        return;
      }
      // Any phase other than tracking, idle or done clears all four flags, so each can be set and
      // logged again. An example is -1 from StartMonitorTask when it matches none of those three.
      fragment.peekedFlag = false;
      fragment.wanderBothFlag = false;
      fragment.wanderLeftFlag = false;
      fragment.wanderRightFlag = false;
    }

    public UmDataUpdateTask(StressSessionFragment stressSessionFragment, EyeData eyeData, HeadPose headPose, int state) {
      this.fragment = stressSessionFragment;
      this.sample = eyeData;
      this.snapshot = headPose;
      this.state = state;
    }
}
