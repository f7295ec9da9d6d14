package app.ralvatra.reset;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

import app.core.callbacks.DialogBinder;
import app.databinding.TextDialogBinding;

public final class RetryDialogBinder implements DialogBinder<ViewDataBinding> {
    public final boolean enabled;
    public final HomeFragment owner;

    @Override
    public void bindDialog(ViewDataBinding messageText, Dialog countdownCallback) {
        TextDialogBinding textDialogBinding = (TextDialogBinding) messageText;
        textDialogBinding.actionView.setOnClickListener(new DialogConfirmClickListener(countdownCallback, enabled, owner));
    }

    public RetryDialogBinder(boolean z, HomeFragment symbol) {
        enabled = z;
        owner = symbol;
    }
}
