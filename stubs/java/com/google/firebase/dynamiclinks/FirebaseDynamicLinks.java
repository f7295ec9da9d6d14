/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry serves.
 * A long link is the domain prefix with the link and the app parameters as query parameters; shortening gives
 * <domain>/<hash of the long link>, remembered in this process. getDynamicLink reads the link an Intent opens:
 * a short link made here is first turned back into its long link, and a long link gives its "link" parameter.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;
    private final Map<Uri, Uri> longLinks = new HashMap<>();

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** Succeeds with null when the Intent opens no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return Tasks.forResult(null);
        }
        synchronized (this) {
            uri = longLinks.containsKey(uri) ? longLinks.get(uri) : uri;
        }
        String link = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link == null ? uri : Uri.parse(link)));
    }

    synchronized Uri shorten(Uri longLink) {
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .appendPath(Integer.toHexString(longLink.toString().hashCode())).build();
        longLinks.put(shortLink, longLink);
        return shortLink;
    }
}
