/*
 * Concrete binding built on WebBinding for a layout with a LinearLayout root and a WebView.
 * mapBindings fills a two-slot array. Slot 1 comes from the wv_terms_policy id and goes to
 * WebBinding, and slot 0 is kept as rootLayout. invalidateAll sets dirtyFlags to 2 and requests a
 * rebind. executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.ui.settings.SettingViewModel;

public class TermsPolicyBinding extends WebBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the WebView is mapped by id, and the root at slot 0 is found by its layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wv_terms_policy, 1);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // bit array encoding which values have been modified
  public long dirtyFlags = -1L;

  public TermsPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 2: slot 0 for the root and slot 1 for the WebView.
    this(bindingComponent,root,mapBindings(bindingComponent, root, 2
        , sIncludes, sViewsWithIds));
  }
  private TermsPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (WebView) bindings[1]
        );
      // Assigned after super because WebBinding takes only the WebView.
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
    // Clearing the flags is what turns hasPendingBindings false once the rebind has run.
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
      // Any nonzero value marks a rebind pending, since executeBindings tests no bits.
      dirtyFlags = 2;
    }
    requestRebind();
  }


  //Handles references to variables within the Binding
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 15 returns true and any other id returns false. A non-null value that is not a
    // SettingViewModel throws ClassCastException at the cast.
    if (15 == variableId) {
      SettingViewModel settingViewModel = (SettingViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change triggers a rebind.
        return false;
    }
}
