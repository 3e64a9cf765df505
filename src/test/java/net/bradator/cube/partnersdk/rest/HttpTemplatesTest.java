package net.bradator.cube.partnersdk.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import net.bradator.cube.partnersdk.rest.httpclient4.HttpClient4Configuration;
import net.bradator.cube.partnersdk.rest.httpclient4.HttpClient4Template;
import net.bradator.cube.partnersdk.rest.httpclient5.HttpClient5Configuration;
import net.bradator.cube.partnersdk.rest.httpclient5.HttpClient5Template;
import net.bradator.cube.partnersdk.rest.okhttp.OkHttpTemplate;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Each HTTP client sends GET with its query, POST and PUT with the JSON body, and DELETE, and
 * returns the status, headers and body it got.
 */
class HttpTemplatesTest {

    static Stream<HttpFunction> templates() {
        return Stream.of(new OkHttpTemplate(), new HttpClient5Template(new HttpClient5Configuration()),
                new HttpClient4Template(new HttpClient4Configuration()));
    }

    @ParameterizedTest
    @MethodSource("templates")
    void templateSendsEachMethodAndReturnsTheAnswer(HttpFunction template) throws Exception {
        try (template; MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getLoopbackAddress(), 0);
            for (HttpMethod method : HttpMethod.values()) {
                server.enqueue(new MockResponse().setResponseCode(201).addHeader("Request_Id", "R1").setBody("answer"));
                HttpRequest request = new HttpRequest();
                request.setMethod(method);
                request.setUrl("http://127.0.0.1:" + server.getPort() + "/p");
                request.getHeaders().put("Content-Type", "application/json");
                if (method == HttpMethod.GET) {
                    request.getQueryParams().put("q", "1");
                } else {
                    request.setBodyString("{\"a\":1}");
                }

                HttpResponse response = send(template, request);

                RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
                assertEquals(method.name(), recorded.getMethod());
                assertEquals(method == HttpMethod.GET ? "/p?q=1" : "/p", recorded.getPath());
                if (method == HttpMethod.POST || method == HttpMethod.PUT) {
                    assertEquals("{\"a\":1}", recorded.getBody().readUtf8());
                }
                assertEquals(201, response.getHttpStatus().getStatusCode());
                assertEquals(Set.of("R1"), response.getHeaders().get("Request_Id"));
                assertEquals("answer", response.getBodyResource().asCharSource(StandardCharsets.UTF_8).read());
            }
        }
    }

    @ParameterizedTest
    @MethodSource("templates")
    void templateSendsFormQueryAndJsonWithCharsetBody(HttpFunction template) throws Exception {
        try (template; MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getLoopbackAddress(), 0);
            for (HttpMethod method : List.of(HttpMethod.POST, HttpMethod.PUT)) {
                for (String contentType : List.of("application/x-www-form-urlencoded", "application/json; charset=utf-8")) {
                    server.enqueue(new MockResponse());
                    HttpRequest request = new HttpRequest();
                    request.setMethod(method);
                    request.setUrl("http://127.0.0.1:" + server.getPort() + "/p");
                    request.getHeaders().put("Content-Type", contentType);
                    request.getQueryParams().put("q", "1");
                    request.setBodyString("{\"a\":1}");

                    send(template, request);

                    RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
                    boolean form = contentType.endsWith("urlencoded");
                    assertEquals(method.name(), recorded.getMethod());
                    assertEquals(form ? "/p?q=1" : "/p", recorded.getPath());
                    assertEquals(form ? "" : "{\"a\":1}", recorded.getBody().readUtf8());
                }
            }
        }
    }

    private static HttpResponse send(HttpFunction template, HttpRequest request) {
        switch (request.getMethod()) {
            case GET:
                return template.get(request);
            case POST:
                return template.post(request);
            case PUT:
                return template.put(request);
            default:
                return template.delete(request);
        }
    }
}
