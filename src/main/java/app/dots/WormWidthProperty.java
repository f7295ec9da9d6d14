/*
 * Lets a dynamic animation drive the layout width of the indicator's dotIndicatorView. getValue
 * reads the current layout-params width as a float. setValue truncates the float to an int, writes
 * it, and requests layout so the new width takes effect. The animated object argument is ignored
 * by both methods, which always act on the stored indicator's view.
 */
package app.dots;

import android.widget.ImageView;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class WormWidthProperty extends FloatPropertyCompat {
    public final WormDotsIndicator indicator;

    public WormWidthProperty(WormDotsIndicator wormDotsIndicator, String str) {
        super(str);
        this.indicator = wormDotsIndicator;
    }

    @Override
    public float getValue(Object obj) {
        ImageView imageView = this.indicator.dotIndicatorView;
        return (float) imageView.getLayoutParams().width;
    }

    @Override
    public void setValue(Object obj, float f) {
        ImageView imageView = this.indicator.dotIndicatorView;
        imageView.getLayoutParams().width = (int) f;
        ImageView imageView2 = this.indicator.dotIndicatorView;
        imageView2.requestLayout();
    }
}
