/*
 * Abstract ViewDataBinding base for a retry layout. It keeps two plain views, an image and two
 * text views as public final fields, which subclasses supply by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TryAgainBaseBinding extends ViewDataBinding {
  public final View bottomView;

  public final ImageView imageView;

  public final TextView messageText;

  public final TextView tryAgainText;

  public final View topView;

  /**
   * Each argument is stored under the same name, so the positional order alone ties a view to its
   * field.
   */
  public TryAgainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView imageView, TextView messageText, TextView tryAgainText,
      View topView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.imageView = imageView;
    this.messageText = messageText;
    this.tryAgainText = tryAgainText;
    this.topView = topView;
  }
}
