/*
 * Applies one tracking sample to the fatigue fragment each time it runs. The sample's head pose
 * and eye data go to the view model as pre data while a question is asked, and as post data while
 * the end audio plays. It also keeps qualifying eye data while the timer is active, and starts
 * listening when the sample's phase is 1. It then acts on the fragment's own phase. A look-away in
 * the eye-track phase posts LookedAwayTask to the UI thread once. The welcome and end phases log
 * peek and wander flags, and any other phase clears those flags.
 */
package app.ralvatra.session.tasks2;

import android.app.Activity;
import android.util.Log;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.programs.ProgramViewModel;

public final class UpdateDataRunnable implements Runnable {
    public final FatigueFragment fragment;
    /**
     * Eye data captured with this sample; it becomes the fragment's currentEyeData when the task
     * runs.
     */
    public final EyeData sensorData;
    public final HeadPose sample;
    /**
     * Phase delivered with the sample. Only the value 1 is checked here, to start listening, and
     * it is separate from the fragment's own phase field.
     */
    public final int phase;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        EyeData eyeDataValues = this.sensorData;
        HeadPose headPose = this.sample;
        int phase = this.phase;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.currentEyeData = eyeDataValues;
        Intrinsics.checkNotNullParameter("UMDataUpdate", "tag");
        Intrinsics.checkNotNullParameter("StateUpdate", "message");

        // The pre and post branches can both run on the same sample when both flags are set. Each
        // needs a non-null head pose and eye data, or its checks throw.
        if (fragment.isQuestionAsked) {
            Intrinsics.checkNotNullParameter("UpdateData", "tag");
            Intrinsics.checkNotNullParameter("updatePreData ", "message");
            ProgramViewModel viewModel = fragment.createViewModel();
            Intrinsics.checkNotNull(headPose);
            Intrinsics.checkNotNull(eyeDataValues);
            viewModel.updatePreData(headPose, eyeDataValues, "Fatigue");
        }

        if (fragment.endAudioPlaying) {
            Intrinsics.checkNotNullParameter("UpdateData", "tag");
            Intrinsics.checkNotNullParameter("updatePostData ", "message");
            ProgramViewModel viewModel = fragment.createViewModel();
            Intrinsics.checkNotNull(headPose);
            Intrinsics.checkNotNull(eyeDataValues);
            viewModel.updatePostData(headPose, eyeDataValues, "Fatigue");
        }

        // Keep the first eye data in which either value is positive
        if (fragment.timerActive) {
            // This is the eye data stored at the start of this run, so a null sample throws here
            // while the timer is active.
            EyeData eyeData = fragment.currentEyeData;
            Intrinsics.checkNotNull(eyeData);
            // For example, counts of 0 and 3 store the sample and stop the timer, while 0 and 0
            // leave the timer running for the next sample.
            if (eyeData.leftCount > 0 || eyeData.rightCount > 0) {
                fragment.storedEyeData = fragment.currentEyeData;
                fragment.timerActive = false;
            }
        }

        if (!fragment.isListening && phase == 1) {
            // isListening is set before startListening, so later samples with phase 1 do not start
            // listening again while the flag stays true.
            fragment.isListening = true;
            fragment.startListening();
            Log.e("UMDataUpdate", "playMediaPlayer");
        }

        if (fragment.phase == fragment.PHASE_EYE_TRACK) {
            // Any one of four conditions skips the look-away handling: the timer still running, a
            // look-away already handled, the user not looking away, or lookedAway cleared as
            // StartProgramRunnable does.
            if (fragment.timerActive || fragment.lookAwayHandled || !fragment.isUserLookingAway() || !fragment.lookedAway) {
                return;
            }
            // Phase and lookAwayHandled change before the UI task is posted, so samples that
            // arrive before that task runs cannot post it again.
            fragment.phase = 0;
            fragment.lookAwayHandled = true;
            Activity activity = fragment.activity;
            // The activity is needed to reach the UI thread; a null activity throws here after the
            // phase and flag have already changed.
            Intrinsics.checkNotNull(activity);
            activity.runOnUiThread(new LookedAwayTask(fragment));
        }

        // Peek flags: left first, then right
        else if (fragment.phase == fragment.PHASE_WELCOME) {
            if(fragment.isUserLookingAway() && !fragment.isRunning){
                fragment.isRunning = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:"), fragment.isRunning, "FLAGS");
            }
            if(fragment.isUserLookingAway() && !fragment.isRunning){
                fragment.isRunning = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:"), fragment.isRunning, "FLAGS");
            }
        }

        // Wander flags: left, right, then both once the first two are set
        else if (fragment.phase == fragment.PHASE_END) {
            if(fragment.isUserLookingAway() && !fragment.isPaused){
                fragment.isPaused = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:"), fragment.isPaused, "FLAGS");
            }
            if(fragment.isUserLookingAway() && !fragment.isStarted){
                fragment.isStarted = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:"), fragment.isStarted, "FLAGS");
            }
            if(fragment.isPaused && fragment.isStarted && !fragment.isStopped){
                fragment.isStopped = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:"), fragment.isStopped, "FLAGS");
            }
        } else {
            // Leaving the welcome and end phases resets all four flags, so each flag can be logged
            // again the next time its phase is entered.
            fragment.isRunning = false;
            fragment.isStopped = false;
            fragment.isPaused = false;
            fragment.isStarted = false;
        }
    }

    public UpdateDataRunnable(FatigueFragment fragment, EyeData sensorData, HeadPose sample, int phase) {
        this.fragment = fragment;
        this.sensorData = sensorData;
        this.sample = sample;
        this.phase = phase;
    }
}
