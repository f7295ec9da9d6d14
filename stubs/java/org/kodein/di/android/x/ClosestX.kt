/*
 * Stand-in for Kodein-DI 6's AndroidX part (org.kodein.di.android.x), which Maven Central does not serve.
 * Written from this app's callers: `closestKodein()` / `kodein()` delegates in fragments reach the
 * container of the hosting activity's context (its application), and `androidXModule(app)` is the module
 * that binds the Application and Context instances.
 */
package org.kodein.di.android.x

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.android.findKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

/** Resolves the container of a fragment's context when the delegated property is first read. */
class FragmentKodein {
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>?): Lazy<Kodein> =
        lazy { findKodein(if (thisRef is Fragment) thisRef.requireContext() else thisRef) }
}

fun closestKodein(): FragmentKodein = FragmentKodein()

fun kodein(): FragmentKodein = FragmentKodein()

fun androidXModule(app: Application): Kodein.Module = Kodein.Module("androidXModule") {
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
}
