package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the WormDotsIndicator view of the dotsindicator library, which no registry here
 * serves: a row of outlined dots, one a page of the ViewPager2, with a filled dot
 * (dotIndicatorView) that follows the pager's scroll. Only the members the app calls.
 */
public class WormDotsIndicator extends FrameLayout {

    private static final int DOT_DP = 12;
    private static final int SPACING_DP = 8;

    public final ImageView dotIndicatorView;
    private final LinearLayout strokeDots;
    private final GradientDrawable indicatorShape = new GradientDrawable();
    private int strokeColor = Color.DKGRAY;

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeDots = new LinearLayout(context);
        addView(strokeDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        indicatorShape.setShape(GradientDrawable.OVAL);
        indicatorShape.setColor(Color.DKGRAY);
        dotIndicatorView = new ImageView(context);
        dotIndicatorView.setImageDrawable(indicatorShape);
        addView(dotIndicatorView, new LayoutParams(px(DOT_DP), px(DOT_DP), Gravity.CENTER_VERTICAL));
    }

    public void setViewPager2(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        strokeDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackground(strokeShape());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px(DOT_DP), px(DOT_DP));
            params.setMarginEnd(i < count - 1 ? px(SPACING_DP) : 0);
            strokeDots.addView(dot, params);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dotIndicatorView.setTranslationX((position + positionOffset) * px(DOT_DP + SPACING_DP));
            }
        });
        dotIndicatorView.setTranslationX(pager.getCurrentItem() * px(DOT_DP + SPACING_DP));
    }

    public void setDotIndicatorColor(int color) {
        indicatorShape.setColor(color);
        dotIndicatorView.invalidate();
    }

    public void setStrokeDotsIndicatorColor(int color) {
        strokeColor = color;
        for (int i = 0; i < strokeDots.getChildCount(); i++) {
            strokeDots.getChildAt(i).setBackground(strokeShape());
        }
    }

    private GradientDrawable strokeShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(px(2), strokeColor);
        return shape;
    }

    private int px(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
