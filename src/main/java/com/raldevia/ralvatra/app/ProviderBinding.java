/*
 * Creates a new ViewModelFactory whenever the container's Provider binding is asked for one,
 * passing it the DatabaseReferences singleton, the application and its preferences helper.
 */
package com.raldevia.ralvatra.app;

import app.core.factory.ProgramLiveData;
import app.core.factory.ViewModelFactory;
import app.firebase.DatabaseReferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;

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
        // A null argument fails the check below, while an argument of another type fails this cast
        // first.
        DKodein providerContext = (NoArgBindingKodein) o;
        Intrinsics.checkNotNullParameter(providerContext, "$this$provider");
        // The lookup result is cast to DatabaseReferences, and getLocaleHelper builds and
        // initialises the preferences if onCreate has not yet done so.
        return new ViewModelFactory((DatabaseReferences) providerContext.getDkodein().Instance(TypesKt.TT(new ProgramLiveData().getSuperType()), null), this.application,
                application.getLocaleHelper());
    }
}
