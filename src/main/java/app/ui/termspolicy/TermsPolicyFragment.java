/*
 * Shows one of several web pages in a WebView, with the page and the toolbar title chosen by the
 * integer argument under "x-terms-privacy". The SettingViewModel comes from a ViewModelProvider
 * built with a ViewModelFactory that Kodein resolves lazily. onViewCreated calls
 * notifyActivityStop, turns on JavaScript and DOM storage, sets a transparent background and a
 * fixed user agent, and loads the chosen page. Only then does it install the client, which calls
 * notifyActivityStart when a page finishes or a load error arrives.
 */
package app.ui.termspolicy;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ToolbarConfiguration;

import app.databinding.WebBinding;
import app.core.factory.ViewModelFactory;
import app.ralvatra.ui.BaseProgramFragment;
import app.ui.settings.SettingViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

public final class TermsPolicyFragment extends BaseProgramFragment<WebBinding, SettingViewModel> implements KodeinAware {
    /**
     * Resolved through Kodein on the first getValue, which createViewModel triggers; the
     * ViewModelRef subclass keeps the generic factory type, and properties[0] describes the
     * delegated property.
     */
    public final Lazy viewModel2 = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelRef()), null).provideDelegate(this, properties[0]);
    /**
     * Lazily finds the nearest Kodein container for this fragment; getKodein returns it, and
     * KodeinAware lookups such as viewModel2 go through getKodein.
     */
    public final Lazy kodein = ClosestXKt.closestKodein().provideDelegate(this, properties[1]);
    /**
     * Empty until onViewCreated fills it. The client below loads each navigation's own URL.
     */
    public String url = "";
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // With a view present, the link is loaded into this same WebView, and returning true
            // marks the navigation as handled so it stays inside the view; with a null view the
            // default behaviour decides.
            if (view != null) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            notifyActivityStart();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Handled like a finished page, so notifyActivityStart still follows the
            // notifyActivityStop from onViewCreated even when loading fails.
            Log.d("onReceivedError", error + "vkjgfgfgf");
            notifyActivityStart();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

            Log.d("onReceivedSslError", error + "vkjgfgfgf");
        }
    };


    /**
     * Filled by the static block during class initialization, before any instance exists, so the
     * field initializers above can already pass properties[0] and properties[1] to
     * provideDelegate.
     */
    public static final KProperty<Object>[] properties;

    static {
        KProperty[] delegatedProperties = new KProperty[2];
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(TermsPolicyFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        delegatedProperties[0] = factoryProperty;
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(TermsPolicyFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        delegatedProperties[1] = kodeinProperty;
        properties = delegatedProperties;
    }

    @Override
    public SettingViewModel createViewModel() {
        // This first access resolves the factory from Kodein; the provider is scoped to this
        // fragment, so repeated calls return the same SettingViewModel while the fragment's store
        // lives.
        ViewModelFactory factory = (ViewModelFactory) viewModel2.getValue();
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }


    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    @Override
    public int getVariableId() {
        return 15;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public Boolean isBackEnabled() {
        return true;
    }

    @Override
    public Boolean isTitleVisible() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_terms_policy;
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        String title;
        // getArguments must be non-null here. A missing key reads as 0 and reaches the final
        // branch, values 1 and 5 share the privacy string, and 6 uses a fixed literal title.
        if (getArguments().getInt("x-terms-privacy") == 1) {
            title = activity.getString(R.string.privacy);
        } else if (getArguments().getInt("x-terms-privacy") == 2) {
            title = activity.getString(R.string.terms_use);
        } else if (getArguments().getInt("x-terms-privacy") == 3) {
            title = " Frontier";
        } else if (getArguments().getInt("x-terms-privacy") == 4) {
            title = activity.getString(R.string.learn_more);
        } else if (getArguments().getInt("x-terms-privacy") == 5) {
            title = activity.getString(R.string.privacy);
        } else if (getArguments().getInt("x-terms-privacy") == 6) {
            title = ("End User License Agreement");
        } else {
            title = activity.getString(R.string.learn_more);
        }

        return new ToolbarConfiguration(R.drawable.ic_back_arrow_new, title, false);
    }



    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with the notifyActivityStart calls in the client's onPageFinished and
        // onReceivedError, and made before any loading begins.
        notifyActivityStop();
        // Only 1 to 3 have their own pages. Every other value, including 0 for a missing key,
        // loads the same page as 4, so the URL chain has fewer cases than the title chain in
        // getToolbarConfiguration.
        if (getArguments().getInt("x-terms-privacy") == 1) {
            url = "https://calmapp.example/privacy_policy_android.html";
        } else if (getArguments().getInt("x-terms-privacy") == 2) {
            url = "https://calmapp.example/terms_android.html";
        } else if (getArguments().getInt("x-terms-privacy") == 3) {
            url = "https://www.frontiersin.org/articles/10.3389/fpsyg.2021.716535/full";
        } else if (getArguments().getInt("x-terms-privacy") == 4) {
            url = "https://calmapp.example/the_science.html";
        } else {
            url = "https://calmapp.example/the_science.html";
        }


        ((WebBinding) binding).webView.getSettings().setDisplayZoomControls(false);
        ((WebBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
        ((WebBinding) binding).webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        ((WebBinding) binding).webView.getSettings().setDomStorageEnabled(true);
        ((WebBinding) binding).webView.setBackgroundColor(Color.TRANSPARENT);
        ((WebBinding) binding).webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.2.1; en-us; Nexus One Build/FRG83) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");

        ((WebBinding) binding).webView.loadUrl(url);
        ((WebBinding) binding).webView.setWebViewClient(webViewClient);


        // Replaces any earlier listener on the activity's end icon; a tap runs the activity's back
        // press through a BackClickListener that holds this fragment.
        activity.screenBinding.iconEnd.setOnClickListener(new BackClickListener(this));


    }
}
