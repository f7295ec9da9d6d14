/*
 * Stand-in for Kodein-DI 6's Android part (org.kodein.di.android), which Maven Central does not serve.
 * Written from this app's callers: `val kodein by closestKodein()` in an Activity or any other Context
 * holder finds the KodeinAware application and uses its
 * container (the application's). It runs over the real kodein-di-generic-jvm 6.5.5.
 */
package org.kodein.di.android

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.reflect.KProperty

/** Property-delegate provider: the receiver of the delegated property decides where the container is found. */
class ClosestKodein(private val context: Context? = null) {
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>?): Lazy<Kodein> =
        lazy { findKodein(context ?: thisRef) }
}

fun closestKodein(): ClosestKodein = ClosestKodein()

fun closestKodein(context: Context): ClosestKodein = ClosestKodein(context)

/** The application's container: the holder itself is skipped, since its own `kodein` is the property being resolved. */
fun findKodein(holder: Any?): Kodein {
    val application = (holder as? Context)?.applicationContext
    return (application as? KodeinAware)?.kodein
        ?: throw IllegalStateException("No KodeinAware application found for $holder")
}
