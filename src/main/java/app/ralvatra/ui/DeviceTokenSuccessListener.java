/*
 * Handles a device token delivered by a Play services task: it saves the token in prefs and then
 * registers it with the backend through one of two calls. If prefs hold a sender device id,
 * shareApp links that sender to this device; otherwise createUser registers this device on its
 * own. Both replies are parsed as UserInformationResponse and passed to UserInfoResponseListener.
 */
package app.ralvatra.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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

public final class DeviceTokenSuccessListener implements OnSuccessListener {
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ DeviceTokenSuccessListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        RalvaTraActivity activity = this.activity;
        String token = (String)object;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppPrefs appPrefs = activity.getStorage();
        Intrinsics.checkNotNull(appPrefs);
        Intrinsics.checkNotNullExpressionValue(token, "it");
        // Saved before any network call, so the token is kept even if the request later fails.
        appPrefs.setDeviceToken(token);
        String deviceId;
        AppPrefs appPrefs1 = activity.getStorage();
        if (appPrefs1 != null) {
            deviceId = appPrefs1.getSenderDeviceId();
        } else {
            deviceId = null;
        }
        // Logs the sender id, or "null" when storage or the id is missing.
        Log.e("sender", String.valueOf(deviceId));
        AppPrefs appPrefs2 = activity.getStorage();
        String senderDeviceId;
        if (appPrefs2 != null) {
            senderDeviceId = appPrefs2.getSenderDeviceId();
        } else {
            senderDeviceId = null;
        }
        // Null and empty both count as no sender; for example "" leads to createUser.
        boolean isNullOrEmpty = true;
        if (senderDeviceId != null && senderDeviceId.length() != 0) {
            isNullOrEmpty = false;
        }
        if (!isNullOrEmpty) {
            Intrinsics.checkNotNullParameter(token, "deviceToken");
            HashMap hashMap = new HashMap();
            AppPrefs storage = activity.getStorage();
            if (storage != null) {
                deviceId = storage.getSenderDeviceId();
            } else {
                deviceId = null;
            }
            // Read again from storage; this throws if storage or the id is null at this point.
            Intrinsics.checkNotNull(deviceId);
            hashMap.put("sender_id", deviceId);
            // receiver_id is this device's Android id, taken from the activity's view model.
            hashMap.put("receiver_id", activity.createViewModel().getAndroidId());
            JsonObject deviceDetails = new JsonObject();
            JsonPrimitive deviceToken = new JsonPrimitive(token);
            deviceDetails.add("deviceToken", deviceToken);
            // Device type is sent as the literal "a", the same as in the createUser branch.
            JsonPrimitive deviceType = new JsonPrimitive("a");
            deviceDetails.add("deviceType", deviceType);
            ApiService apiService = activity.apiService;
            Single call = null;
            if (apiService != null) {
                call = apiService.shareApp(hashMap, deviceDetails);
            }
            // Throws if apiService is null, because no call was built.
            Intrinsics.checkNotNull(call);
            new ApiCallHandler<>(activity, call, UserInformationResponse.class).subscribe(new UserInfoResponseListener(activity));
        } else {
            HashMap hashMap2 = new HashMap();
            hashMap2.put("deviceId", activity.createViewModel().getAndroidId());
            hashMap2.put("deviceToken", token);
            hashMap2.put("deviceType", "a");
            // The device's default zone id at call time, e.g. "Europe/Paris".
            String id = TimeZone.getDefault().getID();
            Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
            hashMap2.put("time_zone", id);
            ApiService apiService2 = activity.apiService;
            Single call2 = null;
            if (apiService2 != null) {
                call2 = apiService2.createUser(hashMap2);
            }
            Intrinsics.checkNotNull(call2);
            // Same response listener as the share branch, so both registrations end in one
            // handler.
            new ApiCallHandler<>(activity, call2, UserInformationResponse.class).subscribe(new UserInfoResponseListener(activity));
        }
    }
}
