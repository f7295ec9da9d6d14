package app.network;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiCallHandlerTest {

    @Test
    public void anHttpErrorFromTheBackendReachesTheCallersOnError() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
        try {
            // the client as BaseActivity builds it
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new RequestInterceptor())
                    .addInterceptor(new JsonHeaderInterceptor()).build();
            ApiService api = new Retrofit.Builder().baseUrl(ApiConfig.baseUrl()).client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            RalvaTraActivity activity = Robolectric.buildActivity(RalvaTraActivity.class).get();
            HashMap<String, Object> params = new HashMap<>();
            params.put("deviceId", "never-created");
            List<String> results = new ArrayList<>();
            new ApiCallHandler<>(activity, api.getDetail(params), UserInformationResponse.class)
                    .subscribe(new ApiCallback<UserInformationResponse>() {
                        @Override
                        public void onError(String message) {
                            results.add("error: " + message);
                        }

                        @Override
                        public void onSuccess(UserInformationResponse response) {
                            results.add("success");
                        }
                    });
            for (int i = 0; i < 500 && results.isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(List.of("error: User not found"), results);
        } finally {
            System.clearProperty("ralvatra.api.url");
            backend.stop();
        }
    }
}
