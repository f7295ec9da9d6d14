/*
 * Applies one eye and head update. It stores the EyeData and hands both readings to an
 * UpdateDataCoroutine in GlobalScope. While the timer runs, it captures a shifted reading, and a
 * stateCode of 1 starts the listen phase. It then branches on currentState, which may post
 * LookedAwayRunnable to the UI thread.
 */
package app.ralvatra.session;

import android.app.Activity;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import app.util.GeneralUtils;

import kotlinx.coroutines.GlobalScope;

public final class UmStateUpdateRunnable implements Runnable {
    public final ExamAnxietyFragment owner;
    public final EyeData state;
    public final HeadPose update;
    /**
     * Only the value 1 has an effect here: it starts the listen phase while listenStarted is still
     * false.
     */
    public final int stateCode;

    @Override
    public final void run() {
        final ExamAnxietyFragment owner = this.owner;
        final EyeData state = this.state;
        final HeadPose update = this.update;
        final int stateCode = this.stateCode;

        owner.currentEyeData = state;
        // A GlobalScope launch is not tied to the fragment's coroutineScope. So the update
        // coroutine is not cancelled when that scope is.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDataCoroutine(owner, update, state, null));
        // While the timer runs, keep the first reading that shows a gaze or head shift.
        if (owner.timerRunning) {
            EyeData eyeData = owner.currentEyeData;
            // A positive leftCount or rightCount stores the reading and stops the capture. For
            // example, with leftCount 0 and rightCount 2, the else branch stores it.
            if (eyeData.leftCount > 0) {
                owner.storedEyeData = owner.currentEyeData;
                owner.timerRunning = false;
            } else {
                eyeData = owner.currentEyeData;
                if (eyeData.rightCount > 0) {
                    owner.storedEyeData = owner.currentEyeData;
                    owner.timerRunning = false;
                }
            }
        }

        Log.e("MyUMState", String.valueOf(stateCode));
        StringBuilder builder;
        // Once listenStarted is set, later updates with stateCode 1 skip this block.
        if (!owner.listenStarted && stateCode == 1) {
            owner.listenStarted = true;
            owner.startListenPhase();
            Log.e("UMDataUpdate", "playMediaPlayer");
        }

        // Each state raises its flags once and logs them; any other state clears them.
        int currentState = owner.currentState;
        if (currentState == owner.stateListening) {
            // All four conditions must hold: the capture timer has stopped, pendingFlagC is clear,
            // the gaze has shifted and StartLaughRunnable has set lookedAway. Setting pendingFlagC
            // blocks further posts from this branch while it stays set.
            if (!owner.timerRunning && !owner.pendingFlagC && owner.hasGazeShifted() && owner.lookedAway) {
                owner.currentState = 0;
                owner.pendingFlagC = true;
                Activity activity = owner.activity;
                activity.runOnUiThread(new LookedAwayRunnable(owner));
            }
        } else if (currentState == owner.stateWelcome) {
            if (owner.hasGazeShifted() && !owner.pendingFlagY) {
                owner.pendingFlagY = true;
                builder = GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:");
                GeneralUtils.logErrorFlag(builder, owner.pendingFlagY, "FLAGS");
            }

            if (owner.hasGazeShifted() && !owner.pendingFlagY) {
                owner.pendingFlagY = true;
                builder = GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:");
                GeneralUtils.logErrorFlag(builder, owner.pendingFlagY, "FLAGS");
            }
        } else if (currentState == owner.stateCalibrated) {
            // pendingFlagV and pendingFlagW are checked separately. So with a gaze shift and no
            // flags set, one update sets V, then W, then X, and logs three times.
            if (owner.hasGazeShifted() && !owner.pendingFlagV) {
                owner.pendingFlagV = true;
                builder = GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:");
                GeneralUtils.logErrorFlag(builder, owner.pendingFlagV, "FLAGS");
            }

            if (owner.hasGazeShifted() && !owner.pendingFlagW) {
                owner.pendingFlagW = true;
                builder = GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:");
                GeneralUtils.logErrorFlag(builder, owner.pendingFlagW, "FLAGS");
            }

            if (owner.pendingFlagV && owner.pendingFlagW && !owner.pendingFlagX) {
                owner.pendingFlagX = true;
                builder = GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:");
                GeneralUtils.logErrorFlag(builder, owner.pendingFlagX, "FLAGS");
            }
        } else {
            // pendingFlagC is not cleared here, so a pending look-away stays blocked while other
            // states run.
            owner.pendingFlagY = false;
            owner.pendingFlagX = false;
            owner.pendingFlagV = false;
            owner.pendingFlagW = false;
        }

    }

    public UmStateUpdateRunnable(ExamAnxietyFragment owner, EyeData state, HeadPose update, int stateCode) {
        this.owner = owner;
        this.state = state;
        this.update = update;
        this.stateCode = stateCode;
    }
}
