package com.raldevia.ralvatra.app;

import app.firebase.DatabaseReferences;

import h.a.a.f0;

/**
 * Binder  reference type for the database references
 */
public final class BinderTypeReference extends f0<DatabaseReferences> {
}
