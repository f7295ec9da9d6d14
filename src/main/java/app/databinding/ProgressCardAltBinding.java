/*
 * Concrete binding for a progress card whose root is a CardView, built on ProgressCardBaseBinding.
 * mapBindings fills a 12-slot array, with sViewsWithIds giving slots 1 to 11. The private
 * constructor casts the slots into the base class's positional order and passes null for
 * progressTextContainer. invalidateAll sets dirtyFlags to 1 and requests a rebind, and
 * executeBindings does nothing but clear the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.AnimateHorizontalProgressBar;

public class ProgressCardAltBinding extends ProgressCardBaseBinding {

  /**
   * No included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slot 0, the CardView, lacks an entry and is found by its layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.flFree, 2);
    sViewsWithIds.put(R.id.ivFree, 3);
    sViewsWithIds.put(R.id.ivHint, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.tvType, 6);
    sViewsWithIds.put(R.id.tvDescription, 7);
    sViewsWithIds.put(R.id.ivArrow, 8);
    sViewsWithIds.put(R.id.amProgress, 9);
    sViewsWithIds.put(R.id.ivProgressIndicator, 10);
    sViewsWithIds.put(R.id.tvSessionComplete, 11);
  }

  // bit array encoding which values have been modified
  public long dirtyFlags = -1L;

  /**
   * Array length 12 covers slots 0 to 11.
   */
  public ProgressCardAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,
        mapBindings(bindingComponent, root, 12
        , sIncludes, sViewsWithIds));
  }
  private ProgressCardAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: ivProgressIndicator maps to 10, so bindings[10] is the ninth argument and becomes
    // progressIndicator. The tenth argument is null because no slot holds a LinearLayout.
    super(bindingComponent, root, 0, (AnimateHorizontalProgressBar) bindings[9]
        , (CardView) bindings[0]
        , (FrameLayout) bindings[2]
        , (Guideline) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[10]
        , null
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        );
      // Clears the tag through which mapBindings found the card view.
      this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
  * Clears the pending rebind flags.
  */
  @Override
  public void executeBindings() {
    // Resetting to 0 is what makes hasPendingBindings report false after the rebind.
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
      // Any nonzero value marks a rebind pending, since executeBindings tests no bits here.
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
        // Zero local fields were registered, so field changes never trigger a rebind.
        return false;
    }
}
