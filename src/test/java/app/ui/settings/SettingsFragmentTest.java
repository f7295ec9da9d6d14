package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.HomeBinding2;
import app.ralvatra.ui.MenuItemClickListener;
import app.ui.filtermenu.FilterItem;
import app.ui.termspolicy.TermsPolicyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.reminders.RemindersFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Opens Settings from the side menu, as the app does, and returns its rows. */
    private static HomeBinding2 openSettings(RalvaTraActivity activity) {
        new MenuItemClickListener(activity).onItemClick(new android.view.View(activity), 0,
                new FilterItem(0, activity.getString(R.string.setting), true, true));
        ScreensTestHost.idle();
        return ((SettingsFragment) activity.fragment).binding;
    }

    @Test
    public void theRowsOpenRemindersPrivacyAndTerms() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        openSettings(activity).detailText.performClick();
        ScreensTestHost.idle();
        assertTrue(activity.fragment instanceof RemindersFragment);

        openSettings(activity).titleText.performClick();
        ScreensTestHost.idle();
        assertEquals(1, ((TermsPolicyFragment) activity.fragment).getArguments().getInt("x-terms-privacy"));

        openSettings(activity).footerText.performClick();
        ScreensTestHost.idle();
        assertEquals(2, ((TermsPolicyFragment) activity.fragment).getArguments().getInt("x-terms-privacy"));
    }

    @Test
    public void theChosenLanguageIsAppliedAtTheNextStart() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        openSettings(activity).subtitleText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mrbDutch).performClick();
        sheet.findViewById(R.id.tvTryAgain).performClick();

        assertEquals("nl", activity.getStorage().getSelectedLanguage());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        RalvaTraActivity next = Robolectric.buildActivity(RalvaTraActivity.class, restart).setup().get();
        assertEquals("nl", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
