package app.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one clip at a time with a MediaPlayer and reports when it has played to the end. Starting
 * a clip releases the one before it, whose callback then never fires.
 */
public class AudioPlayer {

    /** Told the raw resource id of a clip that has played to the end. */
    public interface IndexCallback {
        void onIndex(int index);
    }

    /** Told that a clip read from a file has played to the end. */
    public interface Finished {
        void onFinished();
    }

    private static final String TAG = AudioPlayer.class.getSimpleName();

    private final Context context;

    public MediaPlayer mediaPlayer;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /** Plays a raw resource; on completion the callback gets the resource id. */
    public void playResource(int resId, IndexCallback callback) {
        release();
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer == null) {
            Log.e(TAG, "cannot play resource " + resId);
            return;
        }
        mediaPlayer.setOnCompletionListener(player -> callback.onIndex(resId));
        mediaPlayer.start();
    }

    /** Prepares the audio file at path and plays it; on completion the callback is told. */
    public void prepare(String path, Finished finished) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + path, e);
            release();
            return;
        }
        mediaPlayer.setOnCompletionListener(player -> finished.onFinished());
        mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /** Lowers the volume, so that other audio can be heard over this clip. */
    public void duck() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0.2f, 0.2f);
        }
    }

    /** Stops the clip and rewinds it; resume() plays it again from the start. */
    public void stop() {
        pause();
        seekTo(0);
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
