package ui.reminders;

import com.raldevia.ralvatra.model.UserInformationResponse;

import app.network.ApiCallHandler;

import m.s.c.Intrinsics;

/**
 * Callback for saving a reminder time. Success only ends the activity indicator; the response body
 * is not used.
 */
public final class ReminderUpdateCallback implements ApiCallHandler.ApiCallback {
    public final RemindersFragment fragment;

    public ReminderUpdateCallback(RemindersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        Intrinsics.e((UserInformationResponse) obj, "response");
        this.fragment.notifyActivityStart();
    }

    @Override
    public void onError(String str) {
        Intrinsics.e(str, "message");
        this.fragment.notifyActivityStart();
        this.fragment.logMessage(str);
    }
}
