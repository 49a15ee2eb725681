/*
 * Stand-in for the app's outside HTTP services (the sports backend, the user-account and GraphQL user service, news/social/
 * video feed, quiz, contest, bet-basket, prediction, push-notification and image hosts), which
 * cannot be reached here.
 * One server on this machine answers them all, from the data set in stubs/resources/stubs/backend.
 *
 * The app keeps its own https URLs: the server is an HTTP proxy. The JVM's proxy settings send
 * every request to it; a CONNECT for an https host is answered with TLS under a certificate made at
 * start for those hosts, which the JVM's trust store (also set here) accepts.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class BackendStandIn {

    private final ServerSocket server;
    private final SSLContext tls;
    private final Backend backend = new Backend();
    private final String trustStore;

    private BackendStandIn(int port) throws IOException {
        Certificates certificates = Certificates.create();
        tls = certificates.serverContext();
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        trustStore = certificates.trustStore().getAbsolutePath();
        Thread accept = new Thread(this::acceptLoop, "backend-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    private static BackendStandIn running;

    /**
     * Starts the server on a free port, once, and points this JVM's HTTP and HTTPS traffic at it;
     * later calls give the running one, so clients built earlier keep trusting it. Each Robolectric
     * sandbox loads this class anew and runs a server of its own, while the proxy and trust store
     * settings are the JVM's: every call points them back at this sandbox's server.
     */
    public static synchronized BackendStandIn start() throws IOException {
        if (running == null) running = new BackendStandIn(0);
        running.trust();
        running.useAsProxy();
        return running;
    }

    /** Lets the JVM (OkHttp included) trust the hosts this server speaks for. */
    private void trust() {
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", Certificates.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public Backend backend() {
        return backend;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void useAsProxy() {
        String port = String.valueOf(port());
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
    }

    /** Runs the stand-in on its own: {@code stubs/backend/start [port]}. */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + standIn.port());
        System.out.println("Point a JVM at it with -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + standIn.port()
                + " -Djavax.net.ssl.trustStore=" + standIn.trustStore
                + " -Djavax.net.ssl.trustStorePassword=" + Certificates.PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread worker = new Thread(() -> serve(socket), "backend-stand-in-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String first = readLine(in);
            if (first == null) return;
            if (first.startsWith("CONNECT ")) {
                String host = first.split(" ")[1];
                host = host.substring(0, host.lastIndexOf(':'));
                readHeaders(in);
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                secure.setUseClientMode(false);
                secure.startHandshake();
                InputStream secureIn = secure.getInputStream();
                exchanges(readLine(secureIn), secureIn, secure.getOutputStream(), "https", host);
            } else {
                exchanges(first, in, s.getOutputStream(), "http", null);
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    private void exchanges(String first, InputStream in, OutputStream out, String scheme, String host) throws IOException {
        while (first != null && !first.isEmpty()) {
            String[] parts = first.split(" ");
            Map<String, String> headers = readHeaders(in);
            byte[] body = readBody(in, headers);
            URI uri = URI.create(parts[1]);
            String requestHost = uri.getHost() != null ? uri.getHost() : host;
            if (requestHost == null && headers.containsKey("host")) requestHost = headers.get("host").replaceFirst(":\\d+$", "");
            Backend.Answer answer = backend.answer(parts[0], requestHost, uri.getRawPath(), uri.getRawQuery(),
                    new String(body, StandardCharsets.UTF_8), headers.get("authorization"));
            String head = "HTTP/1.1 " + answer.code + (answer.code == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + answer.contentType + "\r\n"
                    + "Content-Length: " + answer.body.length + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            if (!"HEAD".equals(parts[0])) out.write(answer.body);
            out.flush();
            first = readLine(in);
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0; size = Integer.parseInt(readLine(in).trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    /** One line without its CRLF, read byte by byte so nothing after it is taken; null at the end. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
