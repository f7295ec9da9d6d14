package app.core.factory;

import app.firebase.DatabaseReferences;

import org.kodein.di.TypeReference;

/**
 * Empty subclass of TypeReference, typed to DatabaseReferences, with no members of its own.
 */
public final class ProgramLiveData extends TypeReference<DatabaseReferences> {}
