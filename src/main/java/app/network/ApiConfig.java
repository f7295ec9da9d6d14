package app.network;

import java.net.URI;

// where the api client connects: the System property "ralvatra.api.url" sets the REST backend and
// "ralvatra.auth.url" the host of the SDK-key requests; unset, the addresses the code names stay
public final class ApiConfig {
    private ApiConfig() {
    }

    public static String baseUrl() {
        return System.getProperty("ralvatra.api.url", "https://api.service.example/");
    }

    public static String authUrl(String url) {
        String authHost = System.getProperty("ralvatra.auth.url");
        if (authHost == null) {
            return url;
        }
        URI uri = URI.create(url);
        String origin = uri.getScheme() + "://" + uri.getRawAuthority();
        return authHost.replaceAll("/+$", "") + url.substring(origin.length());
    }
}
