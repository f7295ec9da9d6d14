package app.contactus;

import static org.junit.Assert.assertEquals;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.FormBaseBinding;
import app.ui.settings.ScreensTestHost;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("ralvatra.api.url");
    }

    private static FormBaseBinding open(RalvaTraActivity activity) {
        activity.replaceFragment(new ContactUsFragment(), true, true);
        ScreensTestHost.idle();
        return (FormBaseBinding) ((ContactUsFragment) activity.fragment).binding;
    }

    @Test
    public void aValidMessageIsSentAndTheFormCleared() throws Exception {
        RalvaTraActivity activity = ScreensTestHost.launch();
        FormBaseBinding form = open(activity);
        form.firstInput.setText("user@example.com");
        form.secondInput.setText("Hello");
        form.actionButton.performClick();
        String success = activity.getString(R.string.email_successfull);
        ScreensTestHost.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(success, ShadowToast.getTextOfLatestToast());
        assertEquals("", form.firstInput.getText().toString());
        assertEquals("", form.secondInput.getText().toString());
    }

    @Test
    public void anEmptyOrMalformedEmailIsRefusedBeforeSending() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        FormBaseBinding form = open(activity);
        form.secondInput.setText("Hello");
        form.actionButton.performClick();
        assertEquals(activity.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());

        form.firstInput.setText("not-an-email");
        form.actionButton.performClick();
        assertEquals(activity.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", form.secondInput.getText().toString());
    }
}
