/*
 * Binds the main screen, which has a root RelativeLayout, an end icon and four included layouts;
 * the included bindings are handed to ContentBindingImpl. It keeps a ProgramViewModel set under
 * variable id 17 and routes clicks from the emoji include to that model's postClick. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all passed on to the four
 * includes, so the screen and its includes refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ClickListener;
import ui.programs.ProgramViewModel;

import com.raldevia.ralvatra.R;

public class MainScreenBinding extends ContentBindingImpl implements ClickListener.ClickCallback {

    @Nullable
    public final View.OnClickListener mCallback14;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // There are six slots. Slot 0 is the root, which hosts the four includes at slots 1 to 4
        // in the order of the layout names listed, and slot 5 is ivEnd from the id map.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"introduction_layout", "layout_ripple_listen", "layout_camera_preview", "layout_big_emoji"},
            new int[]{1, 2, 3, 4},
            new int[] {R.layout.introduction_layout,
                R.layout.layout_ripple_listen,
                R.layout.layout_camera_preview,
                R.layout.layout_big_emoji});
    }
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivEnd, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to ContentBindingImpl in 5, 4, 2, 3, 1 order. Each cast must match the binding
        // class that the view in that slot actually produces, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
          , (ImageView) bindings[5]
			, (LottieCardBindingBase) bindings[4]
			, (ProgressBaseBinding) bindings[2]
			, (CameraBaseBinding) bindings[3]
			, (BigEmojiBinding) bindings[1]
            );
        // Each include is registered as contained in this binding.
        ViewDataBinding introLayout  = this.introLayout;
        if (introLayout  != null) {
            setContainedBinding(introLayout);
        }
        ViewDataBinding listenLayout  = this.listenLayout;
        if (listenLayout  != null) {
            setContainedBinding(listenLayout);
        }
        ViewDataBinding cameraLayout  = this.cameraLayout;
        if (cameraLayout  != null) {
            setContainedBinding(cameraLayout);
        }
        ViewDataBinding emojiLayout  = this.emojiLayout;
        if (emojiLayout  != null) {
            setContainedBinding(emojiLayout);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback is created before invalidateAll(), so the first executeBindings() can hand it to the emoji include.
        this.mCallback14 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is a one-time flag for setting the click callback. invalidateAll() also resets every
            // include.
            dirtyFlags = 0x20L;
        }
        emojiLayout.invalidateAll();
        listenLayout.invalidateAll();
        cameraLayout.invalidateAll();
        introLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags, the includes are checked in emoji, listen, camera, intro order. The
        // first include with pending work makes this return true.
        if (emojiLayout.hasPendingBindings()) {
            return true;
        }
        if (listenLayout.hasPendingBindings()) {
            return true;
        }
        if (cameraLayout.hasPendingBindings()) {
            return true;
        }
        if (introLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Setting this id sets bit 0x10, but executeBindings() never tests it. Clicks read the listener field at
        // click time instead.
        if (17 == variableId) {
            // The value is stored even when it is null, which turns later clicks into no-ops.
            this.listener = (ProgramViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        emojiLayout.setLifecycleOwner(lifecycleOwner);
        listenLayout.setLifecycleOwner(lifecycleOwner);
        cameraLayout.setLifecycleOwner(lifecycleOwner);
        introLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and zeroed under the lock, so a setVariable that lands mid-pass sets
            // bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // The click callback is passed on only on the pass after construction or invalidateAll().
        if ((dirtyFlags & 0x20L) != 0) {
            this.emojiLayout.setClickListener(this.mCallback14);
        }
        // executeBindingsOn runs each include's pending bindings within this pass, after the click
        // listener has been handed over.
        executeBindingsOn(this.emojiLayout);
        executeBindingsOn(this.listenLayout);
        executeBindingsOn(this.cameraLayout);
        executeBindingsOn(this.introLayout);
    }

    @Override
    public final void onClicked(int flag, View view) {
        // localize variables for thread safety
        ProgramViewModel listener = this.listener;
        // A click before setVariable(17) is dropped, because listener is still null. The flag
        // argument is never read.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.postClick(view);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
