/*
 * Applies one tracking sample to the fragment's shared state. It stores the eye data, sends the
 * sample to the view model in a GlobalScope coroutine, and stops the timer once either eye count
 * is positive. On step 1 it starts the listen phase one time. It then branches on state:
 * STATE_ACTIVE may calibrate and post LookedAwayRunnable to the UI thread, STATE_IDLE and
 * STATE_DONE set flags and log them, and any other state clears those flags.
 */
package app.ralvelor;

import android.app.Activity;
import android.util.Log;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import app.support.coroutines.CoroutineHelpers;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.GlobalScope;

public final class StateUpdateRunnable implements Runnable {
    public final RalveLorFragment fragment;
    public final int step;
    public final EyeData counts;
    public final HeadPose snapshot;

    public StateUpdateRunnable(RalveLorFragment ralveLorFragment, EyeData eyeData, HeadPose headPose, int i) {
        this.fragment = ralveLorFragment;
        this.counts = eyeData;
        this.snapshot = headPose;
        this.step = i;
    }

    @Override
    public final void run() {

        boolean flag;
        RalveLorFragment ralveLorFragment = this.fragment;
        EyeData counts = this.counts;
        HeadPose headPose = this.snapshot;
        int i = this.step;
        KProperty<Object>[] properties = RalveLorFragment.delegatedProperties;

        Intrinsics.checkNotNullParameter(ralveLorFragment, "this$0");
        ralveLorFragment.currentEyeData = counts;
        Intrinsics.checkNotNullParameter("UMDataUpdate", "tag");
        Intrinsics.checkNotNullParameter("StateUpdate", "message");
        // GlobalScope is not tied to the fragment, so the update can still run after the fragment
        // is gone; it captures the fragment and this sample.
        CoroutineHelpers.launch(GlobalScope.INSTANCE, null, null, new UpdateDataCoroutine(ralveLorFragment, headPose, counts, null), 3, null);
        // For example, leftCount 0 with rightCount 2 stores the sample and stops the timer, while
        // 0 and 0 leave the timer running for the next sample.
        if (ralveLorFragment.isTimerRunning) {
            EyeData eyeData = ralveLorFragment.currentEyeData;
            Intrinsics.checkNotNull(eyeData);
            if (!(eyeData.leftCount > 0)) {
                eyeData = ralveLorFragment.currentEyeData;
                Intrinsics.checkNotNull(eyeData);
                if (eyeData.rightCount > 0) {
                    ralveLorFragment.storedEyeData = ralveLorFragment.currentEyeData;
                    ralveLorFragment.isTimerRunning = false;
                }
            } else {
                ralveLorFragment.storedEyeData = ralveLorFragment.currentEyeData;
                ralveLorFragment.isTimerRunning = false;
            }
        }
        // The listen phase starts on the first step-1 sample only, because listening is set before
        // showListenPhase is called.
        if (!ralveLorFragment.listening && i == 1) {
            ralveLorFragment.listening = true;
            ralveLorFragment.showListenPhase();
            Log.e("UMDataUpdate", "playMediaPlayer");
        }
        int i2 = ralveLorFragment.state;
        int i3 = ralveLorFragment.STATE_ACTIVE;
        StringBuilder stringBuilder;
        if (i2 == i3) {
            // Calibration happens only once, since isCalibrated is set true below. The state then
            // becomes 0, so later samples take whichever branch matches 0.
            if (!ralveLorFragment.isTimerRunning && !ralveLorFragment.isCalibrated && ralveLorFragment.isTracking() && ralveLorFragment.userDetected) {
                ralveLorFragment.state = 0;
                ralveLorFragment.isCalibrated = true;
                Activity activity = ralveLorFragment.activity;
                Intrinsics.checkNotNull(activity);
                // The follow-up is posted through runOnUiThread, and a null activity throws here.
                activity.runOnUiThread((Runnable) new LookedAwayRunnable(ralveLorFragment));
            }
            // Returning here means an active-state sample never reaches the shared log call at the
            // end.
            return;
        } else if (i2 == ralveLorFragment.STATE_IDLE) {
            // Each peek/wander event is logged only once until the state changes
            if (ralveLorFragment.isTracking() && !ralveLorFragment.isBusy) {
                // The flag is set before logging, so the log records the new value true.
                ralveLorFragment.isBusy = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:"), ralveLorFragment.isBusy, "FLAGS");
            }
            if (ralveLorFragment.isTracking()) {
                if (ralveLorFragment.isBusy) {
                    return;
                }
                ralveLorFragment.isBusy = true;
                stringBuilder = GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:");
                flag = ralveLorFragment.isBusy;
            } else {
                return;
            }
        } else if (i2 != ralveLorFragment.STATE_DONE) {
            // Any state other than the three named ones clears all four flags, which allows the
            // idle and done branches to log again later.
            ralveLorFragment.isBusy = false;
            ralveLorFragment.isStopped = false;
            ralveLorFragment.isReady = false;
            ralveLorFragment.isPaused = false;
            return;
        } else {
            // Left and right wander are set and logged independently, each one time per flag
            // cycle.
            if (ralveLorFragment.isTracking() && !ralveLorFragment.isReady) {
                ralveLorFragment.isReady = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:"), ralveLorFragment.isReady, "FLAGS");
            }
            if (ralveLorFragment.isTracking() && !ralveLorFragment.isPaused) {
                ralveLorFragment.isPaused = true;
                GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:"), ralveLorFragment.isPaused, "FLAGS");
            }
            // For example, the first tracking sample in STATE_DONE sets isReady and isPaused and
            // logs each one, then passes this check, sets isStopped and logs "both". Later samples
            // log nothing until another state clears the flags.
            if (!ralveLorFragment.isReady || !ralveLorFragment.isPaused || ralveLorFragment.isStopped) {
                return;
            }

            ralveLorFragment.isStopped = true;
            stringBuilder = GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:");
            flag = ralveLorFragment.isStopped;
        }

        // This one call logs whichever bundle and flag the idle or done branch chose.
        GeneralUtils.logErrorFlag(stringBuilder, flag, "FLAGS");

    }
}
