/*
 * Handles the server reply to a token update for the activity. Both outcomes dismiss the
 * activity's loader; the response or error text is then only null-checked.
 */
package app.ralvatra.ui;

import app.network.ApiCallback;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTokenCallback implements ApiCallback {
    
    public final RalvaTraActivity activity;
    
    public UpdateTokenCallback(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object data) {
        // The data is cast to UserInformationResponse without a check, so any other type throws
        // ClassCastException before the loader is dismissed.
        UserInformationResponse response = (UserInformationResponse) data;
        Intrinsics.checkNotNullParameter(response, "response");
        activity.dismissLoader();
        String message = response.toString();
        Intrinsics.checkNotNullParameter("updateTokenOnServer", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }
    
    @Override
    public void onError(String error) {
        Intrinsics.checkNotNullParameter(error, "message");
        // Dismissing on error as well means a failed request does not leave the loader showing.
        activity.dismissLoader();
        Intrinsics.checkNotNullParameter("updateTokenOnServer", "tag");
        Intrinsics.checkNotNullParameter(error, "message");
    }
}
