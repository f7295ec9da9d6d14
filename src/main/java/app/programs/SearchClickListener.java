/*
 * Confirm handler for the search dialog: it trims the entered key and shows an error for a blank
 * entry, keeping the dialog open. Otherwise it looks the key up once in the discounted-keys table
 * and closes the dialog. The lookup result goes to a ResearchIdListener built with the fragment's
 * ProgramsViewModel and the key.
 */
package app.programs;

import android.app.Dialog;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.raldevia.ralvatra.R;

import app.databinding.EditTextBaseBinding;
import app.firebase.DatabaseConfig;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SearchClickListener implements View.OnClickListener
{
    public final EditTextBaseBinding binding;
    public final FaqFragment fragment;
    public final Dialog dialog;
    
    @Override
    public final void onClick(final View view) {
        final EditTextBaseBinding binding = this.binding;
        final FaqFragment fragment = this.fragment;
        final Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Trimming first means whitespace-only input, such as three spaces, counts as empty.
        if (StringsKt.trim((CharSequence) binding.inputField.getText().toString()).toString().equals("")) {
            final String string = fragment.getString(R.string.empty_reserch);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_reserch)");
            fragment.showError(string);
        }
        else {
            final String discountKey = StringsKt.trim((CharSequence) binding.inputField.getText().toString()).toString();
            final KProperty<Object>[] properties = FaqFragment.properties;
            fragment.notifyActivityStop();
            final ProgramsViewModel viewModel = fragment.createViewModel();
            Intrinsics.checkNotNullParameter(discountKey, "discountKey");
            final DatabaseConfig databaseConfig = viewModel.repository.config;
            Objects.requireNonNull(databaseConfig);
            // The table name comes from the repository's config, while the database handle is the
            // static DatabaseConfig.databaseInstance.
            final DatabaseReference reference = DatabaseConfig.databaseInstance.getReference(databaseConfig.discountedKeysTable);
            Intrinsics.checkNotNullExpressionValue(reference, "getInstance()!!.getReference(AppDiscountedDb)");
            // A single-value listener reads the key's node once and does not keep listening; the
            // dialog is dismissed without waiting for the result.
            reference.child(discountKey).addListenerForSingleValueEvent(new ResearchIdListener(viewModel, discountKey));
            dialog.dismiss();
        }
    }

    public SearchClickListener(EditTextBaseBinding binding, FaqFragment fragment, Dialog dialog) {
        this.binding = binding;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
