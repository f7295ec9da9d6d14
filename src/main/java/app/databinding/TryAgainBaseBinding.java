package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TryAgainBaseBinding extends ViewDataBinding {
  /**
   * TryAgainBinding casts its bindings array in exactly this parameter order, so keep the two in
   * step.
   */
  public TryAgainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView imageView, TextView messageText, TextView tryAgainText,
      View topView) {
    super( _bindingComponent, _root, _localFieldCount);
  }
}
