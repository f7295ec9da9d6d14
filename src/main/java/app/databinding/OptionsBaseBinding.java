/*
 * Abstract ViewDataBinding base for an options layout. Its constructor takes four icons, two
 * LinearLayouts and two text views, forwards only the component, root and local field count to the
 * superclass, and declares no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBaseBinding extends ViewDataBinding {
  public OptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatImageView icon4, LinearLayout optionsLayout, LinearLayout footerLayout,
      AppCompatTextView subtitle, AppCompatTextView title) {
    super( _bindingComponent, _root, _localFieldCount);
  }
}
