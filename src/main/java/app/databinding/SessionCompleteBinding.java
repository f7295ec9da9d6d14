/*
 * Binds the session-complete layout to a SessionCompleteViewModel held in sessionData. Two flags
 * drive executeBindings(): 0x1, raised by setVariable(10, model), and 0x2, raised by
 * invalidateAll(), which the constructor calls last. Either flag rebuilds shareButton's click
 * listener from the current model. Only 0x2 passes trophyIconView and
 * R.drawable.ic_session_complete_trophy to ProgramsViewModel.loadProgramImage, so a new model
 * alone does not reload the image.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;

import app.sessionresult.SessionCompleteViewModel;
import app.sessionresult.ViewClickListener;
import app.core.base.ProgramsViewModel;

public class SessionCompleteBinding extends SessionCompleteBindingBase  {

    /**
     * Ids for slots 3 to 8; slots 0 to 2 (rootLayout, trophyIconView, shareButton) are found by
     * layout tags, and the last two are the views the pass updates.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEnd, 3);
        sViewsWithIds.put(R.id.tvSessionsCountMsg, 4);
        sViewsWithIds.put(R.id.tvReminderText, 5);
        sViewsWithIds.put(R.id.llBottom, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.lavCompleteSession, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView trophyIconView;
    @NonNull
    public final RelativeLayout shareButton;

    public long mDirtyFlags = -1L;

    public SessionCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SessionCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 8, 6, 5, 4, 7 to follow the base parameters, so slot 4
        // (R.id.tvSessionsCountMsg) lands in the beatAMoment parameter and slot 5 in
        // tvremindertext.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[8]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trophyIconView = (ImageView) bindings[1];
        this.trophyIconView.setTag(null);
        this.shareButton = (RelativeLayout) bindings[2];
        this.shareButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the null test and the listener use one model.
        SessionCompleteViewModel sessionDataValue = this.sessionData;
        // Left null when sessionData is null, which clears shareButton's listener in the last
        // step.
        ViewClickListener viewClickListenerOnCloseFakeCallbackAndroidViewViewOnClickListenerValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (sessionDataValue != null) {
                viewClickListenerOnCloseFakeCallbackAndroidViewViewOnClickListenerValue = new ViewClickListener(sessionDataValue);
            }
        }
        // Example: after setVariable(10, m) alone the flags are 0x1, and 0x1 & 0x2 = 0, so the
        // image is skipped while the listener is rebuilt; after invalidateAll() they are 0x2 and
        // both steps run.
        if ((dirtyFlags & 0x2L) != 0) {
            ProgramsViewModel.loadProgramImage(this.trophyIconView, R.drawable.ic_session_complete_trophy);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.shareButton.setOnClickListener(viewClickListenerOnCloseFakeCallbackAndroidViewViewOnClickListenerValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the binding id of the session data variable
        if (10 == variableId) {
            // Set before the flag is raised under the lock, so a pass that sees 0x1 also sees this
            // model; a value that is not a SessionCompleteViewModel throws ClassCastException.
            this.sessionData = (SessionCompleteViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: a pending 0x1 becomes 0x2, which still rebuilds the
            // listener and also reloads the image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): sessionData
     *   flag 1 (0x2L): null
     * flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
