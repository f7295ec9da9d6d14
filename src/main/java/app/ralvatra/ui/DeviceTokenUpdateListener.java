/*
 * Saves a newly issued device token in prefs and sends it to the backend through updateToken,
 * keyed by this device's Android id together with the current time zone. The reply is parsed as
 * UserInformationResponse and passed to UpdateTokenCallback. Unlike DeviceTokenSuccessListener, it
 * sends no deviceType and makes no sender check.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.HashMap;
import java.util.TimeZone;

import app.network.ApiCallHandler;
import app.network.ApiService;
import app.prefs.AppPrefs;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DeviceTokenUpdateListener implements OnSuccessListener {
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ DeviceTokenUpdateListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String token = (String)object;
        AppPrefs appPrefs = activity.getStorage();
        Intrinsics.checkNotNull(appPrefs);
        Intrinsics.checkNotNullExpressionValue(token, "it");
        // Stored first, so prefs keep the new token even if the request fails.
        appPrefs.setDeviceToken(token);
        HashMap hashMap = new HashMap();
        hashMap.put("deviceId", activity.createViewModel().getAndroidId());
        hashMap.put("deviceToken", token);
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
        // The default zone id at the time of the call, e.g. "America/New_York".
        hashMap.put("time_zone", id);
        ApiService apiService = activity.apiService;
        Single call = null;
        if (apiService != null) {
            call = apiService.updateToken(hashMap);
        }
        // Throws when apiService is null, because there is no call to subscribe to.
        Intrinsics.checkNotNull(call);
        new ApiCallHandler<>(activity, call, UserInformationResponse.class).subscribe(new UpdateTokenCallback(activity));
    }
}
