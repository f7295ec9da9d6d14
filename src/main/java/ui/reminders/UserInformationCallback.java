/*
 * Applies the user's detail reply to the reminder screen. It stores the data in the fragment for
 * the listeners, ends the loading state, fades the root layout in, sets the notification switch
 * and writes the formatted reminder time. On error it only ends the loading state and logs the
 * message.
 */
package ui.reminders;

import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.ReminderSettingsBaseBinding;
import app.network.ApiCallHandler;
import app.prefs.AppPrefs;

import com.suke.widget.SwitchButton;
import com.raldevia.ralvatra.model.UserInformation;
import com.raldevia.ralvatra.model.UserInformationResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * A callback object for the {@link ApiCallHandler} object used to get the user's reminder
 * settings.
 */
public final class UserInformationCallback implements ApiCallHandler.ApiCallback {
    public final RemindersFragment fragment;

    public UserInformationCallback(RemindersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        UserInformationResponse userInformationResponse
                = (UserInformationResponse) obj;
        Intrinsics.checkNotNullParameter(userInformationResponse, "response");
        RemindersFragment fragment = this.fragment;
        UserInformation data = userInformationResponse.getData();
        // A reply without data throws here, before userInformation or any view is updated.
        Intrinsics.checkNotNull(data);
        fragment.userInformation = data;
        this.fragment.notifyActivityStart();
        ReminderSettingsBaseBinding binding = this.fragment.binding;
        TextView reminderTimeText = null;
        if (binding != null) {
            LinearLayout rootLayout = binding.rootLayout;
            if (rootLayout != null) {
                ViewPropertyAnimator animate = rootLayout.animate();
                if (animate != null) {
                    // Animates the root layout to full opacity.
                    animate.alpha(1.0F);
                }
            }
        }
        ReminderSettingsBaseBinding binding4 = this.fragment.binding;
        SwitchButton notificationSwitch;
        if (binding4 != null) {
            notificationSwitch = binding4.notificationSwitch;
        } else {
            notificationSwitch = null;
        }
        if (notificationSwitch != null) {
            UserInformation data2 = userInformationResponse.getData();
            boolean checked = true;
            Integer onoffnotification;
            // Only a flag of exactly 1 checks the switch. Null data, a null flag, or any other
            // number such as 0 or 2 leaves it unchecked.
            if (data2 == null || (onoffnotification = data2.getOnoffnotification()) == null || onoffnotification.intValue() != 1) {
                checked = false;
            }
            notificationSwitch.setChecked(checked);
        }
        AppPrefs session = this.fragment.getSession();
        // In Hebrew this stays empty when the formatted time contains neither AM nor PM, so the
        // text view is cleared.
        String str = "";
        // "iw" is the legacy language code for Hebrew. Any other language, or a missing session,
        // shows the formatted time unchanged.
        if (!Intrinsics.areEqual(session != null ? session.getSelectedLanguage() : null, "iw")) {
            UserInformation data3 = userInformationResponse.getData();
            Intrinsics.checkNotNull(data3);
            str = this.fragment.formatTimeForDisplay(data3.getRemainderTime());
        } else {
            // Hebrew: replace the AM/PM marker with the localized words
            UserInformation data3 = userInformationResponse.getData();
            Intrinsics.checkNotNull(data3);
            // AM is tested first, so a time formatted with AM gets the morning word, and only
            // otherwise is PM replaced with the evening word.
            if (this.fragment.formatTimeForDisplay(data3.getRemainderTime()).contains("AM")) {
                UserInformation data4 = userInformationResponse.getData();
                Intrinsics.checkNotNull(data4);
                str = this.fragment.formatTimeForDisplay(data4.getRemainderTime()).replace("AM", "בבוקר");
            } else {
                UserInformation data4 = userInformationResponse.getData();
                Intrinsics.checkNotNull(data4);
                if (this.fragment.formatTimeForDisplay(data4.getRemainderTime()).contains("PM")) {
                    UserInformation data5 = userInformationResponse.getData();
                    Intrinsics.checkNotNull(data5);
                    str = this.fragment.formatTimeForDisplay(data5.getRemainderTime()).replace("PM", "בערב");
                }
            }
        }
        // The binding is read again here, so a view destroyed during the request leaves the text
        // untouched.
        ReminderSettingsBaseBinding binding5 = this.fragment.binding;
        if (binding5 != null) {
            reminderTimeText = binding5.reminderTimeText;
        }
        if (reminderTimeText != null) {
            reminderTimeText.setText(str);
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.fragment.notifyActivityStart();
        // The loading state is ended before logging. The fragment's data and views keep their
        // previous values.
        this.fragment.logMessage(str);
    }
}
