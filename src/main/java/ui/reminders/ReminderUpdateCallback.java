/*
 * Ends the loading state that ReminderSwitchListener began, whether the notification-setting
 * request succeeds or fails. On failure the message is also logged through the fragment. The
 * success reply is only null-checked and not read.
 */
package ui.reminders;

import com.raldevia.ralvatra.model.UserInformationResponse;

import app.network.ApiCallHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderUpdateCallback implements ApiCallHandler.ApiCallback {
    public final RemindersFragment fragment;

    public ReminderUpdateCallback(RemindersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        Intrinsics.checkNotNullParameter((UserInformationResponse) obj, "response");
        this.fragment.notifyActivityStart();
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.fragment.notifyActivityStart();
        this.fragment.logMessage(str);
    }
}
