/*
 * Callback that receives a dialog's data binding together with the dialog itself.
 */
package app.core.callbacks;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

public interface DialogBinder<T extends ViewDataBinding> {
  void bindDialog(T binding, Dialog dialog);
}
