package com.raldevia.ralvatra.ui.ralvatra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ralvatra.reset.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class RalvaTraActivityTest {

    private static RalvaTraActivity home() {
        // a device has an Android id; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void loadingTheDeviceDataGivesWayToHome() {
        RalvaTraActivity activity = home();
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(activity.screenBinding.containerLayout.getId()) instanceof HomeFragment);
    }

    @Test
    public void backOnHomeExitsOnlyOnASecondPressWithinTwoSeconds() {
        RalvaTraActivity activity = home();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
