/*
 * Takes one tracking update. It stores the new eye data, launches UpdateDataCoroutine on the
 * global scope to save pre or post data, keeps a snapshot of the eye data once the timer has
 * finished, and starts the listen phase on the first state value of 1. It then checks iris
 * movement against the current stage, either starting the looked-away flow or logging peek and
 * wander flags.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.app.Activity;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import app.util.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

public final class StateUpdateTask implements Runnable {

    public final FragmentTrauma fragment;
    /**
     * Eye data from this update. It is stored on the fragment and also handed to
     * UpdateDataCoroutine.
     */
    public final EyeData state;
    /**
     * Head pose from this update. It is only passed on to UpdateDataCoroutine.
     */
    public final HeadPose data;
    /**
     * State code from this update. Only the value 1 is acted on, to start the listen phase.
     */
    public final int stateValue;

    public StateUpdateTask(FragmentTrauma fragment, EyeData state, HeadPose data, int stateValue) {
        this.fragment = fragment;
        this.state = state;
        this.data = data;
        this.stateValue = stateValue;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        // currentEyeData is set before the snapshot check below, so that check reads this update's
        // data.
        f.currentEyeData = state;
        GeneralUtils.showLogD("UMDataUpdate", "StateUpdate");
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDataCoroutine(f, data, state, null));

        // While tickingDone is set, the first update with a left or right count above zero is kept
        // in storedEyeData and tickingDone clears. For example, left 0 and right 0 keeps waiting,
        // while left 0 and right 2 is stored.
        if (f.tickingDone) {
            EyeData current = f.currentEyeData;
            Intrinsics.checkNotNull(current);

            if (current.leftCount <= 0) {
                EyeData latest = f.currentEyeData;
                Intrinsics.checkNotNull(latest);
                if (latest.rightCount > 0) {
                    f.storedEyeData = f.currentEyeData;
                    f.tickingDone = false;
                }
            } else {
                f.storedEyeData = f.currentEyeData;
                f.tickingDone = false;
            }
        }

        Log.e("MyUMState", String.valueOf(stateValue));

        // listenPhase latches, so startListenPhase runs only once even if many updates report
        // state 1.
        if (!f.listenPhase && stateValue == 1) {
            f.listenPhase = true;
            f.startListenPhase();
            Log.e("UMDataUpdate", "playMediaPlayer");
        }

        // Each gaze flag is logged only once until the stage changes
        int stage = f.currentStage;
        if (stage == f.stageListen) {
            // The looked-away flow starts only when tickingDone and timerActive are both false,
            // the iris moved, and lookingAway is set. The stage goes to 0 and timerActive is set
            // first, so later updates skip this branch.
            if (!f.tickingDone && !f.timerActive && f.isIrisMoved() && f.lookingAway) {
                f.currentStage = 0;
                f.timerActive = true;

                Activity activity = f.activity;
                Intrinsics.checkNotNull(activity);
                // The follow-up runs through runOnUiThread on the host activity. A null activity
                // throws here, after the stage and timer flag have already changed.
                activity.runOnUiThread(new LookedAwayRunnable(f));
            }
        } else if (stage == f.stageWelcome) {
            if (f.isIrisMoved() && !f.stageDone) {
                f.stageDone = true;
                StringBuilder b = GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:");
                GeneralUtils.logErrorFlag(b, f.stageDone, "FLAGS");
            }
            if (f.isIrisMoved() && !f.stageDone) {
                f.stageDone = true;
                StringBuilder b = GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:");
                GeneralUtils.logErrorFlag(b, f.stageDone, "FLAGS");
            }
        } else if (stage == f.stageTrack) {
            if (f.isIrisMoved() && !f.introShown) {
                f.introShown = true;
                StringBuilder b = GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:");
                GeneralUtils.logErrorFlag(b, f.introShown, "FLAGS");
            }
            if (f.isIrisMoved() && !f.listenStarted) {
                f.listenStarted = true;
                StringBuilder b = GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:");
                GeneralUtils.logErrorFlag(b, f.listenStarted, "FLAGS");
            }
            // The combined wander flag is logged only once both the left and right flags are set,
            // whether in this update or in earlier ones.
            if (f.introShown && f.listenStarted && !f.trackingStarted) {
                f.trackingStarted = true;
                StringBuilder b = GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:");
                GeneralUtils.logErrorFlag(b, f.trackingStarted, "FLAGS");
            }
        } else {
            // Any stage other than these three clears all four flags, so each can be logged again
            // when a tracked stage returns.
            f.stageDone = false;
            f.trackingStarted = false;
            f.listenStarted = false;
            f.introShown = false;
        }
    }
}
