package com.raldevia.ralvatra.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.raldevia.ralvatra.ui.intro.IntroScreenActivity;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.deeplink.DeepLinkErrorHandler;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static AppPrefs prefs() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.initPrefs();
        return prefs;
    }

    private static String nextStarted() {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheIntroAndLaterLaunchesOpenHome() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(IntroScreenActivity.class.getName(), nextStarted());

        AppPrefs prefs = prefs();
        prefs.prefs.edit().putBoolean(prefs.firstLaunchKey, false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(RalvaTraActivity.class.getName(), nextStarted());
    }

    @Test
    public void inviteLinkStoresTheInviterAndRoutesAfterItsDelay() {
        AppPrefs prefs = prefs();
        prefs.setDeviceToken("token-1");
        Uri link = Uri.parse("https://links.example/?link=" + Uri.encode("https://invite.example/?invitedBy=inviter-42"));
        Intent intent = new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertNull(nextStarted());
        assertEquals("inviter-42", prefs.getSenderDeviceId());
        assertEquals("token-1", prefs.getDeviceToken());

        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(IntroScreenActivity.class.getName(), nextStarted());
    }

    @Test
    public void aLinkWithoutAnInviterStillRoutesOn() {
        Uri link = Uri.parse("https://links.example/?link=" + Uri.encode("https://invite.example/"));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(IntroScreenActivity.class.getName(), nextStarted());
    }

    @Test
    public void failedLinkLookupStillRoutesOn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted();
        new DeepLinkErrorHandler(activity).onFailure(new Exception("lookup failed"));
        assertEquals(IntroScreenActivity.class.getName(), nextStarted());
    }
}
