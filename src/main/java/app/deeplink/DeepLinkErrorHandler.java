package app.deeplink;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldevia.ralvatra.ui.splash.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure listener of the link lookup. The exception is logged under the DeepLink tag and never
 * rethrown; the launch then routes on as one without a link.
 */
public final class DeepLinkErrorHandler implements OnFailureListener {
    public final MainActivity activity;

    public DeepLinkErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Log.e("DeepLink", String.valueOf(exception.getLocalizedMessage()));
        new DeepLinkHandler(activity).onSuccess(null);
    }
}
