/*
 * HeadsetPlugReceiver calls this when a headset is plugged in or unplugged.
 */
package app.headset;

public interface HeadsetCallback {

    void onHeadsetPlugged();

    void onHeadsetUnplugged();
}
