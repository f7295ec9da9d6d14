/*
 * Builds and shows the language picker as an expanded, cancellable bottom sheet. It reads the
 * stored language into one holder shared by the three check listeners and the apply listener, so a
 * pick made in the sheet reaches the apply button. Which options are visible depends on the device
 * language, the network country and the Dutch-region check.
 */
package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import androidx.databinding.DataBindingUtil;

import app.databinding.RadioOptionsBinding;
import app.prefs.AppPrefs;

import app.camera.CameraUtils;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public LanguageDialogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        RalvaTraActivity activity = fragment.activity;
        RadioOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_change_language, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // One mutable holder handed to every listener, so each sees the latest pick.
        ObjectRef<String> lang = new ObjectRef<>();
        AppPrefs prefs = fragment.getSession();
        lang.element = prefs.getLanguage();
        // optionTwo is English and optionOne is Dutch; any other stored value, including null,
        // falls back to optionThree (Hebrew). For example, a stored "iw" checks optionThree.
        MaterialRadioButton selected = "en".equals(lang.element) ? binding.optionTwo
                : "nl".equals(lang.element) ? binding.optionOne : binding.optionThree;
        // The initial check is set before any listener is attached, so it does not change the
        // holder.
        selected.setChecked(true);
        binding.optionTwo.setOnCheckedChangeListener(new EnglishCheckListener(lang, binding));
        binding.optionThree.setOnCheckedChangeListener(new HebrewCheckListener(lang, binding));
        binding.optionOne.setOnCheckedChangeListener(new DutchCheckListener(lang, binding));
        binding.tvOptionSelect.setOnClickListener(new ApplyLanguageClickListener(dialog, fragment, lang));
        String deviceLanguage = fragment.getSystemLanguage();
        // This branch covers a device that is not in Hebrew with a network country other than
        // "IL", compared case-insensitively.
        if (!deviceLanguage.equals("iw") && !"IL".equalsIgnoreCase(fragment.createViewModel().getNetworkCountry())) {
            // A Dutch device or a Dutch region hides the Hebrew option; otherwise both Hebrew and
            // Dutch are shown.
            if (deviceLanguage.equals("nl") || fragment.isDutchRegion()) {
                CameraUtils.setGone(binding.optionThree);
            } else {
                CameraUtils.setVisible(binding.optionThree);
                CameraUtils.setVisible(binding.optionOne);
            }
        } else {
            // A Hebrew device or an Israeli network hides Dutch, then shows it again if the device
            // is Hebrew or the stored pick is Dutch. For example, device "en", network "il" and
            // stored "nl" still shows Dutch.
            CameraUtils.setGone(binding.optionOne);
            if (deviceLanguage.equals("iw") || "nl".equals(lang.element)) {
                CameraUtils.setVisible(binding.optionOne);
            }
        }
        dialog.show();
    }
}
