/*
 * Abstract binding base for a dialog with heading, action and message text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView headingView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView messageView;

    /**
     * Subclasses pass heading, then action, then message. Swapping the last two would bind the
     * wrong TextView to each field.
     */
    public TextDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView headingView, TextView actionView, TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headingView = headingView;
        this.messageView = messageView;
        this.actionView = actionView;
    }

}
