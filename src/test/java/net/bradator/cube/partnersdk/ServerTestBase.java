package net.bradator.cube.partnersdk;

import java.io.IOException;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import net.bradator.cube.partnersdk.sdk.PartnerClient;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * A MockWebServer on loopback, and a PartnerClient pointed at it through partnersdk.host. Clients
 * are never closed, since close() stops event dispatch for the whole JVM.
 */
public abstract class ServerTestBase {

    protected static final KeyPair KEYS = newKeyPair();

    protected static final String PRIVATE_KEY = Base64.getEncoder().encodeToString(KEYS.getPrivate().getEncoded());

    protected final MockWebServer server = new MockWebServer();

    protected PartnerClient client;

    @BeforeEach
    void startServer() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("partnersdk.host", "http://127.0.0.1:" + server.getPort());
        client = new PartnerClient("AK", PRIVATE_KEY);
    }

    @AfterEach
    void stopServer() throws IOException {
        server.shutdown();
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
