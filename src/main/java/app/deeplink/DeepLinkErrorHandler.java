package app.deeplink;

import android.util.Log;

import com.raldevia.ralvatra.ui.splash.MainActivity;

import e.g.a.d.l.e_2;

import m.s.c.j_2;
import m.v.g;

/**
 * Stateless failure listener shared through INSTANCE. The exception is only logged under the
 * DeepLink tag and never rethrown.
 */
public final class DeepLinkErrorHandler implements e_2 {
    public static final DeepLinkErrorHandler INSTANCE = new DeepLinkErrorHandler();

    @Override
    public final void b(Exception exception) {
        g<Object>[] properties = MainActivity.propertyRefs;
        j_2.e(exception, "e");
        Log.e("DeepLink", exception.getLocalizedMessage());
    }
}
