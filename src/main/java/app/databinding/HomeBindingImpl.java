/*
 * Binds a RelativeLayout root, four included layouts and one ImageView onto
 * ImageHeaderBaseBinding's fields, and routes clicks from the included emoji binding to the
 * ProgramViewModel. A bit mask guarded by synchronized(this) tracks pending work: invalidateAll
 * and setVariable set bits and request a rebind, and executeBindings reads and clears them before
 * running each included binding. The lifecycle owner and invalidation are also passed down to the
 * included bindings.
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

public class HomeBindingImpl extends ImageHeaderBaseBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mboundView0;

    public final View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes four layouts into slots 1 to 4; with slot 5 for R.id.ivEnd,
        // that makes six slots.
        sIncludes.setIncludes(0, new String[] {"introduction_layout", "layout_ripple_listen", "layout_camera_preview", "layout_big_emoji"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.introduction_layout, R.layout.layout_ripple_listen, R.layout.layout_camera_preview, R.layout.layout_big_emoji});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEnd, 5);
    }

    public HomeBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 4; slot 5 becomes the ImageView, and slots 4, 2, 3 and 1 fill
        // the base's four included-binding parameters in order.
        super(component, root, 4
            , (ImageView) bindings[5]
            , (LottieCardBindingBase) bindings[4]
            , (ProgressBaseBinding) bindings[2]
            , (CameraBaseBinding) bindings[3]
            , (BigEmojiBinding) bindings[1]);
        // Each included binding is null-checked before it is registered as contained in this binding.
        if (introBinding != null) setContainedBinding(introBinding);
        if (lRipple != null) setContainedBinding(lRipple);
        if (llCameraPreview != null) setContainedBinding(llCameraPreview);
        if (emojiBinding != null) setContainedBinding(emojiBinding);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so that the listener exists when the 0x20 pass in
        // executeBindings hands it to the emoji binding; its id 1 reaches onClicked as sourceId.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change made during the pass sets new
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x20, so the listener is attached on a full rebind, such as the
        // first one after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.emojiBinding.setClickListener(this.mCallback1);
        }
        executeBindingsOn(this.emojiBinding);
        executeBindingsOn(this.lRipple);
        executeBindingsOn(this.llCameraPreview);
        executeBindingsOn(this.introBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false so the caller can tell this
        // binding does not own them.
        if (2 == variableId) {
            viewModel = (ProgramViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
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
        // Clicks that arrive before a view model is set are dropped.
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
        if (emojiBinding.hasPendingBindings()) {
            return true;
        }
        if (lRipple.hasPendingBindings()) {
            return true;
        }
        if (llCameraPreview.hasPendingBindings()) {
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
            // Plain assignment resets the mask to 0x20 alone, replacing the -1 from the field
            // initializer.
            mDirtyFlags = 0x20L;
        }
        this.emojiBinding.invalidateAll();
        this.lRipple.invalidateAll();
        this.llCameraPreview.invalidateAll();
        this.introBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emojiBinding.setLifecycleOwner(lifecycleOwner);
        lRipple.setLifecycleOwner(lifecycleOwner);
        llCameraPreview.setLifecycleOwner(lifecycleOwner);
        introBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
