/*
 * A TextureView that, once ratioWidth and ratioHeight are both nonzero, measures itself to that
 * aspect ratio from the spec sizes; otherwise it uses the spec sizes as given.
 */
package com.raldevia.ucamera2.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new DisplayMetrics();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (ratioWidth != 0 && ratioHeight != 0) {
            // With a 1080x1920 spec and a 3:4 ratio, 1920 * 3 / 4 = 1440 exceeds 1080, so the view
            // measures 1440x1920. It keeps the height and can grow wider than the spec, and
            // integer division truncates.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            } else {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            }
        } else {
            setMeasuredDimension(width, height);
        }
    }
}
