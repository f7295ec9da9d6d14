package app.core.factory;

import app.firebase.DatabaseConfig;

import h.a.a.f0;

/**
 * Empty subclass of f0, typed to DatabaseConfig, with no members of its own.
 */
public final class ConfigLiveData extends f0<DatabaseConfig> {}
