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

public final class BindingDialogFragment<T extends ViewDataBinding> extends j.o.b.c {
    public static final int DEFAULT_FLAGS = 0;
    public T binding;
    public DialogBinder<T> binder;
    public int layoutResId;
    public View rootView;
    public j.b.c.h_2 activity;
    public String displayMode = "";

    @Override
    public void b0(Bundle bundle) {
        super.b0(bundle);
        if (m.s.c.j_2.a(this.displayMode, "full screen")) {
            this.n0 = 1;
            this.o0 = R.style.FullScreenDialogStyle;
        }
    }

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (this.binding == null) {
            this.binding = j.l.e_2.c(LayoutInflater.from(this.activity), this.layoutResId, null, false);
        }
        T current = this.binding;
        View view = current != null ? current.s : null;
        this.rootView = view;
        return view;
    }

    @Override
    public void x0() {
        Window window;
        super.x0();
        Dialog dialog = this.t0;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void z0(View v, Bundle bundle) {
        DialogBinder<T> dialogBinder = this.binder;
        if (dialogBinder != null) {
            T current = this.binding;
            m.s.c.j_2.c(current);
            Dialog dialog = this.t0;
            m.s.c.j_2.c(dialog);
            dialogBinder.bindDialog(current, dialog);
        }
        Dialog dialog2 = this.t0;
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = this.t0;
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
        Dialog dialog4 = this.t0;
        m.s.c.j_2.c(dialog4);
        dialog4.setOnKeyListener(BackKeyDismissListener.instance);
    }

    public BindingDialogFragment() {
    }

    public BindingDialogFragment(j.b.c.h_2 activity, int layoutResId, DialogBinder<T> binder) {
        this();
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.binder = binder;
    }
}
