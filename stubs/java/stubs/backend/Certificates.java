/*
 * Part of the backend stand-in (see BackendStandIn): a key and certificate for the hosts the app
 * calls, made with the JDK's keytool at start, and a trust store holding that certificate.
 */
package stubs.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Certificates {

    static final String PASSWORD = "stand-in";

    /** Every host named in the app's URLs; *.provider.example covers the app's own services. */
    private static final String SAN = "dns:*.provider.example,dns:provider.example,dns:service.example,"
            + "dns:mini-games.fansunitedapi.com,dns:media.scores.example,dns:assets.example,"
            + "dns:static.sportsdata.example,dns:scorepredict.fansunitedassets.com,dns:localhost";

    private final File keyStore;
    private final File trustStore;

    private Certificates(File keyStore, File trustStore) {
        this.keyStore = keyStore;
        this.trustStore = trustStore;
    }

    static Certificates create() throws IOException {
        File dir = Files.createTempDirectory("backend-stand-in").toFile();
        dir.deleteOnExit();
        File keyStore = new File(dir, "server.p12");
        File certificate = new File(dir, "server.cer");
        File trustStore = new File(dir, "trust.p12");
        keytool("-genkeypair", "-alias", "server", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30",
                "-dname", "CN=backend stand-in", "-ext", "SAN=" + SAN, "-keystore", keyStore.getPath(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "server", "-keystore", keyStore.getPath(), "-storepass", PASSWORD,
                "-file", certificate.getPath());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", certificate.getPath(),
                "-keystore", trustStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        for (File f : new File[] {keyStore, certificate, trustStore}) f.deleteOnExit();
        return new Certificates(keyStore, trustStore);
    }

    File trustStore() {
        return trustStore;
    }

    SSLContext serverContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD.toCharArray());
            // The first provider's TLS, which is the JDK's where the stand-in starts before Robolectric
            // puts Conscrypt first. The JDK's TLS reads its curve list once, from the first provider's
            // EC parameters, and Conscrypt's refuse the binary curves on that list: an engine made now
            // has the JDK read them before Conscrypt comes first.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        try {
            if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
