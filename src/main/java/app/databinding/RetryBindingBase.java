package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the retry binding of dialog_app_updated_message. tvTryAgain comes from slot 5 of the
 * subclass's bindings array.
 */
public abstract class RetryBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvTryAgain;

    public RetryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomview
        , TextView textview2
        , TextView tvmessage
        , TextView tvtryagain
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTryAgain = tvtryagain;
    }
}
