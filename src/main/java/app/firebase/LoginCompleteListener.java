/*
 * Receives the completion of the anonymous Firebase sign-in that DatabaseConfig's static setup
 * starts, through one shared stateless instance.
 */
package app.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

// used for firebase login
public final class LoginCompleteListener implements OnCompleteListener {
    public static final LoginCompleteListener INSTANCE = new LoginCompleteListener();

    @Override
    public final void onComplete(Task task) {
        DatabaseConfig.Companion companion = DatabaseConfig.Companion;
        Intrinsics.checkNotNullParameter(task, "it");
        // Task.isSuccessful is false both when the sign-in fails and when it is cancelled, so both
        // give the second text.
        String message = task.isSuccessful() ? "Login Worked" : "Login Not Worked";
        Intrinsics.checkNotNullParameter("FirebaseDatabaseManager", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
