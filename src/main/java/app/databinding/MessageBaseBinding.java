/*
 * Abstract ViewDataBinding base for a message layout. Of its three text view arguments, it keeps
 * tvMessage as messageText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  public MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCONGRATS, TextView tvHeading, TextView tvMessage) {
    super( _bindingComponent, _root, _localFieldCount);
    this.messageText = tvMessage;
  }
}
