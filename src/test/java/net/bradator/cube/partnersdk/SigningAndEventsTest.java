package net.bradator.cube.partnersdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.bradator.cube.partnersdk.event.Event;
import net.bradator.cube.partnersdk.event.EventType;
import net.bradator.cube.partnersdk.event.Events;
import net.bradator.cube.partnersdk.event.events.DomainSignatureEvent;
import net.bradator.cube.partnersdk.event.events.SdkInitEvent;
import net.bradator.cube.partnersdk.rest.HttpRequest;
import net.bradator.cube.partnersdk.rest.HttpResponse;
import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.rest.ResponseBodyString;
import net.bradator.cube.partnersdk.sdk.PartnerClient;
import net.bradator.cube.partnersdk.sdk.modules.cdr.SimCdr;
import net.bradator.cube.partnersdk.sdk.modules.sim.QuerySim;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMTBySimId;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Signing, the events that registered handlers get, and answers that are not JSON.
 */
class SigningAndEventsTest extends ServerTestBase {

    private static final BlockingQueue<Event> EVENTS = new LinkedBlockingQueue<>();

    static {
        for (EventType type : EventType.values()) {
            Events.register(type, EVENTS::add);
        }
    }

    /**
     * Events are handled in order on one thread, so once a marker comes through, every earlier
     * event has been taken off the queue.
     */
    @BeforeEach
    void drainEarlierEvents() throws InterruptedException {
        String marker = "marker-" + System.nanoTime();
        Events.dispatch(new SdkInitEvent(marker, null));
        while (!marker.equals(next(EventType.SdkInit).getSource())) {
        }
    }

    @Test
    void v1AndV2SignaturesVerifyOverTheSignedText() throws Exception {
        assertSigned(() -> client.v1().cdr().simCdr(SimCdr.builder(7, "S1").pageNo(2).build()),
                "{\"access_key\":\"AK\",\"nonce\":7,\"page_no\":2,\"sign_version\":\"1.0\",\"timestamp\":\"%s\"}");
        // v2 requests put nothing of their own into the signed text.
        assertSigned(() -> client.v2().sms().listMTBySimId(ListMTBySimId.builder(7, "S1").pageNo(2).build()),
                "{\"access_key\":\"AK\",\"nonce\":7,\"sign_version\":\"2.0\",\"timestamp\":\"%s\"}");
    }

    private void assertSigned(Runnable call, String expectedText) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        call.run();
        RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
        DomainSignatureEvent event = (DomainSignatureEvent) next(EventType.Signature);

        String signature = (String) event.getSource();
        assertEquals("lf AK/" + signature, recorded.getHeader("Authorization"));
        assertEquals(String.format(expectedText, recorded.getHeader("timestamp")), event.getStringToSign());
        assertEquals("7", recorded.getHeader("nonce"));
        assertTrue(event.getStringToSign().contains("\"sign_version\":\"" + recorded.getHeader("sign_version") + "\""));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(KEYS.getPublic());
        verifier.update(event.getStringToSign().getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signature)));
    }

    @Test
    void handlersGetInitSignatureRequestAndResponseEvents() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"code\":0}"));
        new PartnerClient("EVENTS", PRIVATE_KEY).v1().cdr().simCdr(SimCdr.builder(1, "S1").build());

        assertEquals("EVENTS", next(EventType.SdkInit).getSource());
        next(EventType.Signature);
        assertTrue(((HttpRequest) next(EventType.HttpRequest).getSource()).getUrl().endsWith("/v1/cdr/S1"));
        assertEquals(201, ((HttpResponse) next(EventType.HttpResponse).getSource()).getHttpStatus().getStatusCode());
    }

    @Test
    void anAnswerThatIsNotJsonComesBackAsItsTextWithStatus500() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>"));
        ResponseBody body = client.v2().sim().querySim(new QuerySim(1, "S1"));

        assertEquals("<html>bad gateway</html>", assertInstanceOf(ResponseBodyString.class, body).getSource());
        HttpResponse response = (HttpResponse) next(EventType.HttpResponse).getSource();
        assertEquals(500, response.getHttpStatus().getStatusCode());
        assertEquals(body, response.getBody());
    }

    /**
     * The next event of the type, skipping those of other types.
     */
    private static Event next(EventType type) throws InterruptedException {
        List<Event> skipped = new ArrayList<>();
        for (Event event; (event = EVENTS.poll(5, TimeUnit.SECONDS)) != null; skipped.add(event)) {
            if (event.getType() == type) {
                return event;
            }
        }
        throw new AssertionError("no " + type + " event after " + skipped);
    }
}
