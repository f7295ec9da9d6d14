package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Despite its name, this defers to the platform's default verifier: the one in place before this
 * class was loaded, since an instance of it then becomes the default.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // A missing host or session is rejected without calling the default verifier.
        if (hostname == null || session == null) {
            return false;
        }
        // checks the host name against the server certificate
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
