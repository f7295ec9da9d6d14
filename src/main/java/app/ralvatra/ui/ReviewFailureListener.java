/*
 * Prints the stack trace of a failed Play services task, using one shared stateless INSTANCE.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewFailureListener implements OnFailureListener {

    public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        exception.printStackTrace();
        // String.valueOf(Unit.INSTANCE) is always "kotlin.Unit", so the message carries nothing
        // about the exception.
        String message = String.valueOf(Unit.INSTANCE);
        Intrinsics.checkNotNullParameter("showRatingReview", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
