package app.ui.termspolicy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.WebBinding;

import app.ui.settings.ScreensTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsPolicyFragmentTest {

    @Test
    public void eachKeyOpensItsPageUnderItsTitle() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        Object[][] cases = {
            {1, "Privacy Policy", "https://calmapp.example/privacy_policy_android.html"},
            {2, "Terms of Use", "https://calmapp.example/terms_android.html"},
            {3, " Frontier", "https://www.frontiersin.org/articles/10.3389/fpsyg.2021.716535/full"},
            {7, "Learn More", "https://calmapp.example/the_science.html"},
        };
        for (Object[] c : cases) {
            Bundle arguments = new Bundle();
            arguments.putInt("x-terms-privacy", (Integer) c[0]);
            activity.replaceFragment(activity.addFragment(new TermsPolicyFragment(), arguments), true, false);
            ScreensTestHost.idle();
            TermsPolicyFragment fragment = (TermsPolicyFragment) activity.fragment;
            assertEquals(c[1], activity.screenBinding.titleView.getText().toString());
            assertEquals(c[2], shadowOf(((WebBinding) fragment.binding).webView).getLastLoadedUrl());
        }
    }
}
