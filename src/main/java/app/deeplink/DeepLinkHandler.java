package app.deeplink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.raldevia.ralvatra.model.NotificationData;
import com.raldevia.ralvatra.ui.intro.IntroScreenActivity;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import com.raldevia.ralvatra.ui.splash.MainActivity;

import app.prefs.AppPrefs;

import e.g.a.d.l.f;
import e.g.d.i_2;

import m.s.c.j_2;
import m.v.g;

/**
 * Success listener for the link lookup. A null result means no link came with the launch, so it
 * routes to the intro or RalvaTra screen. Otherwise it stores the inviter id and hands off to
 * SplashRedirect.
 */
public final class DeepLinkHandler implements f {
    public final MainActivity activity;

    public DeepLinkHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // e.g.a.d.l.f
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        e.g.c.u.c linkData = (e.g.c.u.c) obj;
        g<Object>[] properties = MainActivity.propertyRefs;
        j_2.e(mainActivity, "this$0");
        // No link: the launch extras may still carry a notification payload under "data".
        if (linkData == null) {
            Bundle extras = mainActivity.getIntent().getExtras();
            Log.d("intentMain", String.valueOf(mainActivity.getIntent().getExtras()));
            Intent intent = new Intent(mainActivity, (Class<?>) RalvaTraActivity.class);
            Intent intent2 = new Intent(mainActivity, (Class<?>) IntroScreenActivity.class);
            if (extras != null) {
                NotificationData notificationData = (NotificationData) new i_2().d(extras.getString("data"), NotificationData.class);
                boolean hasReward = false;
                // A reward counts only when it is non-null and non-empty. Only then are message,
                // title and reward type passed on.
                if (notificationData != null && notificationData.getReward() != null && !j_2.a(notificationData.getReward(), "")) {
                    hasReward = true;
                }
                if (hasReward) {
                    intent.putExtra("message", notificationData.getMessage());
                    intent.putExtra("title", notificationData.getTitle());
                    AppPrefs appPrefs = mainActivity.session;
                    Boolean isFirst = appPrefs == null ? null : Boolean.valueOf(appPrefs.isFirstLaunch());
                    j_2.c(isFirst);
                    // The intro screen gets the message only on first launch, because that is the
                    // only case where intent2 is started below.
                    if (isFirst.booleanValue()) {
                        intent2.putExtra("message", notificationData.getMessage());
                        intent2.putExtra("title", notificationData.getTitle());
                    }
                    AppPrefs appPrefs2 = mainActivity.session;
                    if (appPrefs2 != null) {
                        String reward = notificationData.getReward();
                        j_2.c(reward);
                        appPrefs2.setRewardType(reward);
                    }
                }
            }
            AppPrefs appPrefs3 = mainActivity.session;
            Boolean firstLaunch = appPrefs3 != null ? Boolean.valueOf(appPrefs3.isFirstLaunch()) : null;
            j_2.c(firstLaunch);
            // First launch goes to the intro screen and later launches go to RalvaTra.
            // finishAffinity then closes this task's activities, so Back does not return here.
            if (firstLaunch.booleanValue()) {
                mainActivity.startActivity(intent2);
            } else {
                mainActivity.startActivity(intent);
            }
            mainActivity.finishAffinity();
            return;
        }
        e.g.c.u.e.b dynamicLink = linkData.a;
        Uri uri = dynamicLink == null ? null : dynamicLink.q != null ? Uri.parse(dynamicLink.q) : null;
        Log.e("DeepLink", String.valueOf(uri));
        // The inviter id comes from the invitedBy query parameter of the link URI.
        String queryParameter = uri != null ? uri.getQueryParameter("invitedBy") : null;
        j_2.c(queryParameter);
        AppPrefs appPrefs4 = mainActivity.getStorage();
        if (appPrefs4 != null) {
            j_2.e(queryParameter, "deviceId");
            SharedPreferences prefs = appPrefs4.prefs;
            j_2.c(prefs);
            // The id is written under senderDeviceIdKey before the redirect is scheduled.
            prefs.edit().putString(appPrefs4.senderDeviceIdKey, queryParameter).apply();
        }
        e.m.a.b.G(mainActivity.ioScope, null, null, new SplashRedirect(mainActivity, null), 3, null);
    }
}
