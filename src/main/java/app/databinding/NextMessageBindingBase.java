/*
 * Stores the next button, which NextMessageBinding maps from R.id.tvNext, after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NextMessageBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView nextButton;

    public NextMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageview
        , TextView tvmessage
        , AppCompatTextView nextButton
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
    }

}
