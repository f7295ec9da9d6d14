package app.ui.termspolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.WebBinding;

import app.ui.settings.ScreensTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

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
        // a link tapped in the page opens its own address
        TermsPolicyFragment fragment = (TermsPolicyFragment) activity.fragment;
        WebView webView = ((WebBinding) fragment.binding).webView;
        Uri link = Uri.parse("https://calmapp.example/terms_android.html");
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? link : null);
        assertTrue(fragment.webViewClient.shouldOverrideUrlLoading(webView, request));
        assertEquals(link.toString(), shadowOf(webView).getLastLoadedUrl());
    }
}
