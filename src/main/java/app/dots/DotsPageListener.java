/*
 * Adapts ViewPager2 scroll callbacks to a DotsIndicatorBase. It forwards the page index and offset
 * fraction and drops the pixel offset, so every scroll frame drives the indicator's interpolation.
 */
package app.dots;

import androidx.viewpager2.widget.ViewPager2;

public final class DotsPageListener extends ViewPager2.OnPageChangeCallback {
    public final DotsIndicatorBase indicator;

    public DotsPageListener(DotsIndicatorBase dotsIndicatorBase) {
        super();
        this.indicator = dotsIndicatorBase;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.indicator.onPageScrolled(position, positionOffset);
    }
}
