package app.camera2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.TextureView;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import app.ixnotro.HeadTrackListener;
import app.ixnotro.HeadTracker;
import app.ixnotro.MovementData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Frames go through the controller and HeadTracker to the native stand-in and back to the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraControllerTest {

    private final List<String> events = new ArrayList<>();
    private CameraController controller;
    private byte[] litFrame;
    private final byte[] darkFrame = new byte[640 * 480];

    @Before
    public void openTheFrontCamera() {
        HeadTracker.INSTANCE.lastState = 0;
        litFrame = new byte[640 * 480];
        Arrays.fill(litFrame, (byte) 120);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraBuilder builder = new CameraBuilder(activity).setTextureView(new TextureView(activity));
        builder.facing = CameraBuilder.CameraFacing.Front;
        controller = builder.build();
        controller.openCamera();
        controller.init(new HeadTrackListener() {
            @Override
            public void onDataUpdated(MovementData movementData) {
                events.add("data");
            }

            @Override
            public void onFrameUpdate(int state, HeadPose headPose, EyeData eyeData) {
                events.add("frame " + state + " gaze " + eyeData.combinedEstimatedIrisPosition.x);
            }

            @Override
            public void onStateChanged(int state) {
                events.add("state " + state);
            }

            @Override
            public void onHeadChange(int value) {
                events.add("head " + value);
            }
        });
    }

    @Test
    public void aTrackedFaceAndItsLossReachTheListener() {
        controller.startTracking(true, 0);
        controller.onFrame(litFrame, 1);
        controller.onFrame(darkFrame, 2);
        // the stand-in's gaze point is the brightness centroid (319.5) scaled by 0.75
        assertEquals(List.of("state 1", "head 0", "frame 1 gaze 239.625", "data", "state 2", "state 3", "state 2"), events);
    }

    @Test
    public void framesReachNoListenerWhileTrackingIsStoppedOrNotEnabled() {
        controller.startTracking(false, 0);
        controller.onFrame(litFrame, 1);
        controller.startTracking(true, 0);
        controller.stopTracking();
        controller.onFrame(litFrame, 2);
        assertEquals(List.of(), events);
    }
}
