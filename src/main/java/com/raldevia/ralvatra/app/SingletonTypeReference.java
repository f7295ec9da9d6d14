package com.raldevia.ralvatra.app;

import app.firebase.DatabaseConfig;

import h.a.a.f0;

/**
 * Singleton  reference type for the database config
 */
public final class SingletonTypeReference extends f0<DatabaseConfig> {
}
