package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host of the README's start command: under Robolectric it creates the Application and launches the
 * manifest's launcher activity as Android would, lets the main looper run, and prints each screen that
 * shows (its visible texts). Started activities are launched in turn. Runs for a bounded simulated time.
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
    public static class Run {
        private static final int STEPS = Integer.getInteger("host.steps", 40);

        @Test
        public void run() {
            Application app = RuntimeEnvironment.getApplication();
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
                if (activity.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
                    System.out.println("[host] " + activity.getClass().getSimpleName() + " finished");
                    break;
                }
            }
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
