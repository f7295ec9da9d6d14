package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds three radio options and their label. option1 to option3 follow radiobutton1 to
 * radiobutton3. tvOptionSelect takes the second text view parameter, textview2, not the first.
 */
public abstract class RadioOptionsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialRadioButton option1;
    @NonNull
    public final MaterialRadioButton option2;
    @NonNull
    public final MaterialRadioButton option3;
    @NonNull
    public final TextView tvOptionSelect;

    public RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomsheetview
        , ImageView imageview
        , MaterialRadioButton radiobutton1
        , MaterialRadioButton radiobutton2
        , MaterialRadioButton radiobutton3
        , TextView textview
        , TextView textview2
        , View view1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option1 = radiobutton1;
        this.option2 = radiobutton2;
        this.option3 = radiobutton3;
        this.tvOptionSelect = textview2;
    }

}
