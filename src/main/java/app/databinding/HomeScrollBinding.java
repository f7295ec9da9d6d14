/*
 * Concrete binding for the scrolling home layout, whose root is a NestedScrollView. mapBindings
 * fills a 21-slot array, with sViewsWithIds giving slots 6 to 20. The private constructor passes
 * the ConstraintLayout at slot 6 to HomeBaseBinding as rootLayout and keeps the scroll view at
 * slot 0 as scrollRoot. invalidateAll sets dirtyFlags to 2 and requests a rebind. executeBindings
 * reads and clears the flags under the lock, then loads five fixed drawables through
 * ProgramsViewModel.loadProgramImage whenever bit 0x2 was set.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.R;

import app.ralvatra.reset.ProgramsPresenter;
import app.core.base.ProgramsViewModel;

public class HomeScrollBinding extends HomeBaseBinding {

  /**
   * With no included layouts, null is passed to mapBindings for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 6 to 20. Slots 0 to 5, the scroll root and five images, have no entry
   * and are found by mapBindings through layout tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.clHomeParent, 6);
    sViewsWithIds.put(R.id.llPositiveImpactMain, 7);
    sViewsWithIds.put(R.id.llText, 8);
    sViewsWithIds.put(R.id.llPositiveImpact, 9);
    sViewsWithIds.put(R.id.pointsLay, 10);
    sViewsWithIds.put(R.id.tvHeadingPositive, 11);
    sViewsWithIds.put(R.id.tvPositiveImpact, 12);
    sViewsWithIds.put(R.id.tvHint, 13);
    sViewsWithIds.put(R.id.rvHomeItems, 14);
    sViewsWithIds.put(R.id.iView, 15);
    sViewsWithIds.put(R.id.tvRegularTExt, 16);
    sViewsWithIds.put(R.id.rlRalveLor, 17);
    sViewsWithIds.put(R.id.ivFastRestBg, 18);
    sViewsWithIds.put(R.id.flFree, 19);
    sViewsWithIds.put(R.id.ivRalveLorText, 20);
  }

  /**
   * The outer scroll view from slot 0. HomeBaseBinding's rootLayout holds the ConstraintLayout
   * from slot 6 instead.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  // bit array encoding which values have been modified
  public long dirtyFlags = -1L;

  /**
   * The 21 passed to mapBindings is the array length, covering slots 0 to 20.
   */
  public HomeScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,
        mapBindings(bindingComponent, root, 21
        , sIncludes, sViewsWithIds));
  }
  /**
   * Casts must match the view types in the layout, or ClassCastException is thrown. Example:
   * tvPositiveImpact maps to 12, so bindings[12] is the nineteenth argument and becomes
   * positiveImpactText.
   */
  private HomeScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6]
        , (AppCompatTextView) bindings[19]
        , (View) bindings[15]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[20]
        , (ImageView) bindings[18]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[17]
        , (RecyclerView) bindings[14]
        , (AppCompatTextView) bindings[11]
        , (TextView) bindings[13]
        , (AppCompatTextView) bindings[12]
        , (TextView) bindings[16]
        );
      // Clears the tags through which mapBindings located the five image views.
      this.heroImage.setTag(null);
      this.backgroundImage.setTag(null);
      this.lockIcon.setTag(null);
      this.badgeIcon.setTag(null);
      this.resetIcon.setTag(null);
      // Assigned after super returns because HomeBaseBinding takes no parameter for it. A final
      // field may be set anywhere in the constructor before it ends.
      this.scrollRoot = (NestedScrollView) bindings[0];
      this.scrollRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last so the first rebind sees every field and tag already set.
    invalidateAll();
  }

  /**
  * Loads the fixed images once after the layout is invalidated.
  */
  @Override
  public void executeBindings() {
    // Copying and resetting under the lock means an invalidateAll that lands while images load
    // raises the flags again and gets its own pass. Example: construction leaves dirtyFlags at 2,
    // and 2 & 0x2 is 2, so all five images load and the flags end at 0.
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
      // True from construction until executeBindings first runs, because the constructor's
      // invalidateAll leaves the flags at 2.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, the one bit executeBindings checks before loading images.
      dirtyFlags = 2;
    }
    requestRebind();
  }


  //Handles references to variables within the Binding
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 5 returns true and any other id returns false. A non-null value that is not a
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
        // No local fields are registered, so no field change causes a rebind.
        return false;
    }
}
