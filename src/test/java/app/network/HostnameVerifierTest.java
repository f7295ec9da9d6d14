package app.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameVerifierTest {

    private static final SSLSession SESSION = (SSLSession) Proxy.newProxyInstance(
            HostnameVerifierTest.class.getClassLoader(), new Class<?>[]{SSLSession.class}, (proxy, method, args) -> null);

    // the verifier's answer, or the exception it throws; a StackOverflowError is not caught
    private static String outcome(HostnameVerifier verifier) {
        try {
            return String.valueOf(verifier.verify("api.service.example", SESSION));
        } catch (RuntimeException e) {
            return e.getClass().getName();
        }
    }

    @Test
    public void verifiersDeferToThePlatformVerifierWithoutCallingThemselves() {
        HostnameVerifier before = HttpsURLConnection.getDefaultHostnameVerifier();
        // as BaseActivity installs it
        HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
        try {
            String platform = outcome(AcceptAllHostnameVerifier.PLATFORM_VERIFIER);
            assertEquals(platform, outcome(HttpsURLConnection.getDefaultHostnameVerifier()));
            assertEquals(platform, outcome(new TrustingHostnameVerifier()));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(before);
        }
    }
}
