package com.raldevia.ralvatra.app;

import app.firebase.DatabaseReferences;

import org.kodein.di.TypeReference;

/**
 * Binder  reference type for the database references
 */
public final class BinderTypeReference extends TypeReference<DatabaseReferences> {
}
