/*
 * On failure of an earlier task, asks Firebase Dynamic Links for a short link built from the
 * stored long URI and hands the result to ShortLinkListener for the activity.
 */
package app.ralvatra.ui;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import android.net.Uri;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.reflect.KProperty;

public final class DynamicLinkShortenListener implements OnFailureListener {
    public final Uri dynamicLinkUri;
    public final RalvaTraActivity activity;

    public DynamicLinkShortenListener(Uri uri, RalvaTraActivity ralvaTraActivity) {
        this.dynamicLinkUri = uri;
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        Uri uri = this.dynamicLinkUri;
        RalvaTraActivity ralvaTraActivity = this.activity;
        DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        // The URI is turned into a string and parsed back before it is set as the long link.
        linkBuilder.setLongLink(Uri.parse(uri.toString()));
        // ShortLinkListener handles both success and failure of the short-link request. The
        // exception passed to onFailure is not inspected.
        linkBuilder.buildShortDynamicLink().addOnCompleteListener(new ShortLinkListener(ralvaTraActivity));
    }
}
