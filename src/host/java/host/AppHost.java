package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.camera2.CameraController;
import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The host of the README's start command: under Robolectric it creates the Application and launches the
 * manifest's launcher activity as Android would, lets the main looper run, and prints each screen that
 * shows (its visible texts; a shown sheet or dialog is the screen while it is up). Started activities stack
 * up and a finished one gives way to the one below. Runs for host.steps steps of 500 ms simulated time.
 * The app's shared preferences are kept between runs in target/host-data (system property host.data), as a
 * device keeps them between launches, and the backend stand-in's users in target/host-backend.json, as the
 * server keeps them. The user's taps are named in host.taps, one a step, each when it is on screen: a view
 * id, or the text of a shown view; by default next through the intro and submit it. The device's parts:
 * the network is up, asked permissions are allowed, a TextureView gets its surface, each clip plays
 * for 1 s (the placeholder tones) and the front camera hands on a frame every 50 ms: a lit face, or nobody
 * with host.face=false.
 */
public final class AppHost {

    /**
     * Runs the main looper for ms of clock time, 10 ms at a time with at most 200 tasks each (the bouncing frame
     * reposts itself at once), and 1 ms of real time each so that the network and download threads go on too.
     */
    public static void idle(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < ms; t += 10) {
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(10));
            java.util.concurrent.locks.LockSupport.parkNanos(1_000_000);
            for (int i = 0; i < 200 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    // A phone screen tall enough that home shows every program card.
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1800dp")
    public static class Run {
        private static final int STEPS = Integer.getInteger("host.steps", 40);
        private static final Path SAVED = Paths.get(System.getProperty("host.data", "target/host-data"));
        private static final List<String> TAPS = new ArrayList<>(List.of(System.getProperty("host.taps",
                "nextArrow,nextArrow,nextArrow,nextArrow,nextArrow,nextArrow,nextArrow,nextArrow,nextArrow,tvIntroSubmit").split(",")));

        @Test
        public void run() throws IOException {
            // The application is created lazily, so the kept preferences are in place before it first reads them.
            Path prefs = RuntimeEnvironment.getTempDirectory()
                    .createIfNotExists(com.raldevia.ralvatra.R.class.getPackage().getName() + "-dataDir").resolve("shared_prefs");
            copy(SAVED, prefs);
            // The REST backend and licence-server stand-in, on loopback.
            BackendServer backend = BackendServer.start(0, SAVED.resolveSibling("host-backend.json"));
            System.setProperty("ralvatra.api.url", backend.url());
            System.setProperty("ralvatra.auth.url", backend.authUrl());
            Application app = RuntimeEnvironment.getApplication();
            // A device has an Android id; Robolectric's settings start without one.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
            // Android keeps the last connectivity broadcast sticky, so a receiver learns at once that the device is online.
            app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            try {
                show(app);
            } finally {
                copy(app.getDataDir().toPath().resolve("shared_prefs"), SAVED);
                backend.stop();
            }
        }

        private static void copy(Path from, Path to) throws IOException {
            if (!Files.isDirectory(from)) {
                return;
            }
            Files.createDirectories(to);
            try (java.util.stream.Stream<Path> files = Files.list(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, to.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        private void show(Application app) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no launcher activity in the manifest");
            }
            launch.setClassName(app, found.get(0).activityInfo.name);
            // The device's parts: each clip plays for the 1 s of the placeholder tones, and the front camera hands
            // on a frame every 50 ms once the app has opened it: a lit face in front of it, or with host.face=false
            // nobody (a dark frame).
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            byte[] frame = new byte[640 * 480];
            java.util.Arrays.fill(frame, (byte) (Boolean.parseBoolean(System.getProperty("host.face", "true")) ? 120 : 0));
            Handler camera = new Handler(Looper.getMainLooper());
            camera.post(new Runnable() {
                @Override
                public void run() {
                    if (CameraController.active != null) {
                        CameraController.active.onFrame(frame, SystemClock.elapsedRealtimeNanos());
                    }
                    camera.postDelayed(this, 50);
                }
            });
            // Started activities stack up; a finished one gives way to the one below, as on Android.
            List<ActivityController<? extends Activity>> stack = new ArrayList<>();
            stack.add(start(launch));
            String shown = "";
            for (int step = 0; step < STEPS && !stack.isEmpty(); step++) {
                idle(500);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    stack.add(start(next));
                }
                Activity activity = stack.get(stack.size() - 1).get();
                allow(activity);
                surfaces(activity.getWindow().getDecorView());
                // The top window: the last dialog still showing (a later one may be a dismissed loader), else the activity.
                View top = activity.getWindow().getDecorView();
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing()) {
                        top = dialog.getWindow().getDecorView();
                    }
                }
                String texts = activity.getClass().getSimpleName() + (top == activity.getWindow().getDecorView() ? "" : " (sheet)")
                        + ": " + String.join(" | ", visibleTexts(top));
                texts += top == activity.getWindow().getDecorView() ? "" : "#" + System.identityHashCode(top);
                if (!texts.equals(shown)) {
                    shown = texts;
                    System.out.println("[screen] " + texts.replaceAll("#\\d+$", ""));
                }
                tap(activity, top);
                if (activity.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
                    System.out.println("[host] " + activity.getClass().getSimpleName() + " finished");
                    stack.remove(stack.size() - 1);
                }
            }
        }


        /** The user allows what an activity asks permission for. */
        private static void allow(Activity activity) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && asked != ASKED.get(activity)) {
                ASKED.put(activity, asked);
                System.out.println("[host] allow " + String.join(", ", asked.requestedPermissions));
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
        }

        private static final java.util.Map<Activity, ShadowActivity.PermissionsRequest> ASKED = new java.util.WeakHashMap<>();
        private static final java.util.Set<TextureView.SurfaceTextureListener> SURFACES =
                java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

        /** Android tells a TextureView's listener once its surface exists; Robolectric draws none, so the host does. */
        private static void surfaces(View view) {
            if (view instanceof TextureView && view.isAttachedToWindow()) {
                TextureView.SurfaceTextureListener listener = ((TextureView) view).getSurfaceTextureListener();
                if (listener != null && SURFACES.add(listener)) {
                    listener.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    surfaces(group.getChildAt(i));
                }
            }
        }

        /** The next tap: a view id, or else the text of a shown view (as "Start" or "Chronic Stress"), on the top window. */
        private static void tap(Activity activity, View top) {
            if (TAPS.isEmpty()) {
                return;
            }
            int id = activity.getResources().getIdentifier(TAPS.get(0), "id", activity.getPackageName());
            View view = id == 0 ? withText(top, TAPS.get(0)) : shown(top, id);
            if (view != null) {
                System.out.println("[host] tap " + TAPS.remove(0));
                view.performClick();
            }
        }

        private static View withText(View view, String text) {
            if (!view.isShown()) {
                return null;
            }
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                // A touch on a text that takes no clicks goes to the clickable view holding it, as on a device.
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                return target;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = withText(group.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static View shown(View view, int id) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = shown(group.getChildAt(i), id);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private ActivityController<? extends Activity> start(Intent intent) {
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                System.out.println("[host] start " + type.getSimpleName());
                return Robolectric.buildActivity(type, intent).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static List<String> visibleTexts(View view) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            return texts;
        }

        private static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    texts.add(text.toString().trim());
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }
}
