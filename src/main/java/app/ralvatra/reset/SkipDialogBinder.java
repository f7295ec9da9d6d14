package app.ralvatra.reset;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

import app.core.callbacks.DialogBinder;
import app.databinding.MessageBaseBinding;

public final class SkipDialogBinder implements DialogBinder<ViewDataBinding> {
    public final HomeFragment owner;

    @Override
    public void bindDialog(ViewDataBinding timeText, Dialog paywallCallback) {
        MessageBaseBinding binder = (MessageBaseBinding) timeText;
        binder.messageText.setOnClickListener(new PreferenceDismissClickListener(owner, paywallCallback));
    }

    public SkipDialogBinder(HomeFragment owner2) {
        owner = owner2;
    }
}
