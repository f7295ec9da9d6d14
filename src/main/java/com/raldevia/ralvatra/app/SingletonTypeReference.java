package com.raldevia.ralvatra.app;

import app.firebase.DatabaseConfig;

import org.kodein.di.TypeReference;

/**
 * Singleton  reference type for the database config
 */
public final class SingletonTypeReference extends TypeReference<DatabaseConfig> {
}
