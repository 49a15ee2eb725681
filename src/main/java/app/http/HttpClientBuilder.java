package app.http;

import android.util.Log;

import app.ssl.SslContextParams;
import app.ssl.TrustParams;
import app.tls.SslSocketHelper;

public final class HttpClientBuilder {
    public final SslSocketHelper sslHelper = new SslSocketHelper();

    public final void installSsl(SslContextParams sslParams, TrustParams trustParams) {
        try {
            // Only NoSuchMethodError is caught here; any other failure from install reaches the
            // caller.
            sslHelper.install(sslParams, trustParams);
        } catch (NoSuchMethodError e) {
            // Falls back to the platform's default SSL setup when the method is missing.
            Log.d("OKHttpBuilder", "use default ssl");
        }
    }
}
