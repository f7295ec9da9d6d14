package app.bluetooth;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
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
public class BluetoothStateReceiverTest {

    @Test
    public void connectingReachesOnConnectedAndDisconnectingOnStateChanged() {
        List<String> events = new ArrayList<>();
        BluetoothStateReceiver receiver = new BluetoothStateReceiver();
        receiver.setCallback(new BluetoothCallback() {
            @Override
            public void onStateChanged() {
                events.add("changed");
            }

            @Override
            public void onConnected() {
                events.add("connected");
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        app.registerReceiver(receiver, filter);
        for (String action : new String[]{BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED, BluetoothDevice.ACTION_ACL_DISCONNECTED}) {
            app.sendBroadcast(new Intent(action));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("connected", "changed", "changed"), events);
    }
}
