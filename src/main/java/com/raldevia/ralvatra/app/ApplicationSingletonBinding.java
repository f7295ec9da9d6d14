package com.raldevia.ralvatra.app;

import app.firebase.DatabaseConfig;

import m.s.b.Function1;
import m.s.c.Intrinsics;
import m.s.c.Lambda;

/**
 * Singleton binding for the database config
 */
public final class ApplicationSingletonBinding extends Lambda implements Function1 {
    public final RalvaTraApplication application;

    public ApplicationSingletonBinding(RalvaTraApplication application) {
        super(1);
        this.application = application;
    }

    /**
     * Each invocation creates a new DatabaseConfig bound to the application given at construction.
     */
    @Override
    public Object invoke(Object o) {
        Intrinsics.e((h.a.a.o0.l_2) o, "$this$singleton");
        return new DatabaseConfig(application);
    }
}
