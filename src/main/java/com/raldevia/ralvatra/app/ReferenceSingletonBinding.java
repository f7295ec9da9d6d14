package com.raldevia.ralvatra.app;

import app.core.factory.ConfigLiveData;
import app.firebase.DatabaseConfig;
import app.firebase.DatabaseReferences;

import h.a.a.j_2;

import m.s.b.Function1;
import m.s.c.Intrinsics;
import m.s.c.Lambda;

/**
 * Singleton binding for the database references
 */
public final class ReferenceSingletonBinding extends Lambda implements Function1 {
    public static final ReferenceSingletonBinding INSTANCE = new ReferenceSingletonBinding();

    public ReferenceSingletonBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        j_2 singletonContext = (h.a.a.o0.l_2) o;
        Intrinsics.e(singletonContext, "$this$singleton");
        // Looks up DatabaseConfig in the container, so that binding must be registered before this
        // one is first invoked.
        return new DatabaseReferences((DatabaseConfig) singletonContext.c().b(h.a.a.a.a(new ConfigLiveData().a), null));
    }
}
