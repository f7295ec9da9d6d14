package com.raldevia.ralvatra.app;

import app.core.factory.ViewModelFactory;

import h.a.a.f0;

/**
 * Provider  reference type for view model factory
 */
public final class ProviderTypeReference extends f0<ViewModelFactory> {
}
