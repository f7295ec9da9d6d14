/*
 * Serializable, mutable holder of a company's name, key, key status and total and available
 * licence counts. The no-argument constructor starts the strings empty, the counts at zero and
 * keyStatus false, so callers can fill it field by field. The full constructor sets everything at
 * once.
 */
package com.raldevia.ralvatra.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CompanyInformation implements Serializable {

    private int availableLicence;

    @NotNull
    private String companyName;

    @NotNull
    private String key;
    private boolean keyStatus;
    private int totalLicence;

    /**
     * A null key or companyName throws before any field is set; the empty-string assignments that
     * follow are overwritten right away.
     */
    public CompanyInformation(@NotNull String key, int availableLicence, @NotNull String companyName, boolean keyStatus, int totalLicence) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        this.companyName = "";
        this.key = "";
        this.key = key;
        this.availableLicence = availableLicence;
        this.companyName = companyName;
        this.keyStatus = keyStatus;
        this.totalLicence = totalLicence;
    }

    /**
     * Nothing ties availableLicence to totalLicence; neither count is bounded or compared with the
     * other.
     */
    public final int getAvailableLicence() {
        return this.availableLicence;
    }

    @NotNull
    public final String getCompanyName() {
        return this.companyName;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final boolean getKeyStatus() {
        return this.keyStatus;
    }

    public final int getTotalLicence() {
        return this.totalLicence;
    }

    public final void setAvailableLicence(int availableLicence) {
        this.availableLicence = availableLicence;
    }

    /**
     * The string setters reject null, keeping the non-null promise of the getters.
     */
    public final void setCompanyName(@NotNull String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setKey(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final void setKeyStatus(boolean keyStatus) {
        this.keyStatus = keyStatus;
    }

    public final void setTotalLicence(int totalLicence) {
        this.totalLicence = totalLicence;
    }

    public CompanyInformation() {
        this.companyName = "";
        this.key = "";
    }
}
