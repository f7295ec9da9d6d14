package app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.ralvatra.ui.MenuItemClickListener;
import app.ui.filtermenu.FilterItem;

import app.ui.settings.ScreensTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyKeyFragmentTest {

    @Test
    public void aKeyMissingFromCompanyKeysIsRefusedAndNotStored() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        // the side menu's "Company Key" row opens the screen
        new MenuItemClickListener(activity).onItemClick(new View(activity), 0,
                new FilterItem(0, activity.getString(R.string.company_key), true, true));
        ScreensTestHost.idle();
        assertTrue(activity.fragment instanceof CompanyKeyFragment);
        CompanyKeyFragment fragment = (CompanyKeyFragment) activity.fragment;

        fragment.binding.companyNameEdit.setText("Acme");
        fragment.binding.companyKeyEdit.setText("NOT-A-KEY");
        fragment.binding.submitButton.performClick();
        ScreensTestHost.idle();

        assertEquals("enter valid company details", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.getStorage().getCompanyKey());
        assertEquals(View.VISIBLE, fragment.binding.mainLayout.getVisibility());
    }
}
