/*
 * Sets up the dialog that FaqFragment opens on an item click by attaching click listeners to two
 * text views of its binding.
 */
package app.programs;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

import app.core.callbacks.DialogBinder;
import app.databinding.EditTextBaseBinding;

public final class FaqDialogBinder implements DialogBinder {
    public final FaqFragment fragment;

    public FaqDialogBinder(FaqFragment faqFragment) {
        this.fragment = faqFragment;
    }

    @Override
    public void bindDialog(ViewDataBinding viewDataBinding, Dialog dialog) {
        // Throws ClassCastException unless the dialog's layout produced an EditTextBaseBinding.
        EditTextBaseBinding editTextBaseBinding = (EditTextBaseBinding) viewDataBinding;
        FaqFragment faqFragment = this.fragment;
        editTextBaseBinding.titleText.setOnClickListener(new DialogDismissListener(dialog));
        // The second listener gets the binding, fragment and dialog together.
        editTextBaseBinding.subtitleText.setOnClickListener(new SearchClickListener(editTextBaseBinding, faqFragment, dialog));
    }
}
