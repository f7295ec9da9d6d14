/*
 * Binds the introduction screen, which has three included layouts, and relays their clicks to a
 * ProgramViewModel. The constructor maps eight slots, registers each included binding as
 * contained, builds the click listener and invalidates everything. On the first pass after
 * invalidateAll, the listener is attached to the introduction layout. Each later pass forwards
 * execution to the three child bindings. setVariable accepts only id 14, and it only stores the
 * view model, because onClicked reads that field when a click happens.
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
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ClickListener;
import ui.programs.ProgramViewModel;
import com.raldevia.ralvatra.R;

/**
 * Binding for the introduction screen with three included layouts. It implements ClickCallback so
 * that clicks relayed by ClickListener reach onClicked.
 */
public class IntroductionBinding extends IntroBaseBinding implements ClickListener.ClickCallback{
    /**
     * Describes where the three included layouts sit inside the root, so mapBindings can create
     * their bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * One listener for the whole lifetime of the binding; it routes to onClicked with source id 1.
     */
    public final View.OnClickListener clickListener;
    public final RelativeLayout rootLayout;
    /**
     * Bit 16 means full invalidation and bit 8 means the view model changed.
     */
    public long dirtyFlags;

    static {
        // Sized 8 to match the slot count; setIncludes(0, ...) places the three included layouts
        // inside the root (slot 0) at slots 1, 2 and 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"introduction_layout", "layout_ripple_listen", "layout_big_emoji"}, new int[]{1, 2, 3}, new int[]{R.layout.introduction_layout, R.layout.layout_ripple_listen, R.layout.layout_big_emoji});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The four plain views take slots 4 to 7, after the included layouts.
        sparseIntArray.put(R.id.ivEnd, 4);
        viewsWithIds.put(R.id.llUserSittingFrame, 5);
        viewsWithIds.put(R.id.bottomL, 6);
        viewsWithIds.put(R.id.tvMessage, 7);
    }

    public IntroductionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private IntroductionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 3 as the base's local field count; slots go to the fields as follows: 6 bottom
        // layout, 4 end image, 3, 2 and 1 the included bindings, 5 frame, 7 message text.
        super(bindingComponent, view, 3, (RelativeLayout) bindings[6], (ImageView) bindings[4], (LottieCardBindingBase) bindings[3], (ProgressBaseBinding) bindings[2], (BigEmojiBinding) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[7]);
        // All bits set until invalidateAll at the end of the constructor replaces them with 16.
        this.dirtyFlags = -1;
        LottieCardBindingBase emojiBinding = this.bigEmojiLayout;
        if (emojiBinding != null) {
            // Marks each included binding as a child of this one, so it is treated as part of this
            // binding.
            setContainedBinding(emojiBinding);
        }
        ProgressBaseBinding rippleBinding = this.rippleListenLayout;
        if (rippleBinding != null) {
            setContainedBinding(rippleBinding);
        }
        BigEmojiBinding introBinding = this.introductionLayout;
        if (introBinding != null) {
            setContainedBinding(introBinding);
        }
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is passed through, but onClicked ignores it. The listener is built before
        // invalidateAll so that the first pass has it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 16 comes only from invalidateAll. A view model change (bit 8) needs no rebind here,
        // since onClicked reads viewModel at click time.
        if ((flags & 16) != 0) {
            this.introductionLayout.setClickListener(this.clickListener);
        }
        // Children run after the listener is set, so the introduction layout already has it when
        // its own bindings execute; these calls happen on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.introductionLayout);
        ViewDataBinding.executeBindingsOn(this.rippleListenLayout);
        ViewDataBinding.executeBindingsOn(this.bigEmojiLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, so one of them can report pending work even
        // when this binding's own flags are zero.
        if (this.introductionLayout.hasPendingBindings() || this.rippleListenLayout.hasPendingBindings() || this.bigEmojiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 8 is dropped; this is harmless because
            // executeBindings only tests bit 16.
            this.dirtyFlags = 16;
        }
        // Each child is invalidated as well, so the next pass rebinds all three included layouts.
        this.introductionLayout.invalidateAll();
        this.rippleListenLayout.invalidateAll();
        this.bigEmojiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every included layout gets the same lifecycle owner as this binding.
        this.introductionLayout.setLifecycleOwner(lifecycleOwner);
        this.rippleListenLayout.setLifecycleOwner(lifecycleOwner);
        this.bigEmojiLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        ProgramViewModel programViewModel = this.viewModel;
        // With no view model set, the click is dropped and no exception is raised.
        boolean hasViewModel = programViewModel != null;
        if (hasViewModel) {
            programViewModel.postClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Any other id returns false and leaves viewModel untouched.
        if (14 != variableId) {
            return false;
        }
        viewModel = (ProgramViewModel) obj;
        synchronized (this) {
            // Example: after setVariable the flags are 8, so 8 & 16 == 0, and the next pass reuses
            // the listener and only runs the children.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
