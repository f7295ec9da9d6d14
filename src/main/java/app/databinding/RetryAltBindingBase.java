/*
 * Stores the try-again text view from the five views a subclass passes in, after ViewDataBinding
 * receives the binding component, root and local field count; RetryAltBinding supplies it from
 * R.id.tvTryAgain.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RetryAltBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvTryAgain;

    public RetryAltBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomview
        , ImageView imageview2
        , TextView textview2
        , TextView tvtryagain
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTryAgain = tvtryagain;
    }

}
