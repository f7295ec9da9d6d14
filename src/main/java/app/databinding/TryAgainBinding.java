/*
 * Concrete binding for the retry layout with a LinearLayout root. mapBindings fills a six-slot
 * array, with slots 1 to 5 from sViewsWithIds and slot 0 as the root. The private constructor
 * passes slots 4, 3, 2, 5 and 1 to TryAgainBaseBinding and keeps slot 0 as rootLayout.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

public class TryAgainBinding extends TryAgainBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0, the root, has no entry here and is found by its layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.textView2, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.bottomView, 4);
    sViewsWithIds.put(R.id.tvTryAgain, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // bit array encoding which values have been modified
  public long dirtyFlags = -1L;

  public TryAgainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 6 covers slots 0 to 5.
    this(bindingComponent,root,
        mapBindings(bindingComponent, root, 6
        , sIncludes, sViewsWithIds));
  }
  private TryAgainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: textView2 maps to 2, so bindings[2] is the third argument and becomes messageText.
    // Likewise tvTryAgain maps to 5 and becomes tryAgainText.
    super(bindingComponent, root, 0, (View) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[1]
        );
      // Set after super because the base class takes no root parameter.
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
  * Clears the pending rebind flags.
  */
  @Override
  public void executeBindings() {
    // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
  * Check if Rebind request is waiting to be send
  *
  * @return boolean
  */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pending rebind, since executeBindings tests no bits here.
      dirtyFlags = 1;
    }
    requestRebind();
  }


  // Accepts every variable id without storing it
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change report ever triggers a rebind.
        return false;
    }
}
