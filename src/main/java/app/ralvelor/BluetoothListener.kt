package app.ralvelor

import app.bluetooth.BluetoothCallback
import app.util.logE

/**
 * Only logs connection changes and has no effect on the session.
 */
class BluetoothListener : BluetoothCallback {
    override fun onConnected() {
        logE("Receiver","Blue Connected")
    }

    override fun onDisconnected() {
        logE("Receiver","Blue Disconnected")
    }

}
