package com.raldevia.ralvatra.app;

import app.core.factory.ViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Provider  reference type for view model factory
 */
public final class ProviderTypeReference extends TypeReference<ViewModelFactory> {
}
