/*
 * Mutable holder that pairs a TLS configuration with an executor service; both fields start as
 * null.
 */
package app.http;

import app.tls.TlsConfig;

import java.util.concurrent.ExecutorService;

public final class ClientConfig {
    public TlsConfig client;
    public ExecutorService executor;
}
