/*
 * Abstract data-binding base that keeps one ImageView, four TextViews and one View out of the
 * eleven views its constructor receives; OptionsBindingImpl and SettingsBindingImpl pass them from
 * their mapped arrays in the same fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding2 extends ViewDataBinding {
        public final ImageView imageView;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView detailText;
        public final TextView footerText;
        public final View divider;

        public HomeBinding2(Object component, View root, int localFieldCount
            , ImageView imageView0
            , ImageView imageView1
            , ImageView imageView2
            , ImageView imageView3
            , TextView textView0
            , TextView textView1
            , TextView textView2
            , TextView textView3
            , View view0
            , View view1
            , View view2) {
        super(component, root, localFieldCount);
        // Taken from the fourth ImageView argument, which both subclasses fill from mapped slot 1,
        // R.id.ivReminder.
        this.imageView = imageView3;
        this.titleText = textView0;
        this.subtitleText = textView1;
        this.detailText = textView2;
        this.footerText = textView3;
        this.divider = view2;
    }
}
