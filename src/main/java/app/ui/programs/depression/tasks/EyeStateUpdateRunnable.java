/*
 * Applies one eye-tracking update to the fragment's shared state and drives its gaze-based logic.
 * It stores the latest EyeData. When pre- or post-session recording flags are set, it forwards the
 * update with the head pose to the view model. It ends a pending progress check once either eye
 * value is positive, and shows the listening stage on the first update of type 1. It then reacts
 * to gaze changes according to currentState: it posts EyeLostRunnable while waiting, sets one-shot
 * peek or wander flags in the listening and done states, and clears those flags in any other
 * state.
 */
package app.ui.programs.depression.tasks;

import android.app.Activity;
import android.util.Log;

import ui.programs.ProgramViewModel;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EyeStateUpdateRunnable implements Runnable {
    public final FragmentDepression fragment;
    public final EyeData state;
    public final HeadPose headPose;
    /**
     * Event kind from the tracker. Only the value 1 can trigger the first listening stage.
     */
    public final int eventType;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        EyeData state = this.state;
        HeadPose headPose = this.headPose;
        int eventType = this.eventType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.currentEyeData = state;
        Intrinsics.checkNotNullParameter("UMDataUpdate", "tag");
        Intrinsics.checkNotNullParameter("StateUpdate", "message");
        // preDataEnabled is switched by MarkAudioReadyCoroutine and MarkAudioNotReadyCoroutine.
        // headPose and state must be non-null here, or checkNotNull throws.
        if (fragment.preDataEnabled) {
            Intrinsics.checkNotNullParameter("UpdateData", "tag");
            Intrinsics.checkNotNullParameter("updatePreData ", "message");
            ProgramViewModel programViewModel = fragment.createViewModel();
            Intrinsics.checkNotNull(headPose);
            Intrinsics.checkNotNull(state);
            programViewModel.updatePreData(headPose, state, "Depression");
        }

        // This check is independent of the one above, so one update is sent to both updatePreData
        // and updatePostData when both flags are set.
        if (fragment.endAudioRequested) {
            Intrinsics.checkNotNullParameter("UpdateData", "tag");
            Intrinsics.checkNotNullParameter("updatePostData ", "message");
            ProgramViewModel programViewModel = fragment.createViewModel();
            Intrinsics.checkNotNull(headPose);
            Intrinsics.checkNotNull(state);
            programViewModel.updatePostData(headPose, state, "Depression");
        }

        // A running progress check ends on the first update where primary or secondary is
        // positive, and that snapshot is kept in storedEyeData. For example, primary 0 with
        // secondary 3 ends it, while 0 and 0 keeps it running. A null state makes checkNotNull
        // throw.
        if (fragment.progressRunning) {
            Intrinsics.checkNotNull(fragment.currentEyeData);
            if (fragment.currentEyeData.primary > 0) {
                fragment.storedEyeData = fragment.currentEyeData;
                fragment.progressRunning = false;
            } else {
                Intrinsics.checkNotNull(fragment.currentEyeData);
                if (fragment.currentEyeData.secondary > 0) {
                    fragment.storedEyeData = fragment.currentEyeData;
                    fragment.progressRunning = false;
                }
            }
        }

        // the first eye detection starts the listening stage
        if (!fragment.listenStageShown && eventType == 1) {
            fragment.listenStageShown = true;
            fragment.showListenStage();
            Log.e("UMDataUpdate", "playMediaPlayer");
            Log.e("eyeUpdate", "eyeDetected");
        }
        // The lost-gaze path proceeds only when the progress check has finished, no loss has been
        // sent yet, the gaze has changed and an attempt has started.
        if (fragment.currentState == fragment.stateWaiting) {
            if ((fragment.progressRunning || fragment.eyeLostSent) || !fragment.hasGazeChanged() || !fragment.progressStarted) {
                return;
            }

            fragment.currentState = 0;
            // eyeLostSent is set before posting and is not cleared in this runnable, so one
            // waiting stage posts at most one EyeLostRunnable.
            fragment.eyeLostSent = true;
            Log.e("eyeUpdate", "eyeLost");
            Activity activity = fragment.activity;
            Intrinsics.checkNotNull(activity);
            // Posted through runOnUiThread because EyeLostRunnable changes views.
            activity.runOnUiThread(new EyeLostRunnable(fragment));
        } else if (fragment.currentState == fragment.stateListening) {
            // The first gaze change in the listening state sets peekedFlag and logs it. Because
            // both checks below require peekedFlag to be false, no further peek is logged once it
            // is set.
            if (fragment.hasGazeChanged() && !fragment.peekedFlag) {
                fragment.peekedFlag = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:"),
                        fragment.peekedFlag, "FLAGS");
            }

            if (!fragment.hasGazeChanged() || fragment.peekedFlag) {
                return;
            }

            fragment.peekedFlag = true;
            GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:"),
                    fragment.peekedFlag, "FLAGS");
        } else if (fragment.currentState == fragment.stateDone) {
            // If hasGazeChanged reports true on both calls, a single update sets the left flag and
            // then the right flag.
            if (fragment.hasGazeChanged() && !fragment.wanderLeftFlag) {
                fragment.wanderLeftFlag = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:"),
                        fragment.wanderLeftFlag, "FLAGS");
            }

            if (fragment.hasGazeChanged() && !fragment.wanderRightFlag) {
                fragment.wanderRightFlag = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:"),
                        fragment.wanderRightFlag, "FLAGS");
            }

            // The combined wander entry is logged only after both sides are flagged, and
            // wanderBothFlag limits it to once.
            if (!fragment.wanderLeftFlag || !fragment.wanderRightFlag || fragment.wanderBothFlag) {
                return;
            }

            fragment.wanderBothFlag = true;
            GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:"),
                    fragment.wanderBothFlag, "FLAGS");
        } else {
            // Any other state clears all four flags, so a later listening or done stage can log
            // them again.
            fragment.peekedFlag = false;
            fragment.wanderBothFlag = false;
            fragment.wanderLeftFlag = false;
            fragment.wanderRightFlag = false;
        }

    }

    public EyeStateUpdateRunnable(FragmentDepression fragment, EyeData state, HeadPose headPose, int eventType) {
        this.fragment = fragment;
        this.state = state;
        this.headPose = headPose;
        this.eventType = eventType;
    }
}
