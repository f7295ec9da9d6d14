/*
 * Works out, on each broadcast, whether the device has a usable network, stores that result in the
 * shared PlaybackGate singleton, and then tells the optional listener to start or stop. On API 23
 * and later it checks the active network's transports. Earlier versions use the deprecated
 * connected flag. A PlaybackGate is created on demand if none is set, so the gate is updated
 * before the listener is called.
 */
package app.audio.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkChangeReceiver : BroadcastReceiver() {
    /**
     * Set from outside; while it is null the gate is still updated but nothing is started or
     * stopped.
     */
    var listener: PlaybackListener? = null
    override fun onReceive(context: Context, intent: Intent) {
        try {
            var isNetworkConnected = false
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, no capabilities, or none of Wi‑Fi, cellular or Ethernet
            // transports all leave the result false and count as disconnected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        isNetworkConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
            } else {
                @Suppress("deprecation")
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    @Suppress("deprecation")
                    isNetworkConnected = activeNetworkInfo.isConnected
                }
            }
            if (isNetworkConnected) {
                if (PlaybackGate.getInstance() == null)
                    PlaybackGate.setInstance(PlaybackGate())
                PlaybackGate.getInstance()!!.setPlaying(true)
                listener?.start()
            } else {
                if (PlaybackGate.getInstance() == null)
                    PlaybackGate.setInstance(PlaybackGate())
                PlaybackGate.getInstance()!!.setPlaying(false)
                listener?.stop()
            }
        } catch (e: NullPointerException) {
            // Only a NullPointerException is caught; it is printed and the rest of this
            // broadcast's update is skipped.
            e.printStackTrace()
        }
    }
}
