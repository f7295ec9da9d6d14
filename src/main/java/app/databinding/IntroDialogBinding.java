package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_intro_before_start binding (MessageBinding). btnStart is the tvNext view,
 * slot 5.
 */
public abstract class IntroDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView btnStart;

    public IntroDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageview2
        , AppCompatTextView textview2
        , TextView tvmessage
        , AppCompatTextView tvnext
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = tvnext;
    }
}
