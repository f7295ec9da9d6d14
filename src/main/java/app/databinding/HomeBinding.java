/*
 * Concrete binding for the home layout, whose root is a ConstraintLayout. The public constructor
 * asks ViewDataBinding.mapBindings to gather twenty views into an array, using sViewsWithIds for
 * slots 6 to 19. The private constructor casts each slot and passes it to HomeBaseBinding. It ends
 * with invalidateAll, which sets dirtyFlags to 2 and requests a rebind. executeBindings later
 * reads and clears the flags under the object lock. When bit 0x2 is set, it loads five fixed
 * drawables into the image views through ProgramsViewModel.loadProgramImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.R;

import app.ralvatra.reset.ProgramsPresenter;
import app.core.base.ProgramsViewModel;

public class HomeBinding extends HomeBaseBinding {

  /**
   * With no included layouts, null is what mapBindings receives for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 to 5 have no entry, so
   * mapBindings finds those views through their layout tags instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llPositiveImpactMain, 6);
    sViewsWithIds.put(R.id.llText, 7);
    sViewsWithIds.put(R.id.llPositiveImpact, 8);
    sViewsWithIds.put(R.id.pointsLay, 9);
    sViewsWithIds.put(R.id.tvHeadingPositive, 10);
    sViewsWithIds.put(R.id.tvPositiveImpact, 11);
    sViewsWithIds.put(R.id.tvHint, 12);
    sViewsWithIds.put(R.id.rvHomeItems, 13);
    sViewsWithIds.put(R.id.iView, 14);
    sViewsWithIds.put(R.id.tvRegularTExt, 15);
    sViewsWithIds.put(R.id.rlRalveLor, 16);
    sViewsWithIds.put(R.id.ivFastRestBg, 17);
    sViewsWithIds.put(R.id.flFree, 18);
    sViewsWithIds.put(R.id.ivRalveLorText, 19);
  }

  // bit array encoding which values have been modified
  public long dirtyFlags = -1L;

  /**
   * The 20 passed to mapBindings is the array length, covering slots 0 to 19.
   */
  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,
        mapBindings(bindingComponent, root, 20
        , sIncludes, sViewsWithIds));
  }
  /**
   * Every cast must match the view type in the layout, or construction throws ClassCastException.
   * Example: tvPositiveImpact maps to 11, so bindings[11] is the nineteenth argument and becomes
   * positiveImpactText.
   */
  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[18]
        , (View) bindings[14]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[19]
        , (ImageView) bindings[17]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[16]
        , (RecyclerView) bindings[13]
        , (AppCompatTextView) bindings[10]
        , (TextView) bindings[12]
        , (AppCompatTextView) bindings[11]
        , (TextView) bindings[15]
        );
      // Clears the tags that let mapBindings find the root and the five images by tag.
      this.rootLayout.setTag(null);
      this.heroImage.setTag(null);
      this.backgroundImage.setTag(null);
      this.lockIcon.setTag(null);
      this.badgeIcon.setTag(null);
      this.resetIcon.setTag(null);
    // Records this binding on the root view under the dataBinding id, so the library can return it
    // for that view later.
    root.setTag(R.id.dataBinding, this);
    // Comes last so that every field and tag is in place before the first rebind is requested.
    invalidateAll();
  }

  /**
  * Loads the fixed images once after the layout is invalidated.
  */
  @Override
  public void executeBindings() {
    // The flags are copied and reset under the lock, and the images load outside it. An
    // invalidateAll that arrives after the reset sets the flags again and requests another pass,
    // so it is not lost. Example: after construction dirtyFlags is 2, and 2 & 0x2 is 2, so all
    // five images load and the flags end at 0.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      ProgramsViewModel.loadProgramImage(this.heroImage, R.drawable.ic_home_hero);
      ProgramsViewModel.loadProgramImage(this.backgroundImage, R.drawable.ic_main_bg);
      ProgramsViewModel.loadProgramImage(this.lockIcon, R.drawable.ic_lock);
      ProgramsViewModel.loadProgramImage(this.badgeIcon, R.drawable.badge);
      ProgramsViewModel.loadProgramImage(this.resetIcon, R.drawable.ic_reset_icon);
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
      // True from construction until the first executeBindings, because the field starts at -1 and
      // invalidateAll then sets it to 2.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the only bit executeBindings tests, so every full invalidation reloads all five
      // images.
      dirtyFlags = 2;
    }
    requestRebind();
  }


  //Handles references to variables within the Binding
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for id 5 and false for any other id. A non-null value that is not a
    // ProgramsPresenter makes the cast throw ClassCastException.
    if (5 == variableId) {
      ProgramsPresenter programsPresenter = (ProgramsPresenter) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero is passed as the local field count, so no fields are observed and no change report
        // triggers a rebind.
        return false;
    }
}
