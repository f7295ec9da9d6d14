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
}
