package app.ui.termspolicy;

import h.a.a.f0;

import app.core.factory.ViewModelFactory;

/**
 * Fixes the ViewModelFactory type argument used to resolve the fragment's factory binding.
 */
public final class ViewModelRef extends f0<ViewModelFactory> {
}
