/*
 * Runnable that applies one eye-tracking update to the fragment. It stores the EyeData, launches
 * UpdateDataCoroutine on GlobalScope to forward the readings to the view model, and then acts on
 * the fragment's state. While the timer runs, a reading with a positive eye count is kept and
 * stops the timer. A stateCode of 1 starts listening once, and the peeking and wandering states
 * each log their flags once until another state clears them.
 */
package app.stress.tasks;

import android.app.Activity;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.GeneralUtils;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

/**
 * Handles EyeData updates and adjusts tracking state accordingly.
 */
public final class StressStateUpdateTask implements Runnable {
    private final StressFragment fragment;
    private final EyeData updateInfo;
    private final HeadPose dataInfo;
    private final int stateCode;

    public StressStateUpdateTask(StressFragment fragment, EyeData updateInfo, HeadPose dataInfo, int stateCode) {
        this.fragment = fragment;
        this.updateInfo = updateInfo;
        this.dataInfo = dataInfo;
        this.stateCode = stateCode;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        this$0.currentRaldeviaEyeData = updateInfo;
        // Hand the new readings to the view model in the background
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDataCoroutine(this$0, dataInfo, updateInfo, null));
        if (this$0.timerRunning) {
            EyeData latest = this$0.currentRaldeviaEyeData;
            Intrinsics.checkNotNull(latest);
            // Either count above zero ends the timer: a left count above 0 is enough, otherwise
            // the right count must be above 0. With both at zero or below the timer keeps running;
            // for example left 0 and right 2 stores the reading and stops it.
            if (latest.leftCount <= 0) {
                EyeData current = this$0.currentRaldeviaEyeData;
                Intrinsics.checkNotNull(current);
                if (current.rightCount > 0) {
                    this$0.storedEyeData = this$0.currentRaldeviaEyeData;
                    this$0.timerRunning = false;
                }
            } else {
                this$0.storedEyeData = this$0.currentRaldeviaEyeData;
                this$0.timerRunning = false;
            }
        }
        Log.e("MyUMState", String.valueOf(stateCode));
        // noOpFlag makes startListening run only on the first update with stateCode 1; later
        // updates only log the code.
        if (!this$0.noOpFlag && stateCode == 1) {
            this$0.noOpFlag = true;
            this$0.startListening();
            Log.e("UMDataUpdate", "playMediaPlayer");
        }
        int state = this$0.trackingState;
        if (state == this$0.stateTracking) {
            // The look-away reset fires only after the timer has stopped, tracking is valid,
            // StartRecordingTask has set userLookedAway and lookAwayHandled is still false.
            if (!this$0.timerRunning && !this$0.lookAwayHandled && this$0.isTrackingValid() && this$0.userLookedAway) {
                // Setting trackingState to 0 and lookAwayHandled before posting keeps later
                // updates from queuing the reset again while it waits for the UI thread.
                this$0.trackingState = 0;
                this$0.lookAwayHandled = true;
                Activity activity = this$0.activity;
                Intrinsics.checkNotNull(activity);
                activity.runOnUiThread(new LookedAwayResetTask(this$0));
            }
        } else {
            StringBuilder builder;
            boolean flag;
            if (state == this$0.statePeeking) {
                if (this$0.isTrackingValid() && !this$0.peekedFlag) {
                    this$0.peekedFlag = true;
                    GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:"), this$0.peekedFlag, "FLAGS");
                }
                // The block above already sets peekedFlag whenever tracking is valid, so this
                // returns in every case except when isTrackingValid changes between the two calls.
                if (!this$0.isTrackingValid() || this$0.peekedFlag) {
                    return;
                }
                this$0.peekedFlag = true;
                builder = GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:");
                flag = this$0.peekedFlag;
            } else {
                if (state != this$0.stateWandering) {
                    // Any other state clears all four peek and wander flags, so re-entering
                    // peeking or wandering logs them again.
                    this$0.peekedFlag = false;
                    this$0.wanderFlag = false;
                    this$0.wanderLeftFlag = false;
                    this$0.wanderRightFlag = false;
                    return;
                }
                if (this$0.isTrackingValid() && !this$0.wanderLeftFlag) {
                    this$0.wanderLeftFlag = true;
                    GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:"), this$0.wanderLeftFlag, "FLAGS");
                }
                if (this$0.isTrackingValid() && !this$0.wanderRightFlag) {
                    this$0.wanderRightFlag = true;
                    GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:"), this$0.wanderRightFlag, "FLAGS");
                }
                // The combined wander log is written only when both side flags are set and
                // wanderFlag is still false; setting wanderFlag then blocks repeats.
                if (!this$0.wanderLeftFlag || !this$0.wanderRightFlag || this$0.wanderFlag) {
                    return;
                }
                this$0.wanderFlag = true;
                builder = GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:");
                flag = this$0.wanderFlag;
            }
            GeneralUtils.logErrorFlag(builder, flag, "FLAGS");
        }
    }
}
