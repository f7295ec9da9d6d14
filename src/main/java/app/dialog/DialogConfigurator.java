/*
 * DialogBinder that locks a dialog against Back and outside touches, then hands it to the
 * DialogCallback.
 */
package app.dialog;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

import app.core.callbacks.DialogBinder;
import app.databinding.AnimationBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfigurator implements DialogBinder {
    public final ZipUtils.DialogCallback callback;

    public DialogConfigurator(ZipUtils.DialogCallback dialogCallback) {
        this.callback = dialogCallback;
    }

    @Override // app.core.callbacks.DialogBinder
    public void bindDialog(ViewDataBinding viewDataBinding, Dialog dialog) {
        // The cast throws ClassCastException if the binding is not an AnimationBaseBinding; the
        // binding is otherwise unused.
        Intrinsics.checkNotNullParameter((AnimationBaseBinding) viewDataBinding, "binder");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // onShow runs only after both locks are set.
        this.callback.onShow(dialog);
    }
}
