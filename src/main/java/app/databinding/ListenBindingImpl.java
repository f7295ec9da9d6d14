/*
 * Binds a RelativeLayout root and seven identified views, among them two Lottie animations, a
 * circular progress bar and a bouncing frame, onto ProgressBaseBinding's fields. No data flows
 * into the views: executeBindings only clears the dirty mask, so the mask just lets
 * hasPendingBindings report whether a queued rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.bounceanimation.BouncingFrameView;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

public class ListenBindingImpl extends ProgressBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lavWave, 1);
        sViewsWithIds.put(R.id.ivOptions, 2);
        sViewsWithIds.put(R.id.ivListen, 3);
        sViewsWithIds.put(R.id.tvThink, 4);
        sViewsWithIds.put(R.id.flFrame, 5);
        sViewsWithIds.put(R.id.cpb, 6);
        sViewsWithIds.put(R.id.lavProgram, 7);
    }

    public ListenBindingImpl(DataBindingComponent component, View root) {
        // There are no included layouts, so includes are null; the eight slots are the root at 0
        // and the seven ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ListenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked; the root in slot 0 goes to the
        // base as the RelativeLayout.
        super(component, root, 0
            , (CircleProgressBar) bindings[6]
            , (BouncingFrameView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LottieAnimationView) bindings[7]
            , (LottieAnimationView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]);
        this.relativeRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; 2 stays until executeBindings zeroes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 returns true and other ids return false; a value that is not a View.OnClickListener
        // throws ClassCastException.
        if (6 == variableId) {
            View.OnClickListener listener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
