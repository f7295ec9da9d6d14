/*
 * Runs each camera frame through the native RaldeviaJni tracker and reports results to one
 * HeadTrackListener. init must run first: it stores the listener and orientation and initialises
 * the native side, and processFrame dereferences the listener without checking it. processFrame
 * reads a float array from the native call and treats its first element as the tracking state. In
 * state 1 it copies fixed array slots into fresh HeadPose, EyeData and MovementData objects and
 * notifies the listener. In state 0 it reports state-change codes and may restart the native
 * tracker. lastState carries the state between frames so transitions can be detected.
 */
package app.ixnotro;

import android.graphics.PointF;
import android.util.Log;

import app.util.GeneralUtils;

import com.raldevia.lib.RaldeviaJni;

public class HeadTracker {
    /**
     * Shared instance, so state such as lastState and listener persists across all callers that
     * use it.
     */
    public static final HeadTracker INSTANCE = new HeadTracker();
    public int currentState;
    public EyeData eyeState;
    public int frameOrientation;
    public HeadTrackListener listener;
    /**
     * Most recent native output array, replaced on every processFrame call.
     */
    public float[] lastResult;
    public int lastState;
    public MovementData movementData;
    public HeadPose headPose;
    public boolean started;

    public HeadTracker() {
        this.started = false;
        this.frameOrientation = 0;
        this.lastState = 0;
        this.currentState = 0;
    }

