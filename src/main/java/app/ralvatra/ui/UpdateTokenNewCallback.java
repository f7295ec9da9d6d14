/*
 * Handles the server reply to a token update. onError dismisses the activity's loader, while
 * onSuccess only checks and stringifies the response.
 */
package app.ralvatra.ui;

import app.network.ApiCallback;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTokenNewCallback implements ApiCallback {
    
    public final RalvaTraActivity activity;
    
    public UpdateTokenNewCallback(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked, so a reply of any other type throws ClassCastException.
        UserInformationResponse response = (UserInformationResponse) data;
        Intrinsics.checkNotNullParameter(response, "response");
        
        // Unlike UpdateTokenCallback, success leaves the loader alone, so a loader shown before
        // this request stays up unless it is dismissed elsewhere.
        String message = response.toString();
        Intrinsics.checkNotNullParameter("updateTokenOnServerNew", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }
    
    @Override
    public void onError(String error) {
        Intrinsics.checkNotNullParameter(error, "message");
        activity.dismissLoader();
        Intrinsics.checkNotNullParameter("updateTokenOnServerNew", "tag");
        Intrinsics.checkNotNullParameter(error, "message");
    }
}
