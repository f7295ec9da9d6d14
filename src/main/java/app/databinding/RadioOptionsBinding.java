package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds three radio options and their label. optionOne to optionThree follow radiobutton1 to
 * radiobutton3. tvOptionSelect takes the second text view parameter, textview2, not the first.
 */
public abstract class RadioOptionsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialRadioButton optionOne;
    @NonNull
    public final MaterialRadioButton optionTwo;
    @NonNull
    public final MaterialRadioButton optionThree;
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
        this.optionOne = radiobutton1;
        this.optionTwo = radiobutton2;
        this.optionThree = radiobutton3;
        this.tvOptionSelect = textview2;
    }

}
