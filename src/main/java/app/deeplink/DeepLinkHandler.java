/*
 * Routes the launch from MainActivity once the link lookup settles. With no link data, it reads
 * the notification extras, may copy a reward message to the next screen, then starts the intro or
 * RalvaTra screen and closes the task. With link data, it saves the invitedBy id and launches
 * splashRedirect on the activity's UI scope. The no-link path reads the session field and the link
 * path reads getStorage(), so MainActivity's prefs must exist before this runs.
 */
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

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success listener for the link lookup. A null result means no link came with the launch, so it
 * routes to the intro or RalvaTra screen. Otherwise it stores the inviter id and hands off to
 * SplashRedirect.
 */
public final class DeepLinkHandler implements OnSuccessListener {
    public final MainActivity activity;

    public DeepLinkHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        // The result is cast without a check; DeepLinkErrorHandler passes null here to force the
        // no-link path.
        PendingDynamicLinkData linkData = (PendingDynamicLinkData) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (linkData == null) {
            Bundle extras = mainActivity.getIntent().getExtras();
            Log.d("intentMain", String.valueOf(mainActivity.getIntent().getExtras()));
            Intent intent = new Intent(mainActivity, (Class<?>) RalvaTraActivity.class);
            Intent intent2 = new Intent(mainActivity, (Class<?>) IntroScreenActivity.class);
            if (extras != null) {
                // The data extra holds JSON; a missing extra gives a null NotificationData, which
                // leaves hasReward false.
                NotificationData notificationData = (NotificationData) new Gson().fromJson(extras.getString("data"), NotificationData.class);
                boolean hasReward = false;
                // A reward counts only when it is non-null and not empty; for example, reward ""
                // skips all the copying below.
                if (notificationData != null && notificationData.getReward() != null && !Intrinsics.areEqual(notificationData.getReward(), "")) {
                    hasReward = true;
                }
                if (hasReward) {
                    intent.putExtra("message", notificationData.getMessage());
                    intent.putExtra("title", notificationData.getTitle());
                    AppPrefs appPrefs = mainActivity.session;
                    // A null session makes checkNotNull throw NullPointerException here, so a
                    // reward notification needs prefs in place.
                    Boolean isFirst = appPrefs == null ? null : Boolean.valueOf(appPrefs.isFirstLaunch());
                    Intrinsics.checkNotNull(isFirst);
                    // Only on first launch does the intro intent get the message and title,
                    // because that is the screen started then.
                    if (isFirst.booleanValue()) {
                        intent2.putExtra("message", notificationData.getMessage());
                        intent2.putExtra("title", notificationData.getTitle());
                    }
                    AppPrefs appPrefs2 = mainActivity.session;
                    // The reward type is stored only when prefs exist; the reward was already
                    // found non-empty above.
                    if (appPrefs2 != null) {
                        String reward = notificationData.getReward();
                        Intrinsics.checkNotNull(reward);
                        appPrefs2.setRewardType(reward);
                    }
                }
            }
            AppPrefs appPrefs3 = mainActivity.session;
            // The same first-launch flag picks the target, and a null session throws here even
            // when there are no extras.
            Boolean firstLaunch = appPrefs3 != null ? Boolean.valueOf(appPrefs3.isFirstLaunch()) : null;
            Intrinsics.checkNotNull(firstLaunch);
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
        Uri uri = linkData.getLink();
        Log.e("DeepLink", String.valueOf(uri));
        // A link with no invitedBy query parameter leaves the stored sender id untouched.
        String queryParameter = uri != null ? uri.getQueryParameter("invitedBy") : null;
        AppPrefs appPrefs4 = mainActivity.getStorage();
        if (appPrefs4 != null && queryParameter != null) {
            Intrinsics.checkNotNullParameter(queryParameter, "deviceId");
            SharedPreferences prefs = appPrefs4.prefs;
            Intrinsics.checkNotNull(prefs);
            // apply updates the in-memory prefs at once and writes to disk later, so
            // splashRedirect can already read the id.
            prefs.edit().putString(appPrefs4.senderDeviceIdKey, queryParameter).apply();
        }
        // splashRedirect runs as a coroutine owned by MainActivity's uiScope, started with the
        // default start mode and an empty extra context.
        BuildersKt.launch(mainActivity.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SplashRedirectKt.splashRedirect(mainActivity, continuation));
    }
}
