/*
 * Records English ("en") in the shared language holder when optionTwo becomes checked, and
 * unchecks the Hebrew and Dutch options so one choice stays selected.
 */
package app.ui.settings;

import android.widget.CompoundButton;

import app.databinding.RadioOptionsBinding;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class EnglishCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ObjectRef lang;
    public final RadioOptionsBinding binding;

    public EnglishCheckListener(ObjectRef lang, RadioOptionsBinding binding) {
        this.lang = lang;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the checked transition acts; the false callbacks from the two setChecked(false)
        // calls below leave the holder alone.
        if (isChecked) {
            this.lang.element = "en";
            this.binding.optionThree.setChecked(false);
            this.binding.optionOne.setChecked(false);
        }

    }
}
