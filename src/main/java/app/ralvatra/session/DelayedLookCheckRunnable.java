/*
 * Runs after the debounced click. If the readiness checker reports neither a microphone nor a
 * connected Bluetooth headset, it shows the earphones dialog and stops. Otherwise it reports the
 * program code as played to the activity and starts the owner's welcome sequence.
 */
package app.ralvatra.session;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.dialog.CameraPermissionHelper;

public final class DelayedLookCheckRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ExamAnxietyFragment owner = this.owner;
        // When neither check passes, ask for earphones before going on.
        CameraPermissionHelper checker = owner.readinessChecker;
        if (!checker.hasMicrophone()) {
            CameraPermissionHelper headsetChecker = owner.readinessChecker;
            if (!headsetChecker.isBluetoothHeadsetConnected()) {
                // The early return keeps the welcome sequence from starting here.
                // ProgramResultCallback then either goes back or runs the same report-and-welcome
                // steps.
                owner.showEarphonesIntroDialog(new ProgramResultCallback(owner));
                return;
            }
        }

        RalvaTraActivity activity = owner.activity;
        ProgramsInformation information = owner.programInfo;
        String programCode = owner.getProgramCode(information);
        ProgramsInformation currentInformation = owner.programInfo;
        Integer count;
        if (currentInformation != null) {
            count = currentInformation.getCount();
        } else {
            count = null;
        }

        count.intValue();
        activity.sendSessionPlayed(programCode);
        owner.playWelcomeSequence();
    }

    public DelayedLookCheckRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