    public void processFrame(byte[] bArr, long j) {
        RaldeviaJni raldeviaJni = RaldeviaJni.INSTANCE;
        // The returned array must hold at least 58 values, because indices 0 to 57 are read
        // unconditionally below. A shorter array throws ArrayIndexOutOfBoundsException before any
        // state or listener update.
        float[] processNextFrame = raldeviaJni.processNextFrame(bArr);
        this.lastResult = processNextFrame;
        float value0 = processNextFrame[0];
        float value1 = processNextFrame[1];
        float value2 = processNextFrame[2];
        float value3 = processNextFrame[3];
        float value4 = processNextFrame[4];
        float value5 = processNextFrame[5];
        float value6 = processNextFrame[6];
        float value7 = processNextFrame[7];
        float value8 = processNextFrame[8];
        float value9 = processNextFrame[9];
        float value10 = processNextFrame[10];
        float value11 = processNextFrame[11];
        float value12 = processNextFrame[12];
        float value13 = processNextFrame[13];
        float value14 = processNextFrame[14];
        float value15 = processNextFrame[15];
        float value16 = processNextFrame[16];
        float value17 = processNextFrame[17];
        float value18 = processNextFrame[18];
        float value19 = processNextFrame[19];
        float value20 = processNextFrame[20];
        float value21 = processNextFrame[21];
        float value22 = processNextFrame[22];
        float value23 = processNextFrame[23];
        float value24 = processNextFrame[24];
        float value25 = processNextFrame[25];
        float value26 = processNextFrame[26];
        float value27 = processNextFrame[27];
        float value28 = processNextFrame[28];
        float value29 = processNextFrame[29];
        float value30 = processNextFrame[30];
        float value31 = processNextFrame[31];
        float value32 = processNextFrame[32];
        float value33 = processNextFrame[33];
        float value34 = processNextFrame[34];
        float value35 = processNextFrame[35];
        float value36 = processNextFrame[36];
        float value37 = processNextFrame[37];
        float value38 = processNextFrame[38];
        float value39 = processNextFrame[39];
        float value40 = processNextFrame[40];
        float value41 = processNextFrame[41];
        float value42 = processNextFrame[42];
        float value43 = processNextFrame[43];
        float value44 = processNextFrame[44];
        float value45 = processNextFrame[45];
        float value46 = processNextFrame[46];
        float value47 = processNextFrame[47];
        float value48 = processNextFrame[48];
        float value49 = processNextFrame[49];
        float value50 = processNextFrame[50];
        float value51 = processNextFrame[51];
        float value52 = processNextFrame[52];
        float value53 = processNextFrame[53];
        float value54 = processNextFrame[54];
        float value55 = processNextFrame[55];
        float value56 = processNextFrame[56];
        float value57 = processNextFrame[57];
        // The state is the truncated first element, so 1.0f gives 1 and 0.9f gives 0.
        this.currentState = (int) this.lastResult[0];

        Log.e("currentState::>>", String.valueOf(this.currentState));

        int i = this.currentState;
        // States other than 0 and 1 trigger no callbacks, but they are still stored as lastState
        // below.
        if (i != 0) {
            if (i == 1) {
                // i is reused to hold the previous state. Since currentState is 1 here,
                // onStateChanged(1) fires only on the first state-1 frame after a different state.
                i = this.lastState;

                if (i != this.currentState) {
                    this.listener.onStateChanged(1);
                }
                // New objects are allocated on every frame, so objects passed to the listener
                // earlier are not overwritten by later frames.
                this.headPose = new HeadPose();
                this.eyeState = new EyeData();

                this.movementData = new MovementData();

                new PointF(this.lastResult[10], this.lastResult[11]);
                new PointF(this.lastResult[13], this.lastResult[14]);

                EyeData eyeData = this.eyeState;
                // Radius is half of slot 22; for example, 12.0 gives 6.0.
                eyeData.eyeRadius = value22 / 2.0F;
                PointF headPosition = this.headPose.headPosition;
                headPosition.x = value44;
                headPosition.y = value45;
                PointF leftPupil = eyeData.leftPupil;
                leftPupil.x = value7;
                leftPupil.y = value8;
                PointF rightPupil = eyeData.rightPupil;
                rightPupil.x = value9;
                rightPupil.y = value10;
                PointF leftEye = eyeData.leftEye;
                leftEye.x = value3;
                leftEye.y = value4;
                PointF rightEye = eyeData.rightEye;
                rightEye.x = value5;
                rightEye.y = value6;
                eyeData.leftEyeState = (int) value11;
                eyeData.rightEyeState = (int) value12;
                PointF gazePoint = eyeData.gazePoint;
                gazePoint.x = value31;
                gazePoint.y = value32;
                eyeData.gazeState = (int) value33;
                // PointF.set copies coordinates, so these estimated positions are separate objects
                // holding the pupil and gaze values.
                eyeData.leftEstimatedIrisPosition.set(leftPupil);
                eyeData.rightEstimatedIrisPosition.set(rightPupil);
                eyeData.combinedEstimatedIrisPosition.set(gazePoint);
                // Derived fields reuse values already stored: status and confidence take
                // gazeState, score takes eyeRadius, and the counts take each eye's state.
                eyeData.status = eyeData.confidence = eyeData.gazeState;
                eyeData.score = eyeData.eyeRadius;
                eyeData.leftCount = eyeData.leftEyeState;
                eyeData.rightCount = eyeData.rightEyeState;
                // Listener order is onHeadChange with slot 40 truncated, then onFrameUpdate, then
                // onDataUpdated.
                this.listener.onHeadChange((int) processNextFrame[40]);
                this.listener.onFrameUpdate(this.currentState, this.headPose, this.eyeState);
                this.listener.onDataUpdated(this.movementData);
            }
        } else {
            // Leaving state 1 reports 2 and then 3, in that order, because both checks test the
            // same condition.
            if (this.lastState == 1) {
                this.listener.onStateChanged(2);
            }
            if (this.lastState == 1) {
                this.listener.onStateChanged(3);
            }
            // While started is true, every state-0 frame reports 2 again and restarts the native
            // tracker with the stored orientation.
            if (this.started) {
                this.listener.onStateChanged(2);
                raldeviaJni.start(this.started, 0, this.frameOrientation);
            }
        }
        // Recorded for every state so the next frame can detect a transition.
        this.lastState = this.currentState;
    }

    public void init(int width, int height, int frameWidth, int frameHeight, int orientation, HeadTrackListener listener) {
        try {
            // Java's remainder keeps the sign, so 5 becomes 1 but -1 stays -1.
            this.frameOrientation = orientation % 4;
            // The listener is stored before the native call, so it stays set even if native init
            // fails.
            this.listener = listener;
            Log.i("initRaldeviaC++", "Frame size: " + frameWidth + ", " + frameHeight);
            RaldeviaJni raldeviaJni = RaldeviaJni.INSTANCE;
            // The frame size is only logged; the native side receives width, height and a fixed
            // 0.75.
            raldeviaJni.init(width, height, 0.75f);
        } catch (Exception e) {
            // Failures are logged and not rethrown, so callers get no signal that initialisation
            // failed.
            Log.e("Raldevia-->", GeneralUtils.newBuilderFromString("Raldevia Init error: ").append(e.getMessage()).toString(), e);
        }
    }

}
