package com.raldevia.ralvatra.app;

import app.core.factory.ProgramLiveData;
import app.core.factory.ViewModelFactory;
import app.firebase.DatabaseReferences;

import h.a.a.j_2;

import m.s.b.Function1;
import m.s.c.Intrinsics;
import m.s.c.Lambda;

/**
 * Provider binding for view model factory
 */
public final class ProviderBinding extends Lambda implements Function1 {
    public final RalvaTraApplication application;

    public ProviderBinding(RalvaTraApplication application) {
        super(1);
        this.application = application;
    }

    @Override
    public Object invoke(Object o) {
        // Each invocation builds a new ViewModelFactory from the DatabaseReferences in the
        // container, the application and its prefs.
        j_2 providerContext = (h.a.a.o0.j_2) o;
        Intrinsics.e(providerContext, "$this$provider");
        return new ViewModelFactory((DatabaseReferences) providerContext.c().b(h.a.a.a.a(new ProgramLiveData().a), null), this.application,
                application.getLocaleHelper());
    }
}
