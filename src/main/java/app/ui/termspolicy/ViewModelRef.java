/*
 * Carries the ViewModelFactory type, generics intact, for the Kodein instance lookup.
 */
package app.ui.termspolicy;

import org.kodein.di.TypeReference;

import app.core.factory.ViewModelFactory;

public final class ViewModelRef extends TypeReference<ViewModelFactory> {
}
