package app.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raldevia.ralvatra.R;

import io.reactivex.observers.DisposableSingleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ReversedSubscribeObserver extends DisposableSingleObserver {
    // uded to receive the Succuess and fail response of api call made
    public final ApiCallback callback;
    public final ApiCallHandler handler;

    public ReversedSubscribeObserver(ApiCallback callback, ApiCallHandler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onError(Throwable e) {
        // On failure handleError turns the error into a message for the callback, after the
        // loader is dismissed.
        Intrinsics.checkNotNullParameter(e, "e");
        this.handler.activity.dismissLoader();
        this.callback.onError(this.handler.handleError(e));
    }

    @Override
    public void onSuccess(Object obj) {
        JsonObject t = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(t, "t");

        // An empty JSON object counts as a failure, not a result.
        if (t.size() != 0) {
            Gson gson = new Gson();
            // Gson maps the object onto the handler's class; fields not in the JSON keep their
            // defaults.
            this.callback.onSuccess(gson.fromJson(t, this.handler.pojoClass));
            return;
        }

        ApiCallback apiCallback = this.callback;
        String string = this.handler.activity.getString(R.string.internet_server_error_message);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.str…net_server_error_message)");
        apiCallback.onError(string);
    }
}
