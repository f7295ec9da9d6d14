/*
 * Implements the headset callback by logging a fixed message under the Receiver tag when a headset
 * is plugged in or unplugged.
 */
package app.ralvelor

import app.headset.HeadsetCallback
import android.util.Log.e as logE

class HeadsetListener : HeadsetCallback {

    override fun onHeadsetPlugged() {
        logE("Receiver","Head Plugged In")

    }

    override fun onHeadsetUnplugged() {
        logE("Receiver","Head Plugged OUT")

    }

}
