/*
 * Immutable, serializable record of a device's model, identifier, manufacturer, SDK and brand, all
 * held as strings. Each field is final and checked non-null in the constructor, so the getters
 * never return null and values cannot change after creation.
 */
package com.raldevia.ralvatra.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceInformation implements Serializable {

    @NotNull
    private final String brand;

    @NotNull
    private final String deviceId;

    @NotNull
    private final String manufacture;

    @NotNull
    private final String model;

    @NotNull
    private final String sdk;

    /**
     * Arguments come in the order model, deviceId, manufacture, sdk, brand, which differs from the
     * field declaration order. All are strings, so swapping two still compiles.
     */
    public DeviceInformation(@NotNull String model, @NotNull String deviceId, @NotNull String manufacture, @NotNull String sdk, @NotNull String brand) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(manufacture, "manufacture");
        Intrinsics.checkNotNullParameter(sdk, "sdk");
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.model = model;
        this.deviceId = deviceId;
        this.manufacture = manufacture;
        this.sdk = sdk;
        this.brand = brand;
    }

    @NotNull
    public final String getBrand() {
        return this.brand;
    }

    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }

    @NotNull
    public final String getManufacture() {
        return this.manufacture;
    }

    @NotNull
    public final String getModel() {
        return this.model;
    }

    @NotNull
    public final String getSdk() {
        return this.sdk;
    }
}
