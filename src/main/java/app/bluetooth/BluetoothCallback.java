/*
 * Receives BluetoothStateReceiver's notifications of a connection made or another tracked
 * Bluetooth change.
 */
package app.bluetooth;

public interface BluetoothCallback {

    void onStateChanged();

    void onConnected();
}
