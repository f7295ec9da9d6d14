package app.audio.control;

/** Told by NetworkChangeReceiver when the device goes online (start) or offline (stop). */
public interface PlaybackListener {
    void start();

    void stop();
}
