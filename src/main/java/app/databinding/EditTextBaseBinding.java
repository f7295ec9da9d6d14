/*
 * Abstract ViewDataBinding base for a layout with one input field and two text views, which it
 * exposes as public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores etName as inputField, tvExample as subtitleText and tvMessage as titleText once the
   * superclass setup is done.
   */
  public EditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvExample, TextView tvMessage) {
    super( _bindingComponent, _root, _localFieldCount);
    this.inputField = etName;
    this.subtitleText = tvExample;
    this.titleText = tvMessage;
  }
}
