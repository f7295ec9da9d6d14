/*
 * Mutable holder for one detection result: an estimated iris position, an integer reliability for
 * it, a head position and an iris radius. Both points are required non-null in the constructor and
 * in their setters, while the numeric fields accept any value. The given PointF objects are stored
 * as passed, so whoever holds a point shares it with this object.
 */
package com.raldevia.ralvatra.model;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DetectionData {
    
    @NotNull
    private PointF combinedEstimatedIrisPosition;
    private int combinedIrisPositionReliability;

    @NotNull
    private PointF headPositionPx;

    /**
     * No range check is applied, so zero or negative radii are kept as given.
     */
    private float irisRadiusPx;

    public DetectionData(@NotNull PointF combinedEstimatedIrisPosition, int combinedIrisPositionReliability, @NotNull PointF headPositionPx, float irisRadiusPx) {
        Intrinsics.checkNotNullParameter(combinedEstimatedIrisPosition, "combinedEstimatedIrisPosition");
        Intrinsics.checkNotNullParameter(headPositionPx, "headPositionPx");
        this.combinedEstimatedIrisPosition = combinedEstimatedIrisPosition;
        this.combinedIrisPositionReliability = combinedIrisPositionReliability;
        this.headPositionPx = headPositionPx;
        this.irisRadiusPx = irisRadiusPx;
    }

    /**
     * Returns the stored PointF itself, so writing its x or y changes this object's state.
     */
    @NotNull
    public final PointF getCombinedEstimatedIrisPosition() {
        return this.combinedEstimatedIrisPosition;
    }

    /**
     * Reliability is a plain int with no bounds enforced here.
     */
    public final int getCombinedIrisPositionReliability() {
        return this.combinedIrisPositionReliability;
    }

    @NotNull
    public final PointF getHeadPositionPx() {
        return this.headPositionPx;
    }

    public final float getIrisRadiusPx() {
        return this.irisRadiusPx;
    }

    public final void setCombinedEstimatedIrisPosition(@NotNull PointF combinedEstimatedIrisPosition) {
        Intrinsics.checkNotNullParameter(combinedEstimatedIrisPosition, "<set-?>");
        this.combinedEstimatedIrisPosition = combinedEstimatedIrisPosition;
    }

    public final void setCombinedIrisPositionReliability(int combinedIrisPositionReliability) {
        this.combinedIrisPositionReliability = combinedIrisPositionReliability;
    }

    public final void setHeadPositionPx(@NotNull PointF headPositionPx) {
        Intrinsics.checkNotNullParameter(headPositionPx, "<set-?>");
        this.headPositionPx = headPositionPx;
    }

    public final void setIrisRadiusPx(float irisRadiusPx) {
        this.irisRadiusPx = irisRadiusPx;
    }
}
