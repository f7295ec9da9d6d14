package app.audio.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayerTest {

    private final List<String> events = new ArrayList<>();
    private AudioPlayer player;

    @Before
    public void everyClipLastsOneSecond() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        player = new AudioPlayer(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewClipReplacesThePlayingOneWhoseCallbackNeverFires() {
        player.prepare("/sessions/welcome.mp3", () -> events.add("welcome"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        player.prepare("/sessions/post.mp3", () -> events.add("post"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of("post"), events);
    }

    @Test
    public void aStoppedClipCompletesOnlyAfterResumingAFullLength() {
        player.prepare("/sessions/welcome.mp3", () -> events.add("welcome"));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        player.stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of(), events);
        player.resume();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), events);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("welcome"), events);
    }
}
