/*
 * Picks one HTTP template when the manager is built and routes every verb through send. Send
 * dispatches a request event, runs the call, then dispatches a response event. The template stays
 * fixed for the manager's life, and close passes straight through to it.
 */
package net.bradator.cube.partnersdk.rest;

import java.io.IOException;
import java.util.function.Function;

import net.bradator.cube.partnersdk.event.Events;
import net.bradator.cube.partnersdk.event.events.HttpRequestEvent;
import net.bradator.cube.partnersdk.event.events.HttpResponseEvent;
import net.bradator.cube.partnersdk.rest.httpclient4.HttpClient4Configuration;
import net.bradator.cube.partnersdk.rest.httpclient4.HttpClient4Template;
import net.bradator.cube.partnersdk.rest.httpclient5.HttpClient5Configuration;
import net.bradator.cube.partnersdk.rest.httpclient5.HttpClient5Template;
import net.bradator.cube.partnersdk.rest.okhttp.OkHttpTemplate;

/**
 * Sends through OkHttp when it is on the classpath, else HttpClient 5, else HttpClient 4, and tells
 * Events about each request and response.
 */
public class HttpClientManager implements HttpFunction {

    private final HttpFunction template = createTemplate();

    /**
     * The checks run in order: OkHttp, then HttpClient 5, and the first class found wins.
     * HttpClient 4 is the fallback and is not checked for at all.
     */
    private static HttpFunction createTemplate() {
        if (isPresent("okhttp3.OkHttpClient")) {
            return new OkHttpTemplate();
        }
        if (isPresent("org.apache.hc.client5.http.impl.classic.CloseableHttpClient")) {
            return new HttpClient5Template(new HttpClient5Configuration());
        }
        return new HttpClient4Template(new HttpClient4Configuration());
    }

    private static boolean isPresent(String className) {
        try {
            // Passing false for initialize only looks the class up, so probing runs none of its
            // static code.
            Class.forName(className, false, HttpClientManager.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public HttpResponse get(HttpRequest request) {
        return send(request, template::get);
    }

    @Override
    public HttpResponse post(HttpRequest request) {
        return send(request, template::post);
    }

    @Override
    public HttpResponse put(HttpRequest request) {
        return send(request, template::put);
    }

    @Override
    public HttpResponse delete(HttpRequest request) {
        return send(request, template::delete);
    }

    /**
     * If call.apply throws, the exception propagates and no response event is sent, though the
     * request event has already gone out.
     */
    private HttpResponse send(HttpRequest request, Function<HttpRequest, HttpResponse> call) {
        Events.dispatch(new HttpRequestEvent(request));
        HttpResponse response = call.apply(request);
        Events.dispatch(new HttpResponseEvent(response));
        return response;
    }

    @Override
    public void close() throws IOException {
        template.close();
    }
}
