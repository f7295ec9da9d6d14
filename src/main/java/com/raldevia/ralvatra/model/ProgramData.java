/*
 * Immutable pairing of a key with its ProgramsInformation; both are checked non-null in the
 * constructor, so the getters never return null.
 */
package com.raldevia.ralvatra.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProgramData {
    
    @NotNull
    private final ProgramsInformation data;

    @NotNull
    private final String key;

    public ProgramData(@NotNull String key, @NotNull ProgramsInformation data) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        this.key = key;
        this.data = data;
    }

    @NotNull
    public final ProgramsInformation getData() {
        return this.data;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
