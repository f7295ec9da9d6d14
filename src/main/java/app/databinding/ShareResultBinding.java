/*
 * Binds the session result screen to a SessionCompleteViewModel supplied as variable 12 and stored
 * in the inherited viewModel field. A pass that sees bit 1 (view model set) or bit 2
 * (invalidateAll) builds a new ViewClickListener for the current view model and puts it on the
 * clickable layout. The header illustration is loaded only when bit 2 is set. Ten id views go to
 * SettingsBaseBinding, and three views are kept here.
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

import app.core.base.ProgramsViewModel;
import app.sessionresult.SessionCompleteViewModel;
import app.sessionresult.ViewClickListener;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.BounceScrollView;

public class ShareResultBinding extends SettingsBaseBinding {


    public static final SparseIntArray viewsWithIds;
    /**
     * Slot 0, the root of the mapped tree.
     */
    public final BounceScrollView rootScrollView;
    public final ImageView headerImage;
    /**
     * Slot 2, which receives the view model's click listener.
     */
    public final RelativeLayout clickableLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The ids take slots 3 to 12; slots 1 and 2 are views without ids.
        sparseIntArray.put(R.id.top_view, 3);
        viewsWithIds.put(R.id.tvSessionsCountMsg, 4);
        viewsWithIds.put(R.id.tvSeeYou, 5);
        viewsWithIds.put(R.id.tvReminderText, 6);
        viewsWithIds.put(R.id.rlChangeTime, 7);
        viewsWithIds.put(R.id.ivClock, 8);
        viewsWithIds.put(R.id.llBottom, 9);
        viewsWithIds.put(R.id.tvShare, 10);
        viewsWithIds.put(R.id.twitterLayout, 11);
        viewsWithIds.put(R.id.follow_us, 12);
    }

    public ShareResultBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the root, two views without ids, and ten ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private ShareResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base argument order: follow-us text 12, clock 8, bottom layout 9, change-time layout 7,
        // top view 3, texts 6, 5 and 4, share text 10, twitter layout 11.
        super(bindingComponent, view, 0, (TextView) bindings[12], (ImageView) bindings[8], (LinearLayout) bindings[9], (RelativeLayout) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[10], (RelativeLayout) bindings[11]);
        this.dirtyFlags = -1;
        BounceScrollView scrollView = (BounceScrollView) bindings[0];
        this.rootScrollView = scrollView;
        scrollView.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.headerImage = imageView;
        imageView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.clickableLayout = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        ViewClickListener clickListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SessionCompleteViewModel sessionCompleteViewModel = this.viewModel;
        // Bits 1 and 2 together decide whether the click listener is replaced.
        long viewModelFlags = 3 & flags;

        // If no view model is set, the listener stays null and is cleared from the layout below.
        if (viewModelFlags == 0 || sessionCompleteViewModel == null) {
            clickListener = null;
        } else {
            ViewClickListener newClickListener = new ViewClickListener(sessionCompleteViewModel);
            clickListener = newClickListener;
        }

        // Example: the constructor leaves flags at 2, so the illustration is loaded, and 2 & 3 = 2
        // also sets the listener.
        if ((flags & 2) != 0) {
            ProgramsViewModel.loadProgramImage(this.headerImage, R.drawable.header_check_illustration);

        }

        // After setVariable the flags are 1, so the listener is replaced but the image is not
        // reloaded.
        if (viewModelFlags != 0) {
            this.clickableLayout.setOnClickListener(clickListener);


        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 12 is handled; other ids return false without a rebind.
        if (12 == variableId) {
            viewModel = (SessionCompleteViewModel) obj;
            synchronized (this) {
                // ORed so that a pending bit 2 is kept and the header is still loaded.
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(12);
            requestRebind();

            return true;
        }
        return false;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending bit 1; the listener is still rebuilt because mask 3 includes
            // bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
