/*
 * Callbacks a head tracker invokes with state changes and per-frame pose, eye and movement data.
 */
package app.ixnotro;

public interface HeadTrackListener {
    void onDataUpdated(MovementData movementData);

    void onFrameUpdate(int i, HeadPose headPose, EyeData eyeData);

    void onStateChanged(int i);

    void onHeadChange(int i);
}
