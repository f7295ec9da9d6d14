/*
 * Concrete ScreenBinding for a layout whose slot 0 is a RelativeLayout. mapBindings fills a
 * nine-slot array, using sViewsWithIds for slots 4 to 8. The private constructor casts each slot
 * and passes it to ScreenBinding in that class's positional order. invalidateAll sets dirtyFlags
 * to 2 and requests a rebind. executeBindings reads and clears the flags under the lock, and when
 * bit 0x2 is set it loads three fixed drawables into iconStart, iconCenter and iconBottom through
 * ProgramsViewModel.loadProgramImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.ralvatra.ui.RalvaTraViewModel;
import app.core.base.ProgramsViewModel;

public class NavigationAltBinding extends ScreenBinding {

  /**
   * No included layouts, so null goes to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 3 have no entry here, so mapBindings finds those views by their layout tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.flParent, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.ivNav, 6);
    sViewsWithIds.put(R.id.tvToolbarTitle, 7);
    sViewsWithIds.put(R.id.rlBottom, 8);
  }

  // bit array encoding which values have been modified
  public long dirtyFlags = -1L;

  /**
   * The 9 passed to mapBindings is the array length, slots 0 to 8.
   */
  public NavigationAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,
        mapBindings(bindingComponent, root, 9
        , sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow ScreenBinding's parameter order. A cast that does not match the layout's view
   * type throws ClassCastException during construction.
   */
  private NavigationAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[7]
        );
      // Clears the tags on the views that mapBindings located by tag.
      this.iconStart.setTag(null);
      this.iconCenter.setTag(null);
      this.iconBottom.setTag(null);
      this.panelLayout.setTag(null);
    // Records this binding on the root view so the library can look it up from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
  * Loads the fixed images once after the layout is invalidated.
  */
  @Override
  public void executeBindings() {
    // Example: construction leaves dirtyFlags at 2, and 2 & 0x2 is nonzero, so the three drawables
    // load and the flags end at 0. A later invalidateAll repeats the load. Reading and resetting
    // under the lock keeps an invalidation that arrives mid-load from being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      ProgramsViewModel.loadProgramImage(this.iconStart, R.drawable.logo);
      ProgramsViewModel.loadProgramImage(this.iconCenter, R.drawable.ic_main_bg);
      ProgramsViewModel.loadProgramImage(this.iconBottom, R.drawable.ic_share);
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
      // True from construction until the first executeBindings clears the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, which is what executeBindings tests before loading the icons.
      dirtyFlags = 2;
    }
    requestRebind();
  }


  //Handles references to variables within the Binding
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1 is accepted, and other ids return false. The cast throws ClassCastException unless
    // the value is a RalvaTraViewModel or null.
    if (1 == variableId) {
      RalvaTraViewModel ralvaTraModel = (RalvaTraViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change report triggers a rebind.
        return false;
    }
}
