/*
 * Handles the reward update from fetchUserInformation: on success it casts the result to
 * UserInformationResponse and requires its message to be non-null, and it ignores errors.
 */
package app.ralvatra.ui;

import app.network.ApiCallHandler;

import com.raldevia.ralvatra.model.UserInformationResponse;

import java.util.Objects;

public final class RewardResponseCallback implements ApiCallHandler.ApiCallback {

    @Override
    public void onSuccess(Object result) {
        UserInformationResponse response = (UserInformationResponse) result;
        String messageToShow = response.getMessage();
        Objects.requireNonNull(messageToShow);
    }

    @Override
    public void onError(String error) {
    }
}
