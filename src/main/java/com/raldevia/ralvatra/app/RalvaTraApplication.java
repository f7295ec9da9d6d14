package com.raldevia.ralvatra.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import e.e.e_2;
import e.f.u;
import app.prefs.AppPrefs;

import h.a.a.a0;
import h.a.a.m_2;
import h.a.a.n0.a2.f;
import h.a.a.o0.n_2;
import h.a.a.o0.x;
import h.a.a.p_2;
import h.a.a.t;
import h.a.a.y;

import j.u.b;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import m.Unit;
import m.s.b.Function1;
import m.s.c.Intrinsics;

/**
 * Main  application class
 */
public final class RalvaTraApplication extends b implements p_2 {


    public AppPrefs localeHelper;

    /**
     * Lazy singleton instance for all modules of component
     */
    public final m_2 container = new a0(new h.a.a.n_2(false, new Function1() {
        @Override
        public Object invoke(Object obj) {
            configureModules((m_2.e_2) obj);
            return Unit.INSTANCE;
        }

        // Registers a DatabaseConfig singleton, a DatabaseReferences singleton built from it, and
        // a ViewModelFactory provider built from the references.
        public final void configureModules(m_2.e_2 builder) {
            Intrinsics.e(builder, "$this$lazy");
            e_2.w(builder, f.a(RalvaTraApplication.this), false, 2, null);
            builder.f(null, null).a(new x(builder.c(), builder.a(), h.a.a.a.b(new SingletonTypeReference()), null, true, new ApplicationSingletonBinding(RalvaTraApplication.this)));
            builder.f(null, null).a(new x(builder.c(), builder.a(), h.a.a.a.b(new BinderTypeReference()), null, true, ReferenceSingletonBinding.INSTANCE));
            builder.f(null, null).a(new n_2(builder.a(), h.a.a.a.b(new ProviderTypeReference()), new ProviderBinding(RalvaTraApplication.this)));
        }
    }));

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, so it can use that context.
        j.u.a.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception during startup is printed and swallowed, so the steps after the failing
        // one are skipped while the application keeps running.
        try {

            e.f.k_2.m(getApplicationContext());
            e.f.k_2.o(true);
            e.f.k_2.b();
            e.f.e0.k_2.a(this);
            e.f.k_2.p(true);
            e.f.k_2.a(u.APP_EVENTS);
            e.e.f.b b2 = e.e.f.a();
            b2.b(false);
            e_2.y(this, b2.a());
            // Must be created and initialised before the timestamp and language steps, which all
            // read or write it.
            localeHelper = new AppPrefs(this);
            e_2.p(1);

            AppPrefs appPrefs = localeHelper;
            if (appPrefs != null) {
                appPrefs.initPrefs();
            }
            String cu = System.currentTimeMillis() + "";
            // Stored in whole seconds, truncated: 90061 ms becomes "90".
            long cu2 = TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(cu));
            AppPrefs appPrefs2 = localeHelper;
            if (appPrefs2 != null) {
                appPrefs2.setTimeStamp(cu2 + "");
            }
            final String appSelectedLanguage = null;

            // The first branch picks a language from the device locale and stores it; the else
            // branch applies the language the user already chose.
            if (m.x.e_2.e((localeHelper != null ? localeHelper.getUserLanguageSelected() : appSelectedLanguage), "", false, 2)) {
                final String filter_language = Locale.getDefault().getLanguage();
                // Going through Locale yields the same code form that
                // Locale.getDefault().getLanguage() reports for Hebrew.
                final String selected_language = new Locale("he").getLanguage();
                final String hebrew_selected_language = new Locale("he").getLanguage();

                if (Intrinsics.areEqual(filter_language, selected_language) || Intrinsics.areEqual(filter_language, hebrew_selected_language)) {
                    if (localeHelper != null) {
                        // Hebrew is stored as "iw" and applied straight away.
                        localeHelper.setSelectedLanguage("iw");
                    }


                    setAppLocale(this, (localeHelper != null ? localeHelper.getSelectedLanguage() : appSelectedLanguage));

                } else if (Build.VERSION.SDK_INT >= 24) {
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
        // A null language fails the check below; in onCreate that exception is caught.
        Intrinsics.e(context, "context");
        Boolean isEnglish = selectedLanguage != null ? Boolean.valueOf(selectedLanguage.equals("en")) : null;
        Intrinsics.checkNotNull(isEnglish);
        // "en" leaves the configuration untouched; any other code replaces the locale.
        if (!isEnglish) {

            final Resources res = context.getResources();
            final DisplayMetrics dm = res.getDisplayMetrics();
            final Configuration conf = res.getConfiguration();

            conf.locale = new Locale(String.valueOf(selectedLanguage));
            // Layout direction follows the locale, so a right-to-left language such as "iw" flips
            // layouts.
            conf.setLayoutDirection(conf.locale);
            res.updateConfiguration(conf, dm);


        }
    }

    /**
     * Creates and initialises the prefs on first use if onCreate has not set them, for example
     * after an early startup exception.
     */
    public final AppPrefs getLocaleHelper() {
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
    public m_2 p() {
        return container;
    }

    @Override
    public y x() {
        return null;
    }

    @Override
    public t<?> z() {
        return e_2.u();
    }


}
