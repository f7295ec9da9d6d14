/*
 * Maps headset plug broadcasts to the callback given to setCallback. Every other action is
 * ignored, and nothing happens while the callback is null.
 */
package app.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HeadsetPlugReceiver extends BroadcastReceiver {

    public static final String TAG = HeadsetPlugReceiver.class.getSimpleName();

    public HeadsetCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown while handling is printed and swallowed, so it never leaves
        // onReceive.
        try {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // A missing state extra yields -1, so it reaches the last branch and is reported
                // as plugged, like any value other than 0.
                int state = intent.getIntExtra("state", -1);
                if (state == 0) {
                    if (callback != null) {
                        callback.onHeadsetUnplugged();
                    }
                } else if (state == 1) {
                    if (callback != null) {
                        callback.onHeadsetPlugged();
                    }
                } else {
                    // unknown state is treated as plugged
                    if (callback != null) {
                        callback.onHeadsetPlugged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCallback(HeadsetCallback phoneStateCheck) {
        this.callback = phoneStateCheck;
    }
}
