/*
 * Abstract binding base for a two-input form with one button; the constructor exposes editText as
 * firstInput, secondInputEditText as secondInput and scanButton as actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FormBaseBinding extends ViewDataBinding {

    /**
     * Both edit texts share a type and are matched by position, so subclasses must keep this order
     * to keep firstInput and secondInput apart.
     */
    public FormBaseBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatEditText editText, ConstraintLayout inputsLayout,
        ImageView keyImage, AppCompatEditText secondInputEditText , MaterialButton scanButton
        ) {
          super(bindingComponent, root, localFieldCount);this.firstInput = editText;
this.secondInput = secondInputEditText;
this.actionButton = scanButton;
}    public final AppCompatEditText firstInput;
  public final AppCompatEditText secondInput;
  public final MaterialButton actionButton;
}
