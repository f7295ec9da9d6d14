package app.ralvatra.ui.session.callbacks;

import android.util.Log;

import java.util.Objects;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import ui.programs.ProgramViewModel;

/**
 * Handles one eye-tracking sample. It forwards the sample to the view model while pre- or
 * post-data collection is on. It keeps the first sample with a count and updates movement flags by
 * state.
 */
public final class DataUpdateRunnable implements Runnable {

    public final SleeplessnessFragment owner;
    public final EyeData update;
    public final HeadPose state;
    public final int mode;

    public DataUpdateRunnable(SleeplessnessFragment owner, EyeData update, HeadPose state, int mode) {
        this.owner = owner;
        this.update = update;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        EyeData update = this.update;
        HeadPose state = this.state;
        int mode = this.mode;
        // Stored first, so every check below sees this sample.
        owner.currentEyeData = update;
        // questionPending and endRequested are independent, so with both set the sample goes to
        // both methods. state and update must be non-null in either case.
        if (owner.questionPending) {
            ProgramViewModel viewModel = owner.createViewModel();
            viewModel.updatePreData(Objects.requireNonNull(state), Objects.requireNonNull(update), "Fatigue");
        }
        if (owner.endRequested) {
            ProgramViewModel viewModel = owner.createViewModel();
            viewModel.updatePostData(Objects.requireNonNull(state), Objects.requireNonNull(update), "Fatigue");
        }
        // Keep the first sample that has a count on either side
        if (owner.cameraReady) {
            // For example, leftCount 0 with rightCount 3 is stored, while 0 and 0 keeps waiting.
            // Clearing cameraReady keeps only that first sample.
            EyeData current = Objects.requireNonNull(owner.currentEyeData);
            if (current.leftCount <= 0) {
                EyeData latest = Objects.requireNonNull(owner.currentEyeData);
                if (latest.rightCount > 0) {
                    owner.storedEyeData = owner.currentEyeData;
                    owner.cameraReady = false;
                }
            } else {
                owner.storedEyeData = owner.currentEyeData;
                owner.cameraReady = false;
            }
        }
        // Only the first mode-1 sample seen while not paused is logged, because paused then blocks
        // repeats.
        if (!owner.paused && mode == 1) {
            owner.paused = true;
            Log.e("UMDataUpdate", "playMediaPlayer");
        }
        // Read once, so a state change made below applies from the next sample.
        int currentState = owner.state;
        // Fires once, after the first sample is stored and the session has started. lookedAway
        // then blocks repeats.
        if (currentState == owner.stateActive) {
            if (!owner.cameraReady && !owner.lookedAway && owner.isEyeMoving() && owner.sessionStarted) {
                owner.state = 0;
                owner.lookedAway = true;
            }
        } else {
            StringBuilder builder;
            boolean flag;
            if (currentState == owner.stateIdle) {
                if (owner.isEyeMoving() && !owner.peekedFlag) {
                    owner.peekedFlag = true;
                    e.c.c.a.a.G(e.c.c.a.a.A("peeked", "left", "peeked_flag:"), owner.peekedFlag, "FLAGS");
                }
                if (!owner.isEyeMoving() || owner.peekedFlag) {
                    return;
                }
                owner.peekedFlag = true;
                builder = e.c.c.a.a.A("peeked", "right", "peeked_flag:");
                flag = owner.peekedFlag;
            } else {
                // Any other state clears all movement flags
                if (currentState != owner.stateDone) {
                    owner.peekedFlag = false;
                    owner.wanderFlag = false;
                    owner.wanderLeftFlag = false;
                    owner.wanderRightFlag = false;
                    return;
                }
                // Both side checks use the same isEyeMoving, so one moving sample sets both flags.
                // wanderFlag then follows in the same call.
                if (owner.isEyeMoving() && !owner.wanderLeftFlag) {
                    owner.wanderLeftFlag = true;
                    e.c.c.a.a.G(e.c.c.a.a.A("wander", "left", "wander_left_flag:"), owner.wanderLeftFlag, "FLAGS");
                }
                if (owner.isEyeMoving() && !owner.wanderRightFlag) {
                    owner.wanderRightFlag = true;
                    e.c.c.a.a.G(e.c.c.a.a.A("wander", "right", "wander_right_flag:"), owner.wanderRightFlag, "FLAGS");
                }
                if (!owner.wanderLeftFlag || !owner.wanderRightFlag || owner.wanderFlag) {
                    return;
                }
                owner.wanderFlag = true;
                builder = e.c.c.a.a.A("wander", "both", "wander_flag:");
                flag = owner.wanderFlag;
            }
            // Logs whichever combined flag was just set.
            e.c.c.a.a.G(builder, flag, "FLAGS");
        }
    }
}
