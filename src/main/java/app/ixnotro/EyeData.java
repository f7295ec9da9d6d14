package app.ixnotro;

import android.graphics.PointF;

/**
 * One frame's eye readings, as HeadTracker fills them from the native result. The estimated iris
 * positions are the pupil points (combined: the gaze point); status and confidence are the gaze
 * state; score is the eye radius; leftCount and rightCount are the left and right eye states.
 */
public class EyeData {
    public PointF leftEye = new PointF();
    public PointF rightEye = new PointF();
    public PointF leftPupil = new PointF();
    public PointF rightPupil = new PointF();
    public PointF gazePoint = new PointF();
    public PointF leftEstimatedIrisPosition = new PointF();
    public PointF rightEstimatedIrisPosition = new PointF();
    public PointF combinedEstimatedIrisPosition = new PointF();
    public float eyeRadius;
    public float score;
    public int leftEyeState;
    public int rightEyeState;
    public int gazeState;
    public int status;
    public int confidence;
    public int leftCount;
    public int rightCount;
}
