package com.raldevia.ralvatra.ui.ralvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.raldevia.ralvatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.audio.control.PlaybackListener;
import app.headset.HeadsetCallback;
import app.ralvatra.reset.HomeFragment;
import host.AppHost;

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
    public void aRewardThatArrivesShowsItsTitleAndMessage() {
        RalvaTraActivity activity = home();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("reward_sent").putExtra("title", "Reward").putExtra("message", "You got points"));
        ShadowLooper.idleMainLooper();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Reward", ((TextView) reward.findViewById(R.id.titleID)).getText().toString());
        assertEquals("You got points", ((TextView) reward.findViewById(R.id.messageTv)).getText().toString());
    }

    @Test
    public void aNewerVersionImportantForThisOneShowsTheUpdateSheetWhichOpensTheStore() {
        DatabaseReference status = FirebaseDatabase.getInstance().getReference("AppUpDateStatus");
        status.child("AndroidAppVersion").setValue(39);
        status.child("IsUpdateImportantFrom").setValue(38);
        status.child("WhatsNewMessage").setValue("New sessions");
        try {
            RalvaTraActivity activity = home();
            AppHost.idle(1000); // the check runs off the main thread and answers on it
            View update = null;
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.actionButton) != null) {
                    update = shown.findViewById(R.id.actionButton);
                }
            }
            update.performClick();
            assertEquals("market://details?id=com.raldevia.ralvatra", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            status.setValue(null); // the stand-in's tree outlives a test
        }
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

    @Test
    public void afterAReturnToTheAppAHeadsetPlugAndANetworkChangeAreToldOnce() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ActivityController<RalvaTraActivity> controller = Robolectric.buildActivity(RalvaTraActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        int[] plugged = {0};
        controller.get().headsetReceiver.setCallback(new HeadsetCallback() {
            @Override
            public void onHeadsetPlugged() {
                plugged[0]++;
            }

            @Override
            public void onHeadsetUnplugged() {
            }
        });
        int[] network = {0};
        controller.get().networkReceiver.setListener(new PlaybackListener() {
            @Override
            public void start() {
                network[0]++;
            }

            @Override
            public void stop() {
                network[0]++;
            }
        });
        controller.get().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, plugged[0]);
        assertEquals(1, network[0]);
    }
}
