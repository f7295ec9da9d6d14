package app.headset;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadsetPlugReceiverTest {

    @Test
    public void headsetStatesReachTheCallbackAsPluggedOrUnplugged() {
        List<String> events = new ArrayList<>();
        HeadsetPlugReceiver receiver = new HeadsetPlugReceiver();
        receiver.setCallback(new HeadsetCallback() {
            @Override
            public void onHeadsetPlugged() {
                events.add("plugged");
            }

            @Override
            public void onHeadsetUnplugged() {
                events.add("unplugged");
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        for (int state : new int[]{0, 1, 2}) {
            app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        }
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("unplugged", "plugged", "plugged", "plugged"), events);
    }
}
