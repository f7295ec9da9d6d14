package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// network interceptor of the api client: sends each request on as it is and hands back the
// server's response
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
