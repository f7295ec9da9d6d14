/*
 * Immutable bundle of a folder name, file name, download URL and a Fragment, all checked non-null
 * at construction so the getters never return null.
 */
package com.raldevia.ralvatra.model;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NavigationData implements Serializable {
    
    @NotNull
    private final String downloadUrl;

    @NotNull
    private final String fileName;

    @NotNull
    private final Fragment fragment;

    @NotNull
    private final String folderName;

    /**
     * Parameters come in the order folder, file, URL, fragment. The first three share a type, so
     * mixing them up compiles without complaint.
     */
    public NavigationData(@NotNull String folderName, @NotNull String fileName, @NotNull String downloadUrl, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.folderName = folderName;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.fragment = fragment;
    }

    @NotNull
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    @NotNull
    public final String getFolderName() {
        return this.folderName;
    }

    /**
     * Returns the held Fragment reference itself.
     */
    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }
}
