/*
 * Hostname verifier that rejects null input and otherwise uses the verifier
 * AcceptAllHostnameVerifier saved when it loaded, so the two classes give the same answers.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustingHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // checks the host name against the server certificate
        return AcceptAllHostnameVerifier.PLATFORM_VERIFIER.verify(hostname, session);
    }
}
