/*
 * Implements the Bluetooth callback by logging a fixed message under the Receiver tag on connect
 * and on any state change.
 */
package app.ralvelor

import app.bluetooth.BluetoothCallback
import android.util.Log.e as logE

class BluetoothListener : BluetoothCallback {
    override fun onConnected() {
        logE("Receiver","Blue Connected")
    }

    override fun onStateChanged() {
        logE("Receiver","Blue Disconnected")
    }

}
