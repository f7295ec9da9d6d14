package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import ui.programs.ProgramViewModel;

import com.raldevia.ralvatra.R;

/**
 * Screen binding with four included layouts. Clicks go to the ProgramViewModel set as variable 17.
 */
public class MainScreenBinding extends ContentBindingImpl implements ClickListener.ClickCallback {

    @Nullable
    public final View.OnClickListener mCallback14;

    @Nullable
    public static final ViewDataBinding.d includedLayouts;
    static {
        // Six slots: the root at 0, the four includes at slots 1 to 4, and ivEnd at slot 5.
        includedLayouts = new ViewDataBinding.d(6);
        includedLayouts.a(0, new String[]{"introduction_layout", "layout_ripple_listen", "layout_camera_preview", "layout_big_emoji"},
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

    public MainScreenBinding(@Nullable j.l.d bindingComponent, @NonNull View root) {
        this(bindingComponent, root, k(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private MainScreenBinding(j.l.d bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the include table: 1 introduction, 2 ripple listen, 3 camera
        // preview, 4 big emoji.
        super(bindingComponent, root, 4
          , (ImageView) bindings[5]
			, (LottieCardBindingBase) bindings[4]
			, (ProgressBaseBinding) bindings[2]
			, (CameraBaseBinding) bindings[3]
			, (BigEmojiBinding) bindings[1]
            );
        // Each include gets this binding written into its y field.
        ViewDataBinding introLayout  = this.introLayout;
        if (introLayout  != null) {
            introLayout.y = this;
        }
        ViewDataBinding listenLayout  = this.listenLayout;
        if (listenLayout  != null) {
            listenLayout.y = this;
        }
        ViewDataBinding cameraLayout  = this.cameraLayout;
        if (cameraLayout  != null) {
            cameraLayout.y = this;
        }
        ViewDataBinding emojiLayout  = this.emojiLayout;
        if (emojiLayout  != null) {
            emojiLayout.y = this;
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback is created before h(), so the first c() can hand it to the emoji include.
        this.mCallback14 = new ClickListener(this, 1);
        h();
    }

    @Override
    public void h() {
        synchronized(this) {
            // 0x20 is a one-time flag for setting the click callback. h() also resets every
            // include.
            dirtyFlags = 0x20L;
        }
        emojiLayout.h();
        listenLayout.h();
        cameraLayout.h();
        introLayout.h();
        m();
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include counts as pending for this binding.
        if (emojiLayout.g()) {
            return true;
        }
        if (listenLayout.g()) {
            return true;
        }
        if (cameraLayout.g()) {
            return true;
        }
        if (introLayout.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean t(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Setting this id sets bit 0x10, but c() never tests it. Clicks read the listener field at
        // click time instead.
        if (17 == variableId) {
            this.listener = (ProgramViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            b(17);
            m();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void o(@Nullable j.r.l_2 lifecycleOwner) {
        super.o(lifecycleOwner);
        emojiLayout.o(lifecycleOwner);
        listenLayout.o(lifecycleOwner);
        cameraLayout.o(lifecycleOwner);
        introLayout.o(lifecycleOwner);
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click callback is passed on only on the pass after construction or h().
        if ((dirtyFlags & 0x20L) != 0) {
            this.emojiLayout.u(this.mCallback14);
        }
        // Includes are processed on every pass, even when this binding had no flags set.
        this.emojiLayout.d();
        this.listenLayout.d();
        this.cameraLayout.d();
        this.introLayout.d();
    }

    /**
     * The flag is ignored, and a click is dropped while no listener is set.
     */
    @Override
    public final void onClicked(int flag, View view) {
        // localize variables for thread safety
        ProgramViewModel listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.postClick(view);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
