package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AVLoadingIndicatorView of the loading-indicator library, which no registry here
 * serves: a view the layout places, drawing a ring of dots of which one, going round, is lit.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lit;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float dot = size / 10f;
        float ring = size / 2f - dot;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(i == lit ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(getWidth() / 2f + (float) (ring * Math.cos(angle)), getHeight() / 2f + (float) (ring * Math.sin(angle)), dot, paint);
        }
        if (isShown()) {
            lit = (lit + 1) % DOTS;
            postInvalidateDelayed(100);
        }
    }
}
