/*
 * Shows a dialog whose content is a data-binding layout, inflated from the resource id given at
 * construction, then hands the binding and the dialog to a callback for setup. onCreate picks the
 * full-screen style, onCreateView inflates or reuses the binding, onStart clears the window
 * background, and onViewCreated runs the callback, turns off cancelling and installs a shared key
 * listener.
 */
package app.ralvatra.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.core.callbacks.DialogBinder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public T binding;
    public DialogBinder<T> binder;
    public int layoutResId;
    public View rootView;
    public AppCompatActivity activity;
    /**
     * Matched against "full screen" in onCreate, so it must be set before the fragment is created;
     * setStyle has no effect once the dialog is built.
     */
    public String displayMode = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Intrinsics.areEqual(this.displayMode, "full screen")) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The system restores a shown dialog (after a rotation, say) through the no-argument
        // constructor, without its layout and binder: that copy closes.
        if (this.layoutResId == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        // An existing binding is reused, so a recreated view returns the same root; it is inflated
        // from the activity's context with no parent.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), this.layoutResId, null, false);
        }
        T current = this.binding;
        View view = current != null ? current.getRoot() : null;
        this.rootView = view;
        return view;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Color 0 is fully transparent, so only the layout's own drawing shows, not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        DialogBinder<T> dialogBinder = this.binder;
        if (dialogBinder != null) {
            T current = this.binding;
            // Only reached when onCreateView returned a view, so the binding exists here.
            Intrinsics.checkNotNull(current);
            Dialog dialog = getDialog();
            Intrinsics.checkNotNull(dialog);
            dialogBinder.bindDialog(current, dialog);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Back presses and outside taps no longer cancel.
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
        Dialog dialog4 = getDialog();
        Intrinsics.checkNotNull(dialog4);
        dialog4.setOnKeyListener(BackKeyDismissListener.instance);
    }

    public BindingDialogFragment() {
    }

    /**
     * These fields are kept only in memory, not in arguments, so a restored instance sees
     * layoutResId 0.
     */
    public BindingDialogFragment(AppCompatActivity activity, int layoutResId, DialogBinder<T> binder) {
        this();
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.binder = binder;
    }
}
