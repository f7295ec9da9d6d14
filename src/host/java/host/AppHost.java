package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host of the README's start command: under Robolectric it creates the Application and launches the
 * manifest's launcher activity as Android would, lets the main looper run, and prints each screen that
 * shows (its visible texts). Started activities are launched in turn. Runs for a bounded simulated time.
 * The app's shared preferences are kept between runs in target/host-data (system property host.data), as a
 * device keeps them between launches, and the backend stand-in's users in target/host-backend.json, as the
 * server keeps them. The user's taps are the views named (by id) in host.taps, one a step, each
 * when a shown view of that id is on screen: by default next through the intro and submit it.
 */
public final class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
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
            ActivityController<? extends Activity> current = start(launch);
            String shown = "";
            for (int step = 0; step < STEPS; step++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = start(next);
                    shown = "";
                }
                Activity activity = current.get();
                String texts = String.join(" | ", visibleTexts(activity.getWindow().getDecorView()));
                if (!texts.equals(shown)) {
                    shown = texts;
                    System.out.println("[screen] " + activity.getClass().getSimpleName() + ": " + texts);
                }
                tap(activity);
                if (activity.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
                    System.out.println("[host] " + activity.getClass().getSimpleName() + " finished");
                    break;
                }
            }
        }

        private static void tap(Activity activity) {
            int id = TAPS.isEmpty() ? 0 : activity.getResources().getIdentifier(TAPS.get(0), "id", activity.getPackageName());
            View view = id == 0 ? null : shown(activity.getWindow().getDecorView(), id);
            if (view != null) {
                System.out.println("[host] tap " + TAPS.remove(0));
                view.performClick();
            }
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
