/*
 * Abstract binding base for the company key screen, holding two edit texts, three buttons, two
 * constraint layouts and an empty-state text as public final fields. A subclass supplies the views
 * in parameter order, and the constructor stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CompanyKeyBaseBinding extends ViewDataBinding {

    public CompanyKeyBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialButton changeButton, ConstraintLayout changeScreen,
        AppCompatEditText companyKeyET, AppCompatEditText companyNameET,
        ConstraintLayout mainCL, MaterialButton removeButton,
        MaterialButton submitButton, AppCompatTextView tvEmpty
        ) {
          super(bindingComponent, root, localFieldCount);this.changeButton = changeButton;
this.changeScreen = changeScreen;
// The ET and CL arguments are stored under Edit and Layout names, and tvEmpty becomes emptyText,
// so callers must use the field names.
this.companyKeyEdit = companyKeyET;
this.companyNameEdit = companyNameET;
this.mainLayout = mainCL;
this.removeButton = removeButton;
this.submitButton = submitButton;
this.emptyText = tvEmpty;
}    public final MaterialButton changeButton;
  public final ConstraintLayout changeScreen;
  public final AppCompatEditText companyKeyEdit;
  public final AppCompatEditText companyNameEdit;
  public final ConstraintLayout mainLayout;
  public final MaterialButton removeButton;
  public final MaterialButton submitButton;
  public final AppCompatTextView emptyText;
}
