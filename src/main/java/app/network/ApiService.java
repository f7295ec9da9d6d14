/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Single of a raw Gson
 * JsonObject that ApiCallHandler later maps to a model class. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface, except getUrlRequest,
 * whose @Url argument supplies the address. Most POST methods send form-encoded fields from a map;
 * updatePoints and shareApp send a JSON body instead, and shareApp also adds query parameters.
 */
package app.network;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

// uded to make api calls using retrofit library
public interface ApiService {
    @FormUrlEncoded
    @POST("create_user")
    Single<JsonObject> createUser(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("update_time")
    Single<JsonObject> updateTime(@FieldMap HashMap<String, Object> paramsMap);

    /**
     * The device id is sent as the single query parameter "deviceId".
     */
    @GET("check-ralvelor")
    Single<JsonObject> checkRalveLor(@Query("deviceId") String id);

    @GET("get_user_points")
    Single<JsonObject> getUserPoints(@Query("deviceId") String id);

    @POST("update_token")
    @FormUrlEncoded
    Single<JsonObject> updateToken(@FieldMap HashMap<String, Object> paramsMap);

    @POST("update_session")
    @FormUrlEncoded
    Single<JsonObject> updateSession(@FieldMap HashMap<String, Object> paramsMap);

    @POST("update_points")
    Single<JsonObject> updatePoints(@Body Map<String, String> paramsMap);

    @POST("send_contact_us_email")
    @FormUrlEncoded
    Single<JsonObject> sendContactUsEmail(
            @FieldMap HashMap<String, Object> paramsMap
    );

    @POST("notification_setting")
    @FormUrlEncoded
    Single<JsonObject> notificationSetting(@FieldMap HashMap<String, Object> paramsMap);

    /**
     * Each map entry is appended to the given URL as a query parameter.
     */
    @GET
    Single<JsonObject> getUrlRequest(@Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST("get_detail")
    @FormUrlEncoded
    Single<JsonObject> getDetail(@FieldMap HashMap<String, Object> paramsMap);

    @POST("share_app")
    Single<JsonObject> shareApp(@QueryMap HashMap<String, Object> queryMap,
                                @Body JsonObject paramMap);
}
