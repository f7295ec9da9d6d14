/*
 * Abstract ViewDataBinding base whose constructor forwards the component, root and local field
 * count to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public ImageBinding(Object bindingComponent, View root, int localFieldCount,ImageView iv) {
    super(bindingComponent, root, localFieldCount);
  }
}
