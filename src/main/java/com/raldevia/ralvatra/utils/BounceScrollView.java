package com.raldevia.ralvatra.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling root of the payment and share screens: a vertical ScrollView with one child that shows its
 * edge glow when it is pulled past either end.
 */
public class BounceScrollView extends ScrollView {

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
