/*
 * Runs a Retrofit call that yields a JsonObject and delivers the result to a callback, either as
 * an instance of a chosen class or as an error message. subscribe and subscribeReversed first
 * check the activity's canShowDialog flag; if it is set, the call runs on the RxJava io scheduler,
 * results arrive on the Android main thread, and the observer joins the activity's
 * CompositeDisposable so the activity can dispose it. If it is not set, the callback gets a
 * connectivity message at once and the service is never subscribed. On failure the observers call
 * handleError to turn the exception into text.
 */
package app.network;

import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import org.json.JSONObject;

// uded to make api call and return result
public final class ApiCallHandler<T> {
    /**
     * Compared with the HTTP status in handleError; 400 maps to "Bad Request" text.
     */
    public final int badRequestCode;
    public final RalvaTraActivity activity;
    public final Class<T> pojoClass;
    public final Single<JsonObject> service;

    /**
     * Compared with the HTTP status in handleError; 500 gives the same generic text as any
     * unlisted code.
     */
    public final int serverErrorCode;

    /**
     * Redeclares the two callback methods on top of app.network.ApiCallback; the subscribe methods
     * take the outer interface, so either type can be passed.
     */
    public interface ApiCallback<T> extends app.network.ApiCallback<T> {
        void onError(String message);

        void onSuccess(T t);
    }

    public ApiCallHandler(RalvaTraActivity mContext, Single<JsonObject> service, Class<T> pojoClassType) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(pojoClassType, "pojoClassType");
        this.activity = mContext;
        this.service = service;
        this.pojoClass = pojoClassType;
        this.serverErrorCode = 500;
        this.badRequestCode = 400;
    }

    /**
     * Any failure here is caught below: an exception that is not an HttpException, an empty error
     * body, or a body without an "error" object. Returns the server's message, else the status text.
     */
    public final String handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String message = "Something went wrong";
        try {
            // The cast throws ClassCastException for any other Throwable, and a missing error body
            // fails the next null check; both land in the catch below and leave the generic
            // message.
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            Intrinsics.checkNotNull(responseBody);
            BufferedSource source = responseBody.source();
            String readString;
            try {
                MediaType mediaType = responseBody.contentType();
                Charset charset;
                // The charset comes from the Content-Type header when it names one, with UTF-8
                // used when the header or its charset is absent.
                if (mediaType == null || (charset = mediaType.charset(Charsets.UTF_8)) == null) {
                    charset = Charsets.UTF_8;
                }
                // readBomAsCharset lets a byte order mark at the start of the body override the
                // chosen charset.
                readString = source.readString(Util.readBomAsCharset(source, charset));
            } catch (Throwable th) {
                // The source is closed whether reading succeeds or throws, and a read failure is
                // rethrown into the outer catch.
                CloseableKt.closeFinally(source, th);
                throw th;
            }
            CloseableKt.closeFinally(source, null);
            // The status only picks the fallback text: 400 gives "Bad Request", while 500 and
            // every other code give "Something went wrong".
            int i = ((HttpException) e).code();
            if (i == this.serverErrorCode) {
                Objects.requireNonNull(this.activity);
                message = "Something went wrong";
            } else if (i == this.badRequestCode) {
                Objects.requireNonNull(this.activity);
                message = "Bad Request";
            } else {
                Objects.requireNonNull(this.activity);
                message = "Something went wrong";
            }
            // The server's own message, when it gives one, is the one passed on.
            String optString = new JSONObject(readString).optJSONObject("error").optString("message");
            if (!optString.isEmpty()) {
                message = optString;
            }
        } catch (Exception exception) {
            // Whatever message was set before the failure is returned, so a later failure still
            // keeps the status-based text.
            exception.printStackTrace();
        }
        return message;
    }

    public final void subscribe(app.network.ApiCallback<T> mCallBack) {
        Intrinsics.checkNotNullParameter(mCallBack, "mCallBack");
        // When the flag is false the request is never made and only the connectivity message is
        // delivered.
        if (this.activity.canShowDialog) {
            CompositeDisposable compositeDisposable = this.activity.compositeDisposable;
            Intrinsics.checkNotNull(compositeDisposable);
            SubscribeObserver observer = new SubscribeObserver(mCallBack, this);
            this.service.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            // Adding the observer lets the activity's CompositeDisposable cancel the call, so no
            // callback runs after it is cleared.
            compositeDisposable.add(observer);
            return;
        }
        mCallBack.onError("Please check your internet connectivity");
    }

    /**
     * Identical flow to subscribe, except that the results go through a ReversedSubscribeObserver.
     */
    public final void subscribeReversed(app.network.ApiCallback<T> mCallBack) {
        Intrinsics.checkNotNullParameter(mCallBack, "mCallBack");
        if (this.activity.canShowDialog) {
            CompositeDisposable compositeDisposable = this.activity.compositeDisposable;
            Intrinsics.checkNotNull(compositeDisposable);
            ReversedSubscribeObserver observer = new ReversedSubscribeObserver(mCallBack, this);
            this.service.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            compositeDisposable.add(observer);
            return;
        }
        mCallBack.onError("Please check your internet connectivity");
    }
}
