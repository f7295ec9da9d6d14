/*
 * Abstract data-binding base holding one ImageView and two TextViews assigned by constructor
 * position; TitleDialogBindingImpl passes mapped slot 3 as the image and slots 1 and 2 as the
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

        public final ImageView iconView;

        public final TextView titleText;

        public final TextView messageText;

        public ItemBinding(Object component, View root, int localFieldCount
            , ImageView imageView
            , TextView textView0
            , TextView textView1) {
        super(component, root, localFieldCount);
        this.iconView = imageView;
        this.titleText = textView0;
        this.messageText = textView1;
    }
}
