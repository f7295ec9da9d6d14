/*
 * Builds the DatabaseConfig from the held application when the container's Singleton binding in
 * RalvaTraApplication needs the shared instance.
 */
package com.raldevia.ralvatra.app;

import app.firebase.DatabaseConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

/**
 * Singleton binding for the database config
 */
public final class ApplicationSingletonBinding extends Lambda implements Function1 {
    public final RalvaTraApplication application;

    public ApplicationSingletonBinding(RalvaTraApplication application) {
        super(1);
        this.application = application;
    }

    @Override
    public Object invoke(Object o) {
        // The Kodein context argument is only null-checked; the config depends on the application
        // alone.
        Intrinsics.checkNotNullParameter((NoArgSimpleBindingKodein) o, "$this$singleton");
        return new DatabaseConfig(application);
    }
}
