package app.ralvatra.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.audio.control.PlaybackGate;
import app.databinding.ProgressCardBaseBinding;
import app.prefs.AppPrefs;
import backend.BackendServer;
import ui.payment.PaymentMonthlyYearlyFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
        System.setProperty("ralvatra.auth.url", backend.authUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.initPrefs();
        prefs.setSelectedLanguage("en");
        PlaybackGate.instance().setPlaying(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void idle() {
        // Past DebouncedClickListener's one-second window, so the next tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private HomeFragment startHome(RalvaTraActivity activity) {
        idle();
        assertTrue(String.valueOf(activity.fragment), activity.fragment instanceof HomeFragment);
        return (HomeFragment) activity.fragment;
    }

    private static ProgressCardBaseBinding card(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }

    @Test
    public void homeListsTheProgramsWithTheirStates() {
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        HomeFragment home = startHome(activity);
        RecyclerView list = laidOut(home.binding.homeItemsList);

        // Stress, Anxiety, Sleeplessness, Depression, Fatigue, Trauma, Exam Anxiety; RalveLor has its own button.
        assertEquals(7, list.getAdapter().getItemCount());
        ProgressCardBaseBinding stress = card(list, 0);
        assertEquals(activity.getString(com.raldevia.ralvatra.R.string.chronic_stress), stress.typeText.getText().toString());
        assertTrue(stress.sessionCompleteText.getText().toString().startsWith("0/10 "));
        assertEquals(View.VISIBLE, stress.flFree.getVisibility());
        assertEquals(View.GONE, card(list, 1).flFree.getVisibility());
    }

    @Test
    public void theDisclaimerGoesOnlyWithItsIUnderstandButton() {
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        startHome(activity);
        android.app.Dialog disclaimer = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(com.raldevia.ralvatra.R.id.tvUnderstand) != null) {
                disclaimer = shown;
            }
        }
        assertEquals("Disclaimer", ((android.widget.TextView) disclaimer.findViewById(com.raldevia.ralvatra.R.id.tvHeading)).getText().toString());
        disclaimer.findViewById(com.raldevia.ralvatra.R.id.tvMessage).performClick();
        idle();
        assertTrue(disclaimer.isShowing());
        disclaimer.findViewById(com.raldevia.ralvatra.R.id.tvUnderstand).performClick();
        idle();
        assertTrue(!disclaimer.isShowing() && activity.getStorage().prefs.getBoolean(activity.getStorage().legalDisclaimerKey, false));
    }

    @Test
    public void aTurnOfTheScreenWhileTheDisclaimerShowsShowsItOnceAgain() {
        ActivityController<RalvaTraActivity> controller = Robolectric.buildActivity(RalvaTraActivity.class).setup();
        startHome(controller.get());
        controller.recreate();
        idle();
        int shown = 0;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == controller.get() && dialog.findViewById(com.raldevia.ralvatra.R.id.tvUnderstand) != null) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void aLockedProgramOpensThePaywallWhichShowsUnpaid() {
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        HomeFragment home = startHome(activity);
        RecyclerView list = laidOut(home.binding.homeItemsList);

        // Anxiety (the second card) is LOCKED in a fresh account.
        card(list, 1).cardView.performClick();
        idle();

        assertTrue(String.valueOf(activity.fragment), activity.fragment instanceof PaymentMonthlyYearlyFragment);
        PaymentMonthlyYearlyFragment paywall = (PaymentMonthlyYearlyFragment) activity.fragment;
        // No price comes from the billing service, and buying launches nothing.
        assertEquals("", paywall.binding.exclusiveOfferLabel.getText().toString());
        paywall.binding.planOneLayout.performClick();
        paywall.binding.confirmButton.performClick();
        idle();
        assertTrue(activity.fragment instanceof PaymentMonthlyYearlyFragment);
        for (ProgramsInformation program : activity.getStorage().loadPrograms()) {
            if (program.getId() == 2) {
                assertEquals("LOCKED", program.getPaymentType());
            }
        }
    }

    @Test
    public void aFreeProgramDownloadsItsPackAndOpensItsSessionScreen() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        HomeFragment home = startHome(activity);
        java.io.File pack = new java.io.File(activity.getSessionAudioDir(), "Stress/Stress-en");

        // Stress (the first card) is free: its pack comes from the Storage stand-in, then its session opens.
        card(laidOut(home.binding.homeItemsList), 0).cardView.performClick();
        idle();
        // The camera sheet's confirm, then the request through Dexter's own activity, which Android would start.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.raldevia.ralvatra.R.id.tvTryAgain).performClick();
        idle();
        android.app.Activity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        for (int i = 0; i < 400 && !(activity.fragment instanceof app.stress.tasks.StressFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(activity.fragment), activity.fragment instanceof app.stress.tasks.StressFragment);
        assertTrue(pack.isDirectory() && pack.list().length > 0);
    }

    @Test
    public void theDeviceIsRegisteredWithTheBackend() throws Exception {
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        startHome(activity);
        okhttp3.Request detail = new okhttp3.Request.Builder().url(backend.url() + "get_detail")
                .post(new okhttp3.FormBody.Builder().add("deviceId", "device-1").build()).build();
        try (okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(detail).execute()) {
            String body = reply.body().string();
            assertTrue(body, reply.isSuccessful() && body.contains("\"deviceId\":\"device-1\""));
        }
    }

    /** Play's part, played by the test: a purchase handed in to the listener the activity registered, acknowledged OK. */
    @Test
    public void aHandedInSubscriptionIsAcknowledgedAndUnlocksThePrograms() throws Exception {
        RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).setup().get();
        HomeFragment home = startHome(activity);
        card(laidOut(home.binding.homeItemsList), 1).cardView.performClick();
        idle();
        PaymentMonthlyYearlyFragment paywall = (PaymentMonthlyYearlyFragment) activity.fragment;
        paywall.binding.planOneLayout.performClick();
        paywall.binding.confirmButton.performClick();
        idle();

        com.android.billingclient.api.PurchasesUpdatedListener registered = find(activity.billingClient,
                com.android.billingclient.api.PurchasesUpdatedListener.class, 3);
        com.android.billingclient.api.BillingResult ok = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build();
        java.util.List<String> acknowledged = new java.util.ArrayList<>();
        activity.lastBillingResult = ok;
        activity.billingClient = new PlayBillingClient(ok, acknowledged);
        registered.onPurchasesUpdated(ok, java.util.Collections.singletonList(new com.android.billingclient.api.Purchase(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "signature")));
        idle();

        assertEquals(java.util.Collections.singletonList("token-1"), acknowledged);
        for (ProgramsInformation program : activity.getStorage().loadPrograms()) {
            assertTrue(program.getProgramName() + " " + program.getPaymentType(), !"LOCKED".equals(program.getPaymentType()));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Object root, Class<T> type, int depth) throws IllegalAccessException {
        for (Class<?> c = root.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(root);
                if (type.isInstance(value)) {
                    return (T) value;
                }
                if (depth > 0 && value != null && value.getClass().getName().startsWith("com.android.billingclient")) {
                    T found = find(value, type, depth - 1);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Answers acknowledge and consume as Play does for a valid token; nothing else is asked of it here. */
    private static final class PlayBillingClient extends com.android.billingclient.api.BillingClient {
        private final com.android.billingclient.api.BillingResult ok;
        private final java.util.List<String> acknowledged;

        PlayBillingClient(com.android.billingclient.api.BillingResult ok, java.util.List<String> acknowledged) {
            this.ok = ok;
            this.acknowledged = acknowledged;
        }

        @Override public void acknowledgePurchase(com.android.billingclient.api.AcknowledgePurchaseParams params,
                com.android.billingclient.api.AcknowledgePurchaseResponseListener listener) {
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(ok);
        }
        @Override public void consumeAsync(com.android.billingclient.api.ConsumeParams params, com.android.billingclient.api.ConsumeResponseListener listener) {
            listener.onConsumeResponse(ok, params.getPurchaseToken());
        }
        @Override public int getConnectionState() { return 2; }
        @Override public com.android.billingclient.api.BillingResult isFeatureSupported(String feature) { return ok; }
        @Override public com.android.billingclient.api.BillingResult launchBillingFlow(android.app.Activity a, com.android.billingclient.api.BillingFlowParams p) { return ok; }
        @Override public com.android.billingclient.api.BillingResult showInAppMessages(android.app.Activity a, com.android.billingclient.api.InAppMessageParams p, com.android.billingclient.api.InAppMessageResponseListener l) { return ok; }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(android.app.Activity a, com.android.billingclient.api.PriceChangeFlowParams p, com.android.billingclient.api.PriceChangeConfirmationListener l) { }
        @Override public void queryProductDetailsAsync(com.android.billingclient.api.QueryProductDetailsParams p, com.android.billingclient.api.ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(com.android.billingclient.api.QueryPurchaseHistoryParams p, com.android.billingclient.api.PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, com.android.billingclient.api.PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(com.android.billingclient.api.QueryPurchasesParams p, com.android.billingclient.api.PurchasesResponseListener l) { }
        @Override public void queryPurchasesAsync(String type, com.android.billingclient.api.PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(com.android.billingclient.api.SkuDetailsParams p, com.android.billingclient.api.SkuDetailsResponseListener l) { }
        @Override public void startConnection(com.android.billingclient.api.BillingClientStateListener l) { }
        @Override public boolean isReady() { return true; }
    }
}
