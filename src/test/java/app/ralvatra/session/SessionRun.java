package app.ralvatra.session;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.camera2.CameraController;
import app.ixnotro.HeadTracker;
import app.prefs.AppPrefs;
import backend.BackendServer;

/**
 * One session screen in RalvaTraActivity, as BaseProgramFragment.loadProgramContent shows it once its pack is on
 * disk: the backend stand-in, the program's pack and the common pack unpacked from stubs/storage, clips that play
 * 100 ms, and a lit camera frame (a tracked face) every 50 ms. Records the clips played, in order.
 */
public final class SessionRun implements AutoCloseable {
    public final List<String> clips = Collections.synchronizedList(new ArrayList<>());
    public final AppPrefs prefs;
    public RalvaTraActivity activity;
    private final BackendServer backend;
    private final Map<DataSource, String> names = new HashMap<>();
    private final byte[] litFrame = new byte[640 * 480];

    /** stored: the program as the app stored it (count 3: no intro or end sheet, as after the first three sessions). */
    public SessionRun(ProgramsInformation stored, String zip, String folder) throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
        System.setProperty("ralvatra.auth.url", backend.authUrl());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        prefs = new AppPrefs(app);
        prefs.initPrefs();
        prefs.setSelectedLanguage("en");
        prefs.setTimeStamp("1");
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Arrays.fill(litFrame, (byte) 120);
        HeadTracker.INSTANCE.lastState = 0;
        CameraController.active = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String name = names.get(source);
            if (name != null) {
                clips.add(name);
            }
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // A camera frame every 50 ms of the main looper's time, as the camera thread would hand them on.
        android.os.Handler frames = new android.os.Handler(android.os.Looper.getMainLooper());
        frames.post(new Runnable() {
            @Override
            public void run() {
                CameraController camera = CameraController.active;
                if (camera != null) {
                    camera.onFrame(litFrame, SystemClock.elapsedRealtimeNanos());
                }
                frames.postDelayed(this, 50);
            }
        });
        activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        // The sessions open from Home: it shows once the start-up loading is done.
        runUntil(() -> activity.fragment instanceof app.ralvatra.reset.HomeFragment, 20000);
        // Home stores the programs it loads; then the program as the app stored it.
        prefs.savePrograms(Collections.singletonList(stored));
        File dir = activity.getSessionAudioDir();
        unzip(zip, new File(dir, folder));
        unzip("all-audios.zip", new File(dir, "CommonAudios/CommonAudios-en"));
    }

    private void unzip(String zip, File into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get("stubs/storage", zip)))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(into, entry.getName());
                if (entry.isDirectory()) {
                    continue;
                }
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath());
                names.put(DataSource.toDataSource(file.getAbsolutePath()), file.getName());
            }
        }
    }

    /** Shows the session screen for the program (count: sessions done before this one). */
    public <F extends Fragment> F show(F session, ProgramsInformation program) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", program);
        activity.replaceFragment(activity.addFragment(session, bundle), true, false);
        run(500);
        return session;
    }

    /** Android tells a TextureView's listener once its surface exists; Robolectric draws none, so this tells it. */
    public void surfaceReady(android.view.TextureView view) {
        android.view.TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (listener != null) {
            listener.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 640, 480);
        }
    }

    /** The intro's start tap, then "yes" (go on without them) on the earphones sheet (no earphones here). */
    public void startIntro(View startView, ui.programs.ProgramViewModel viewModel) {
        viewModel.postClick(startView);
        run(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.tvYes) != null) {
            sheet.findViewById(R.id.tvYes).performClick();
        }
        run(300);
    }

    /** Lets the main looper run for ms, in 50 ms steps with time for the network threads between them. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs until done holds, at most ms; returns whether it held. */
    public boolean runUntil(BooleanSupplier done, long ms) {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 100) {
            run(100);
        }
        return done.getAsBoolean();
    }

    /** The value stored under the path in the Realtime Database stand-in (null when nothing is there). */
    public static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    /** Which tracking data (PRE_DATA, POST_DATA) the sessions node holds for the program key, over its timestamps. */
    public static java.util.Set<Object> trackingData(String key) {
        java.util.Set<Object> kinds = new java.util.TreeSet<>();
        Object sessions = read("RalvaTraDb/SessionsInformation/device-1/" + key);
        if (sessions instanceof Map) {
            for (Object stamp : ((Map<?, ?>) sessions).values()) {
                if (stamp instanceof Map) {
                    for (Object kind : ((Map<?, ?>) stamp).keySet()) {
                        kinds.add(kind);
                    }
                }
            }
        }
        return kinds;
    }

    @Override
    public void close() {
        backend.stop();
        System.clearProperty("ralvatra.api.url");
        System.clearProperty("ralvatra.auth.url");
    }
}
