/*
 * Sets up analytics, the downloader, preferences and the app language when the process starts, and
 * exposes a lazily built Kodein container. The container binds a DatabaseConfig singleton, a
 * DatabaseReferences singleton built from that config, and a ViewModelFactory provider built from
 * the references. onCreate stores a timestamp and picks a language, and setAppLocale writes it
 * into the resources configuration.
 */
package com.raldevia.ralvatra.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import app.prefs.AppPrefs;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.KodeinAware;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Singleton;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Main  application class
 */
public final class RalvaTraApplication extends MultiDexApplication implements KodeinAware {


    /**
     * Null until onCreate or getLocaleHelper creates it, which is why every read below is guarded.
     */
    public AppPrefs localeHelper;

    /**
     * Lazy singleton instance for all modules of component
     */
    public final Kodein container = Kodein.Companion.lazy(false, new Function1<Kodein.MainBuilder, Unit>() {
        // Kodein.lazy runs this on first use of the container, not at construction, so the
        // bindings can safely capture the application instance.
        @Override
        public Unit invoke(Kodein.MainBuilder obj) {
            configureModules(obj);
            return Unit.INSTANCE;
        }

        // Bindings follow dependency order: the config, then references that resolve the config,
        // then a factory that resolves the references.
        public final void configureModules(Kodein.MainBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$lazy");
            builder.importAll(new Kodein.Module[]{ClosestXKt.androidXModule(RalvaTraApplication.this)}, false);
            builder.Bind(null, null).from(new Singleton(builder.getScope(), builder.getContextType(), TypesKt.TT(new SingletonTypeReference()), null, true, new ApplicationSingletonBinding(RalvaTraApplication.this)));
            builder.Bind(null, null).from(new Singleton(builder.getScope(), builder.getContextType(), TypesKt.TT(new BinderTypeReference()), null, true, ReferenceSingletonBinding.INSTANCE));
            // Provider, unlike Singleton, runs ProviderBinding on every retrieval, so each request
            // gets a fresh ViewModelFactory.
            builder.Bind(null, null).from(new Provider(builder.getContextType(), TypesKt.TT(new ProviderTypeReference()), new ProviderBinding(RalvaTraApplication.this)));
        }
    });

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes in secondary dex files can load on platforms
        // without native multidex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // All steps share one try block, so an exception anywhere, such as a null language
        // reaching setAppLocale, is printed and the remaining steps are skipped.
        try {

            FacebookSdk.sdkInitialize(getApplicationContext());
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            AppEventsLogger.activateApp(this);
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            PRDownloaderConfig.Builder b2 = PRDownloaderConfig.newBuilder();
            b2.setDatabaseEnabled(false);
            PRDownloader.initialize(this, b2.build());
            localeHelper = new AppPrefs(this);
            // Mode 1 is AppCompatDelegate.MODE_NIGHT_NO, forcing the light theme.
            AppCompatDelegate.setDefaultNightMode(1);

            AppPrefs appPrefs = localeHelper;
            if (appPrefs != null) {
                appPrefs.initPrefs();
            }
            // Milliseconds become whole seconds by truncation, so 5,999 ms is stored as "5".
            String cu = System.currentTimeMillis() + "";
            long cu2 = TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(cu));
            AppPrefs appPrefs2 = localeHelper;
            if (appPrefs2 != null) {
                appPrefs2.setTimeStamp(cu2 + "");
            }
            final String appSelectedLanguage = null;

            // An empty stored choice means no language was picked, so one is derived from the
            // device. A null value is not equal to "", so it reaches the else branch, where
            // setAppLocale throws.
            if (StringsKt.equals((localeHelper != null ? localeHelper.getUserLanguageSelected() : appSelectedLanguage), "", false)) {
                final String filter_language = Locale.getDefault().getLanguage();
                final String selected_language = new Locale("he").getLanguage();
                final String hebrew_selected_language = new Locale("he").getLanguage();

                // Both comparisons use the same Locale("he") value. A match stores "iw" and
                // applies it immediately.
                if (Intrinsics.areEqual(filter_language, selected_language) || Intrinsics.areEqual(filter_language, hebrew_selected_language)) {
                    if (localeHelper != null) {
                        localeHelper.setSelectedLanguage("iw");
                    }


                    setAppLocale(this, (localeHelper != null ? localeHelper.getSelectedLanguage() : appSelectedLanguage));

                } else if (Build.VERSION.SDK_INT >= 24) {
                    // From API 24 only the first preferred locale decides. "nl" is stored and
                    // applied, while anything else stores "en" without applying it, since
                    // setAppLocale leaves "en" unchanged anyway.
                    LocaleList lst = LocaleList.getDefault();
                    if (!lst.get(0).getLanguage().equals("nl")) {
                        if (localeHelper != null) {
                            localeHelper.setSelectedLanguage("en");
                        }

                    } else {
                        if (localeHelper != null) {
                            localeHelper.setSelectedLanguage("nl");
                        }

                        setAppLocale(this, (localeHelper != null ? localeHelper.getSelectedLanguage() : appSelectedLanguage));

                    }
                } else if (Build.VERSION.SDK_INT <= 24) {
                    // Reached only below API 24, because API 24 itself is taken by the branch
                    // above.
                    Locale lst = Locale.getDefault();
                    if (!lst.getLanguage().equals("nl")) {
                        if (localeHelper != null) {
                            localeHelper.setSelectedLanguage("en");
                        }


                    } else {
                        if (localeHelper != null) {
                            localeHelper.setSelectedLanguage("nl");
                        }

                        setAppLocale(this, (localeHelper != null ? localeHelper.getSelectedLanguage() : appSelectedLanguage));
                    }
                }

            } else {
                // A stored user choice is applied as-is.
                setAppLocale(this, (localeHelper != null ? localeHelper.getUserLanguageSelected() : appSelectedLanguage));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * To change the app language
     */
    public static final void setAppLocale(final Context context, final String selectedLanguage) {
        // "en" keeps the system configuration unchanged, and any other code is written into the
        // resources. A null language makes checkNotNull throw NullPointerException, which onCreate
        // catches.
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean isEnglish = selectedLanguage != null ? Boolean.valueOf(selectedLanguage.equals("en")) : null;
        Intrinsics.checkNotNull(isEnglish);
        if (!isEnglish) {

            final Resources res = context.getResources();
            final DisplayMetrics dm = res.getDisplayMetrics();
            final Configuration conf = res.getConfiguration();

            conf.locale = new Locale(String.valueOf(selectedLanguage));
            // Layout direction follows the new locale, so a right-to-left language mirrors
            // layouts.
            conf.setLayoutDirection(conf.locale);
            res.updateConfiguration(conf, dm);


        }
    }

    public final AppPrefs getLocaleHelper() {
        // Lazy creation gives callers such as ProviderBinding initialised prefs even when the
        // container is used before onCreate.
        if (localeHelper == null) {
            localeHelper = new AppPrefs(this);
            AppPrefs appPrefs = localeHelper;
            if (appPrefs != null) {
                appPrefs.initPrefs();
            }
        }

        return localeHelper;
    }


    @Override
    public Kodein getKodein() {
        return container;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }


}
