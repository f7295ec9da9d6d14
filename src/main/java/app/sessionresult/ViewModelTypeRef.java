package app.sessionresult;

import app.core.factory.ViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Subclassed so the RalvaTraViewModelFactory type argument survives erasure for ResultFragment's
 * factory delegate.
 */
public final class ViewModelTypeRef extends TypeReference<ViewModelFactory> {
}
