/*
 * Abstract binding base for a yes/no dialog; of the views passed to its constructor, it exposes
 * only tvNo and tvYes, as noButton and yesButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    public ConfirmDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
        View bottomView, ImageView imageView, TextView textView2 ,
        TextView textView3, TextView textView4,
        TextView tvNo, TextView tvYes , View view
        ) {
          super(bindingComponent, root, localFieldCount);this.noButton = tvNo;
this.yesButton = tvYes;
}    public final TextView noButton;
  public final TextView yesButton;
}
