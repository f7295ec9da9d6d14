package app.core.factory;

import app.firebase.DatabaseReferences;

import h.a.a.f0;

/**
 * Empty subclass of f0, typed to DatabaseReferences, with no members of its own.
 */
public final class ProgramLiveData extends f0<DatabaseReferences> {}
