/*
 * Builds the DatabaseReferences singleton by resolving the DatabaseConfig binding and passing it
 * to the constructor. The single stateless INSTANCE is the creator registered in
 * RalvaTraApplication.
 */
package com.raldevia.ralvatra.app;

import app.core.factory.ConfigLiveData;
import app.firebase.DatabaseConfig;
import app.firebase.DatabaseReferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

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
        DKodein singletonContext = (NoArgSimpleBindingKodein) o;
        Intrinsics.checkNotNullParameter(singletonContext, "$this$singleton");
        // The type token comes from ConfigLiveData and the result is cast to DatabaseConfig, so
        // the config binding has to be registered, as RalvaTraApplication does, for this lookup to
        // succeed.
        return new DatabaseReferences((DatabaseConfig) singletonContext.getDkodein().Instance(TypesKt.TT(new ConfigLiveData().getSuperType()), null));
    }
}
