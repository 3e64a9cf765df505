/*
 * Adapts the SDK's HttpRequest and HttpResponse types onto the Apache HttpClient 5 classic API.
 * GET always appends query parameters to the URL. POST, PUT and DELETE share one path that builds
 * a generic request from the request's own method name, adding query parameters only for form
 * content and a JSON body only for JSON content. Each request runs on a client from the
 * configuration, and an inner handler buffers status, headers and body into the SDK response.
 * Checked exceptions are rethrown unchecked, and close shuts down the configuration's pool.
 */
package net.bradator.cube.partnersdk.rest.httpclient5;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.io.ByteSource;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;

import net.bradator.cube.partnersdk.rest.HttpFunction;
import net.bradator.cube.partnersdk.rest.HttpRequest;
import net.bradator.cube.partnersdk.rest.HttpResponse;
import net.bradator.cube.partnersdk.rest.MediaType;
import net.bradator.cube.partnersdk.rest.StatusCode;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpException;
import org.apache.hc.core5.http.io.HttpClientResponseHandler;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.net.URIBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClient5Template implements HttpFunction {

    private final static Logger log = LoggerFactory.getLogger(HttpClient5Template.class);

    /**
     * Set once in the constructor; used by execute for every request and closed by close().
     */
    private HttpClient5Configuration configuration;

    public HttpClient5Template(HttpClient5Configuration configuration) {
        log.debug("[Cube] The SDK will use HttpClient5 as the Http client implementation");
        this.configuration = configuration;
    }

    @Override
    public HttpResponse get(HttpRequest request) {

        URIBuilder uriBuilder;
        try {
            uriBuilder = new URIBuilder(request.getUrl());
            //addQueryParams, do it directly
            request.getQueryParams().forEach((key, value) -> {
                uriBuilder.addParameter(key, value);
            });
            HttpGet get = new HttpGet(uriBuilder.build());
            addHeaders(get, request);
            return execute(get);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public HttpResponse post(HttpRequest request) {
        return postPutDelete(request);
    }

    @Override
    public HttpResponse put(HttpRequest request) {
        return postPutDelete(request);
    }

    @Override
    public HttpResponse delete(HttpRequest request) {
        return postPutDelete(request);
    }

    /**
     * The verb comes from request.getMethod(), not from the public method that was called. So
     * put() with a request whose method is POST sends a POST. DELETE here adds query parameters
     * only for form content, unlike GET. Media types other than form and JSON send headers only.
     */
    private HttpResponse postPutDelete(HttpRequest request) {
        try {
            URIBuilder uriBuilder = new URIBuilder(request.getUrl());
            // The media type is matched ignoring case. Query parameters reach the URL only for form
            // content.
            String mediaType = request.mediaType();
            if (MediaType.X_WWW_FORM_URLENCODED.equalsIgnoreCase(mediaType)) {
                request.getQueryParams().forEach((key, value) -> {
                    uriBuilder.addParameter(key, value);
                });
            }
            // HttpUriRequestBase accepts any method name, which lets one builder serve all three
            // verbs.
            HttpUriRequestBase httpRequest = new HttpUriRequestBase(request.getMethod().name(), uriBuilder.build());
            addHeaders(httpRequest, request);
            if (MediaType.APPLICATION_JSON.equalsIgnoreCase(mediaType)) {
                addBody(httpRequest, request);
            }
            return execute(httpRequest);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    private void addHeaders(HttpUriRequestBase httpRequest, HttpRequest requestWrapper) {
        requestWrapper.getHeaders().forEach((key, value) -> {
            httpRequest.addHeader(key, value);
        });
    }

    private void addBody(HttpUriRequestBase httpRequest, HttpRequest requestWrapper) {
        // The entity's application/json content type includes a UTF-8 charset.
        httpRequest.setEntity(new StringEntity(requestWrapper.getBodyString(), ContentType.APPLICATION_JSON));
    }

    /**
     * The handler-based execute releases the connection after the handler returns. I/O failures
     * are rethrown unchecked.
     */
    private HttpResponse execute(HttpUriRequestBase httpRequest) {
        CloseableHttpClient httpClient = configuration.getClient();
        try {
            return httpClient.execute(httpRequest, new ResponseHandler());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private class ResponseHandler implements HttpClientResponseHandler<HttpResponse> {

        /**
         * Header pairs go into a HashMultimap, which drops exact duplicates and keeps no order.
         * The body is read fully into memory so it can still be read after the connection is
         * released. A RuntimeException thrown while reading passes through execute unchanged.
         */
        @Override
        public HttpResponse handleResponse(ClassicHttpResponse classicHttpResponse) throws HttpException, IOException {
            //1.status
            HttpResponse response = new HttpResponse();
            StatusCode statusCode = new StatusCode();
            statusCode.setStatusCode(classicHttpResponse.getCode());
            statusCode.setReasonPhrase(classicHttpResponse.getReasonPhrase());
            response.setHttpStatus(statusCode);
            //2.header
            Multimap<String, String> headers = HashMultimap.create();
            for (Header header : classicHttpResponse.getHeaders()) {
                headers.put(header.getName(), header.getValue());
            }
            response.setHeaders(headers);
            //3.body
            if (classicHttpResponse.getEntity() == null) {
                // responses such as 204 carry no entity
                response.setBodyResource(ByteSource.empty());
                return response;
            }
            try (InputStream inputStream = classicHttpResponse.getEntity().getContent()){
                byte[] bodyBytes = ByteStreams.toByteArray(inputStream);
                response.setBodyResource(ByteSource.wrap(bodyBytes));
            } catch (IOException | UnsupportedOperationException e) {
                throw new RuntimeException(e);
            }
            return response;
        }
    }


    @Override
    public void close() throws IOException {
        log.debug("now connection manager is httpclient5, close and shutdown connection pool");
        // Closes the shared pool, so later requests through this configuration have no usable
        // connections.
        configuration.close();
    }

}
