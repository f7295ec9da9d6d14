/*
 * API callback for a user information request that hides the activity's loader once the call ends,
 * on success or error alike; neither the response nor the error message is used beyond its null
 * check.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.network.ApiCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoResponseListener implements ApiCallback<UserInformationResponse> {
    public final RalvaTraActivity activity;

    public UserInfoResponseListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public void onSuccess(UserInformationResponse userInformationResponse) {
        Intrinsics.checkNotNullParameter(userInformationResponse, "response");
        this.activity.dismissLoader();
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.activity.dismissLoader();
    }
}
