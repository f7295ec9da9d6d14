/*
 * Draws a circular progress ring: a light gray full circle with a blue arc that starts at the top
 * and sweeps clockwise in proportion to progress. onSizeChanged works out the center, radius and
 * arc bounds from the new size. setProgress stores the value and invalidates the view so onDraw
 * repaints with the new sweep.
 */
package com.raldevia.ralvatra.utils.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CircleProgressBar extends View {
    public final float inset = 10.0F;
    public final float strokeWidth = 10.0F;
    public float centerX;
    public float centerY;
    public final android.graphics.Paint backgroundPaint;
    public final android.graphics.Paint progressPaint;
    public float radius;
    public float progress;
    public final android.graphics.RectF arcBounds;

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawCircle(this.centerX, this.centerY, this.radius, this.backgroundPaint);
        }

        if (canvas != null) {
            // Canvas angles run clockwise from three o'clock, so 270 is twelve o'clock. Progress
            // is read as a fraction of a full turn, so 0.25 sweeps 90 degrees to three o'clock.
            canvas.drawArc(this.arcBounds, 270.0F, this.progress * 360.0F, false, this.progressPaint);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.centerX = (float)w / 2.0F;
        this.centerY = (float)h / 2.0F;
        // The radius comes from the width alone. With w = 200 the center is 100, the radius is 90
        // and the bounds run from 10 to 190, so the 10 px stroke stays inside the view.
        this.radius = this.centerX - this.inset;
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void setProgress(float value) {
        this.progress = value;
        this.invalidate();
    }
    
    {
        // Instance initializers run right after the View super constructor and before the
        // constructor body, so both paints and arcBounds exist before any size change or draw.
        // strokeWidth is a constant, so it already holds 10 here.
        Paint paint;
        paint = new Paint();
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setAntiAlias(true);
        this.backgroundPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#0B67A9"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setAntiAlias(true);
        this.progressPaint = paint;
        arcBounds = new RectF();
    }

    public CircleProgressBar( Context context,  AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
