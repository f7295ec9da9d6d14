package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ucamera2.helper.AutoFitTextureView;

/**
 * Camera preview binding. The root ConstraintLayout is slot 0 and is passed up as rlCameraPreview.
 */
public class CameraPreviewBinding extends CameraBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids in slots 1 to 5 plus the root give the size of 6 used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInformation, 1);
        sViewsWithIds.put(R.id.flFrame, 2);
        sViewsWithIds.put(R.id.atvCameraPreview, 3);
        sViewsWithIds.put(R.id.bottomL, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }
    public long mDirtyFlags = -1L;
    
    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows CameraBaseBinding: preview slot 3, bottom bar slot 4, frame slot 2, root
        // slot 0, information text slot 1, close icon slot 5.
        super(bindingComponent, root, 0
            , (AutoFitTextureView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            );
        // Runs after super so rlCameraPreview is already assigned.
        super.rlCameraPreview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2. Zero means nothing is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, and its value must be a View.OnClickListener or null. Other ids
        // return false.
        if (6 == variableId) {
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound expressions, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
