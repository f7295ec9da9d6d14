/*
 * Records Hebrew ("iw") in the shared language holder when optionThree becomes checked, and
 * unchecks the English and Dutch options so one choice stays selected.
 */
package app.ui.settings;

import android.widget.CompoundButton;

import app.databinding.RadioOptionsBinding;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class HebrewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ObjectRef lang;
    public final RadioOptionsBinding binding;

    public HebrewCheckListener(ObjectRef lang, RadioOptionsBinding binding) {
        this.lang = lang;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The unchecked callbacks caused by the calls below do nothing, so "iw" remains the held
        // code.
        if (isChecked) {
            this.lang.element = "iw";
            this.binding.optionTwo.setChecked(false);
            this.binding.optionOne.setChecked(false);
        }

    }
}
