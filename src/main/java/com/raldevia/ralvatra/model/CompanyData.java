/*
 * Immutable pairing of a key with its CompanyInformation; both are checked non-null at
 * construction, so the getters never return null.
 */
package com.raldevia.ralvatra.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CompanyData {

    @NotNull
    private final String key;

    @NotNull
    private final CompanyInformation data;

    public CompanyData(@NotNull String key, @NotNull CompanyInformation data) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        this.key = key;
        this.data = data;
    }

    @NotNull
    public final CompanyInformation getData() {
        return this.data;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
