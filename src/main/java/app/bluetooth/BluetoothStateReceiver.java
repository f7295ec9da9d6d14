/*
 * Turns Bluetooth broadcasts into calls on the callback given to setCallback. An ACL connection
 * calls onConnected. A device being found, discovery finishing, and a disconnect being requested
 * or completed all call onStateChanged. Other actions are ignored, and nothing is called while the
 * callback is null.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BluetoothStateReceiver extends BroadcastReceiver {

    public BluetoothCallback callback;

    public String tag = BluetoothStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        // Each comparison starts from the constant, so a null action matches no branch and nothing
        // is called.
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            if (callback != null) {
                callback.onStateChanged();
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            if (callback != null) {
                callback.onConnected();
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            if (callback != null) {
                callback.onStateChanged();
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
            if (callback != null) {
                callback.onStateChanged();
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            if (callback != null) {
                callback.onStateChanged();
            }
        }

    }

    /**
     * This replaces any earlier callback, and passing null silences the receiver.
     */
    public final void setCallback(BluetoothCallback phoneStateCheck) {
        this.callback = phoneStateCheck;
    }

}
