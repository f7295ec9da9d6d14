/*
 * OkHttp interceptor that rebuilds each outgoing request with Accept and Content-Type headers set
 * to application/json, keeping its URL, method, body and tags, then passes the new request down
 * the chain.
 */
package app.network;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

// uded to add JsonHeader in the api request made
public final class JsonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // Assumes OkHttp's own chain class; any other Chain implementation throws
        // ClassCastException here.
        Request request = ((RealInterceptorChain) chain).request();
        Objects.requireNonNull(request);

        Intrinsics.checkNotNullParameter(request, "request");
        Map map = new LinkedHashMap();
        HttpUrl httpUrl = request.url();
        String method = request.method();
        RequestBody requestBody = request.body();

        Map tags;
        // The tags are copied into a fresh map, so the new request does not share its tag map with
        // the original.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            Map requestTags = request.getTags$okhttp();
            Intrinsics.checkNotNullParameter(requestTags, "<this>");
            tags = new LinkedHashMap(requestTags);
        }

        Headers.Builder builder = request.headers().newBuilder();
        Intrinsics.checkNotNullParameter("Accept", "name");
        Intrinsics.checkNotNullParameter("application/json", "value");
        // add appends rather than replaces, so a request that already carries an Accept or
        // Content-Type header is sent with both values.
        builder.add("Accept", "application/json");
        Intrinsics.checkNotNullParameter("Content-Type", "name");
        Intrinsics.checkNotNullParameter("application/json", "value");
        builder.add("Content-Type", "application/json");

        if (httpUrl != null) {
            Headers build = builder.build();
            byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
            Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
            Map unmodifiableMap;
            // With no tags the new request gets an empty map; otherwise it gets a read-only copy
            // of the tags.
            if (tags.isEmpty()) {
                unmodifiableMap = MapsKt.emptyMap();
            } else {
                unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(tags));
                Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            return ((RealInterceptorChain) chain).proceed(new Request(httpUrl, method, build, requestBody, unmodifiableMap));
        }
        // Reached only when the request has no URL, which stops the chain with an exception.
        throw new IllegalStateException("url == null".toString());
    }
}
