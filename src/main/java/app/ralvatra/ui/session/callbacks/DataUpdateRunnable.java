/*
 * Applies one eye-tracking sample to the sleeplessness fragment's shared fields. It stores the
 * sample and forwards it to the view model as pre-session or post-session data while
 * questionPending or endRequested is set. While cameraReady is set, it also keeps one sample.
 * Then, depending on owner.state, it either starts the looked-away sequence or sets the peeked and
 * wander flags, logging each flag when it is first set. The flags are cleared only in states other
 * than active, idle and complete.
 */
package app.ralvatra.ui.session.callbacks;

import app.util.GeneralUtils;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.util.Log;
import com.raldevia.ralvatra.R;

import java.util.Objects;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import ui.programs.ProgramViewModel;

public final class DataUpdateRunnable implements Runnable {

    public final SleeplessnessFragment owner;
    public final EyeData update;
    public final HeadPose state;
    /**
     * Only the value 1 is checked: it sets owner.paused when paused was false.
     */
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
        // Stored first, so the cameraReady check below reads this sample through
        // owner.currentRaldeviaEyeData.
        owner.currentRaldeviaEyeData = update;
        // Both flags can be set at once, and then the sample goes to both updatePreData and
        // updatePostData; a null state or update throws NullPointerException.
        if (owner.questionPending) {
            ProgramViewModel viewModel = owner.createViewModel();
            viewModel.updatePreData(Objects.requireNonNull(state), Objects.requireNonNull(update), "Sleeplessness");
        }
        if (owner.endRequested) {
            ProgramViewModel viewModel = owner.createViewModel();
            viewModel.updatePostData(Objects.requireNonNull(state), Objects.requireNonNull(update), "Sleeplessness");
        }
        // Keep the first sample that has a count on either side
        if (owner.cameraReady) {
            EyeData current = Objects.requireNonNull(owner.currentRaldeviaEyeData);
            // Example: leftCount 0 and rightCount 3 stores the sample; leftCount 0 and rightCount
            // 0 leaves cameraReady true so the next sample is tried; leftCount 2 stores it
            // whatever the right count.
            if (current.leftCount <= 0) {
                EyeData latest = Objects.requireNonNull(owner.currentRaldeviaEyeData);
                if (latest.rightCount > 0) {
                    owner.storedEyeData = owner.currentRaldeviaEyeData;
                    owner.cameraReady = false;
                }
            } else {
                owner.storedEyeData = owner.currentRaldeviaEyeData;
                owner.cameraReady = false;
            }
        }
        // Fires only while paused is false, so it sets paused and logs once; it starts no playback
        // itself.
        if (!owner.paused && mode == 1) {
            owner.paused = true;
            Log.e("UMDataUpdate", "playMediaPlayer");
        }
        int currentState = owner.state;
        if (currentState == owner.STATE_ACTIVE) {
            // All four must hold: no sample still awaited, not already looked away, eye moving and
            // session started. lookedAway is not cleared in this method.
            if (!owner.cameraReady && !owner.lookedAway && owner.isEyeMoving() && owner.sessionStarted) {
                owner.state = 0;
                owner.lookedAway = true;
                // As in the Trauma session: the countdown stops, the looked-away clip plays and
                // LookedAwayListener restarts the yawn and the countdown when it ends.
                if (owner.sessionTimer != null) owner.sessionTimer.cancel();
                if (owner.cameraView != null) owner.cameraView.playResource(R.raw.ic_user_looked_away, new LookedAwayListener(owner));
                // Records a looked_away event through the view model under the eye_events key.
                owner.createViewModel().saveBundle(GeneralUtils.newBundleWithString("looked_away", "tracked"), "eye_events");
            }
        } else {
            StringBuilder builder;
            boolean flag;
            // In STATE_IDLE, a moving eye sets peekedFlag and logs it once; while the flag stays
            // set, later samples return without logging.
            if (currentState == owner.STATE_IDLE) {
                if (owner.isEyeMoving() && !owner.peekedFlag) {
                    owner.peekedFlag = true;
                    GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("peeked", "left", "peeked_flag:"), owner.peekedFlag, "FLAGS");
                }
                if (!owner.isEyeMoving() || owner.peekedFlag) {
                    return;
                }
                owner.peekedFlag = true;
                builder = GeneralUtils.newBundleBuilder("peeked", "right", "peeked_flag:");
                flag = owner.peekedFlag;
            } else {
                // Any other state clears all movement flags
                if (currentState != owner.STATE_COMPLETE) {
                    owner.peekedFlag = false;
                    owner.wanderFlag = false;
                    owner.wanderLeftFlag = false;
                    owner.wanderRightFlag = false;
                    return;
                }
                // In STATE_COMPLETE the left and right wander flags are set and logged
                // independently; if isEyeMoving returns true for both checks, one sample sets
                // both.
                if (owner.isEyeMoving() && !owner.wanderLeftFlag) {
                    owner.wanderLeftFlag = true;
                    GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "left", "wander_left_flag:"), owner.wanderLeftFlag, "FLAGS");
                }
                if (owner.isEyeMoving() && !owner.wanderRightFlag) {
                    owner.wanderRightFlag = true;
                    GeneralUtils.logErrorFlag(GeneralUtils.newBundleBuilder("wander", "right", "wander_right_flag:"), owner.wanderRightFlag, "FLAGS");
                }
                // wanderFlag is set once both side flags are set, and the shared log below records
                // the "both" entry; after that, samples return here.
                if (!owner.wanderLeftFlag || !owner.wanderRightFlag || owner.wanderFlag) {
                    return;
                }
                owner.wanderFlag = true;
                builder = GeneralUtils.newBundleBuilder("wander", "both", "wander_flag:");
                flag = owner.wanderFlag;
            }
            // Shared log for the idle and complete branches, using the builder and flag filled
            // above.
            GeneralUtils.logErrorFlag(builder, flag, "FLAGS");
        }
    }
}
