/*
 * Turns each flip of the notification switch into a server request that stores the on/off choice
 * for this device. The reply goes to ReminderUpdateCallback.
 */
package ui.reminders;

import com.google.gson.JsonObject;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.suke.widget.SwitchButton;

import app.network.ApiCallHandler;
import app.network.ApiService;
import io.reactivex.Single;

import java.util.HashMap;

/**
 * A listener for toggling reminder notifications.
 */
public final class ReminderSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final RemindersFragment fragment;

    public ReminderSwitchListener(RemindersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends the new setting (1 on, 0 off) for this device; ReminderUpdateCallback ends the indicator.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        ApiService navigator = fragment.getNavigator();
        // Returns before notifyActivityStop when there is no network service or host activity, so
        // no loading state is started that no callback would end.
        if (navigator == null || fragment.activity == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", fragment.createViewModel().getAndroidId());
        // The server takes an integer flag rather than a boolean.
        params.put("onoffnotification", isChecked ? 1 : 0);
        fragment.notifyActivityStop();
        Single<JsonObject> request = navigator.notificationSetting(params);
        new ApiCallHandler<>(fragment.activity, request, UserInformationResponse.class).subscribe(new ReminderUpdateCallback(fragment));
    }
}
