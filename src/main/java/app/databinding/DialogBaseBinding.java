/*
 * Base for dialog bindings that keeps the message text and the yes and no buttons as public fields
 * for callers to set text and listeners on; the image and inner view passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public final AppCompatTextView noButton;
    public final AppCompatTextView yesButton;
    public final TextView messageText;

    /**
     * Subclasses must pass views in this order: image, message, no button, yes button, inner view.
     */
    public DialogBaseBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView, AppCompatTextView noView, AppCompatTextView yesView, View innerView) {
        super(obj, view, i);
        this.messageText = textView;
        this.noButton = noView;
        this.yesButton = yesView;
    }
}
