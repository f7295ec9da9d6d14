package app.audio.control;

/**
 * Holds whether the device is online, as NetworkChangeReceiver last found it. Remote content
 * (ProgramsViewModel.isProUser) is loaded only while the lock is open.
 */
public class PlaybackGate {

    /** The online flag. */
    public static class Lock {
        public boolean isPro;
    }

    private static PlaybackGate instance;

    public final Lock lock = new Lock();

    public static PlaybackGate getInstance() {
        return instance;
    }

    public static void setInstance(PlaybackGate gate) {
        instance = gate;
    }

    /** The shared gate, made on first use. */
    public static PlaybackGate instance() {
        if (instance == null) {
            instance = new PlaybackGate();
        }
        return instance;
    }

    public void setPlaying(boolean playing) {
        lock.isPro = playing;
    }
}
