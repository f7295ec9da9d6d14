package app.ralvelor;

import app.ralvatra.session.SessionRun;
import host.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import app.camera2.CameraController;
import app.databinding.IntroductionLayoutBinding;
import app.prefs.AppPrefs;
import app.ralvatra.reset.HomeFragment;
import app.sessionresult.ResultFragment;
import backend.BackendServer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The RalveLor session from its intro to the result screen, with the camera frames and clip ends of the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RalveLorFragmentTest {
    private final List<Object> clips = Collections.synchronizedList(new ArrayList<>());
    private final List<File> files = new ArrayList<>();
    private final byte[] darkFrame = new byte[640 * 480];
    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
        System.setProperty("ralvatra.auth.url", backend.authUrl());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            clips.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sessionPlaysItsStepsInOrderAndSavesTheProgress() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FirebaseDatabase.getInstance().getReference("/").setValue(null); // the stand-in's tree outlives a test: start empty
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        FirebaseAnalytics.getInstance(app).events.clear();
        CameraController.active = null;
        AppPrefs prefs = new AppPrefs(app);
        prefs.initPrefs();
        prefs.setSelectedLanguage("en");
        ProgramsInformation ralveLor = new ProgramsInformation(6, "", 0, "FREE", "RalveLor", "20:00:00", "");
        prefs.savePlans(new ArrayList<>());
        prefs.setRalveLor(ralveLor);
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        AppHost.idle(1000);
        File audios = activity.getSessionAudioDir();
        for (String name : new String[] {"welcome-1", "question-1", "interruption-1", "post-1"}) {
            touch(new File(audios, "RalveLor/RalveLor-en/Fast Reset/fr-" + name + ".mp3"));
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("x-program-data", ralveLor);
        RalveLorFragment fragment = new RalveLorFragment();
        activity.replaceFragment(activity.addFragment(fragment, arguments), true, true);
        AppHost.idle(1000);
        assertEquals("1/10", fragment.binding.lIntroduction.tvIntroCount.getText().toString()); // the first of ten sessions
        fragment.binding.cameraLayout.cameraPreview.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 640, 480);

        ((IntroductionLayoutBinding) fragment.binding.lIntroduction).mboundView1.performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick(); // earphones: "Are they on?"
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick(); // intro sheet, first sessions
        for (int step = 0; step < 600 && !(activity.fragment instanceof ResultFragment); step++) {
            CameraController camera = CameraController.active;
            if (camera != null) {
                camera.onFrame(darkFrame, System.nanoTime()); // the user is away: the session waits for that
            }
            AppHost.idle(100);
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.tvNext) != null) {
                sheet.findViewById(R.id.tvNext).performClick(); // end sheet
            }
        }

        List<String> mp3 = new ArrayList<>();
        for (Object clip : clips) {
            for (File file : files) {
                if (DataSource.toDataSource(file.getPath()).equals(clip)) {
                    mp3.add(file.getName());
                }
            }
        }
        assertEquals(Arrays.asList("fr-welcome-1.mp3", "fr-question-1.mp3", "fr-interruption-1.mp3", "fr-post-1.mp3"), mp3);
        List<String> events = new ArrayList<>();
        for (android.util.Pair<String, Bundle> event : FirebaseAnalytics.getInstance(app).events) {
            if (event.first.startsWith("Session")) {
                events.add(event.first);
            }
        }
        assertEquals(Arrays.asList("SessionPlayed", "SessionTracked", "SessionCompleted"), events);
        assertTrue(activity.fragment instanceof ResultFragment);
        AppPrefs saved = new AppPrefs(app);
        saved.initPrefs();
        assertEquals(1, saved.getRalveLor().getCount());
        assertTrue(String.valueOf(SessionRun.read("RalvaTraDb/PaymentInformation/device-1/ralveLor")).contains("count=1"));
        activity.onBackPressed(); // back to Home, which asks the backend how many free runs are left
        AppHost.idle(2000);
        assertEquals("2 Free", ((HomeFragment) activity.fragment).binding.freeLabel.getText().toString());
    }


    private void touch(File file) throws IOException {
        files.add(file);
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

}
