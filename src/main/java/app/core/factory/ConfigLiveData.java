package app.core.factory;

import app.firebase.DatabaseConfig;

import org.kodein.di.TypeReference;

/**
 * Empty subclass of TypeReference, typed to DatabaseConfig, with no members of its own.
 */
public final class ConfigLiveData extends TypeReference<DatabaseConfig> {}
