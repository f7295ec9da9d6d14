package app.sessionresult;

import com.raldevia.ralvatra.app.RalvaTraViewModelFactory;

import h.a.a.f0;

/**
 * Subclassed so the RalvaTraViewModelFactory type argument survives erasure for ResultFragment's
 * factory delegate.
 */
public final class ViewModelTypeRef extends f0<RalvaTraViewModelFactory> {
}
