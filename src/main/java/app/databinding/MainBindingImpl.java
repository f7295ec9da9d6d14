/*
 * Binds a RelativeLayout root, four included layouts and an ImageView onto ActivityBinding's
 * fields, and forwards clicks from the BigEmojiBinding in lIntroduction to the ProgramViewModel.
 * The public constructor maps the tree into six slots; the private one hands them to the base,
 * registers each included binding and tags the root. Pending work lives in a bit mask that
 * executeBindings reads and clears under synchronized(this) before running the four included
 * bindings in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raldevia.ralvatra.R;

import app.ui.listener.ClickListener;
import ui.programs.ProgramViewModel;

public class MainBindingImpl extends ActivityBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includesMap;
    public static final SparseIntArray viewsWithIds;

    public final RelativeLayout rootLayout;

    // Listener
    public final View.OnClickListener clickListener;

    public long mDirtyFlags = -1L;

    static {
        includesMap = new ViewDataBinding.IncludedLayouts(6);

        // The root at slot 0 includes four layouts placed at slots 1 to 4; R.id.ivEnd takes slot
        // 5.
        includesMap.setIncludes(0, new String[] {"introduction_layout", "layout_ripple_listen", "layout_camera_preview", "layout_big_emoji"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.introduction_layout, R.layout.layout_ripple_listen, R.layout.layout_camera_preview, R.layout.layout_big_emoji});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivEnd, 5);
    }

    public MainBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includesMap, viewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes lIntroduction, slot 4 introBinding, slot 2 listenLayout, slot 3
        // cameraLayout and slot 5 ivEnd.
        super(component, root, 4
            , (ImageView) bindings[5]
            , (LottieCardBindingBase) bindings[4]
            , (ProgressBaseBinding) bindings[2]
            , (CameraBaseBinding) bindings[3]
            , (BigEmojiBinding) bindings[1]);
        // Each included binding is null-checked before it is registered as contained in this binding.
        if (introBinding != null) setContainedBinding(introBinding);
        if (listenLayout != null) setContainedBinding(listenLayout);
        if (cameraLayout != null) setContainedBinding(cameraLayout);
        if (lIntroduction != null) setContainedBinding(lIntroduction);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click id 1 comes back to onClicked as sourceId; the listener must exist before
        // invalidateAll, whose 0x20 bit makes executeBindings attach it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so bits set during the pass survive
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x20, so the listener is re-attached on full rebinds, the first
        // one included.
        if ((dirtyFlags & 0x20L) != 0) {
            this.lIntroduction.setClickListener(this.clickListener);
        }
        // Each included binding flushes its own pending changes after this binding's step.
        executeBindingsOn(this.lIntroduction);
        executeBindingsOn(this.listenLayout);
        executeBindingsOn(this.cameraLayout);
        executeBindingsOn(this.introBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model here, and 0x10 marks it changed; a value of another type throws
        // ClassCastException, and other ids return false.
        if (4 == variableId) {
            viewModel = (ProgramViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void onClicked(int sourceId, View view) {
        ProgramViewModel viewModel = this.viewModel;
        // With no view model set, the click is ignored.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.postClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this mask or any included binding reports pending work.
        if (lIntroduction.hasPendingBindings()) {
            return true;
        }
        if (listenLayout.hasPendingBindings()) {
            return true;
        }
        if (cameraLayout.hasPendingBindings()) {
            return true;
        }
        if (introBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: after construction the mask is 0x20 rather than the initial -1.
            mDirtyFlags = 0x20L;
        }
        this.lIntroduction.invalidateAll();
        this.listenLayout.invalidateAll();
        this.cameraLayout.invalidateAll();
        this.introBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lIntroduction.setLifecycleOwner(lifecycleOwner);
        listenLayout.setLifecycleOwner(lifecycleOwner);
        cameraLayout.setLifecycleOwner(lifecycleOwner);
        introBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
