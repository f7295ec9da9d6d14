/*
 * Abstract data-binding base that keeps four TextViews in constructor order: the first goes to
 * titleText, the second to bodyText, the third to leftText and the fourth to rightText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
        public final TextView titleText;
        public final TextView bodyText;
        public final TextView leftText;
        public final TextView rightText;

        public SummaryBinding(Object component, View root, int localFieldCount
            , TextView textView0
            , TextView textView1
            , TextView textView2
            , TextView textView3) {
        // localFieldCount goes to ViewDataBinding unchanged; each view is stored as passed, null
        // included.
        super(component, root, localFieldCount);
        this.titleText = textView0;
        this.bodyText = textView1;
        this.leftText = textView2;
        this.rightText = textView3;
    }
}
