/*
 * Abstract data-binding base that keeps three TextViews picked by constructor position: the second
 * argument becomes titleText, the third bodyText and the fourth actionText, and
 * YesNoDialogBindingImpl supplies them from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
        public final TextView titleText;
        public final TextView bodyText;
        public final TextView actionText;

        public DialogBinding(Object component, View root, int localFieldCount
            , View view0
            , TextView textView0
            , TextView textView1
            , TextView textView2
            , View view1) {
        super(component, root, localFieldCount);
        this.titleText = textView0;
        this.bodyText = textView1;
        this.actionText = textView2;
    }
}
