/*
 * Subclass keeps ViewModelFactory as a generic type token for Kodein lookups.
 */
package app.programs;

import app.core.factory.ViewModelFactory;

import org.kodein.di.TypeReference;

public final class FactoryTypeRef extends TypeReference<ViewModelFactory> {
}
