/*
 * Adapts the SDK's HttpRequest and HttpResponse types onto Apache HttpClient 4. GET and DELETE
 * always append the request's query parameters to the URL. POST and PUT append them only for
 * form-encoded content, and attach a body only for JSON content. Each call builds a native
 * request, copies the headers, and runs it through the client from the configuration, where an
 * inner handler turns status, headers and the fully read body into the SDK response. Checked URI
 * and I/O exceptions are rethrown unchecked, and close hands shutdown to the configuration.
 */
package net.bradator.cube.partnersdk.rest.httpclient4;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.io.ByteSource;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.function.Function;

import net.bradator.cube.partnersdk.rest.HttpFunction;
import net.bradator.cube.partnersdk.rest.HttpRequest;
import net.bradator.cube.partnersdk.rest.HttpResponse;
import net.bradator.cube.partnersdk.rest.MediaType;
import net.bradator.cube.partnersdk.rest.StatusCode;

import org.apache.http.Header;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClient4Template implements HttpFunction {

    private final static Logger log = LoggerFactory.getLogger(HttpClient4Template.class);

    /**
     * Set once in the constructor; supplies the client for every execute call and is closed by
     * close().
     */
    private HttpClient4Configuration configuration;

    public HttpClient4Template(HttpClient4Configuration configuration) {
        log.debug("[Cube] The SDK will use HttpClient4 as the Http client implementation");
        this.configuration = configuration;
    }

    @Override
    public HttpResponse get(HttpRequest request) {
        return getDelete(request, HttpGet::new);
    }

    @Override
    public HttpResponse post(HttpRequest request) {
        return postPut(request, HttpPost::new);
    }

    @Override
    public HttpResponse put(HttpRequest request) {
        return postPut(request, HttpPut::new);
    }

    @Override
    public HttpResponse delete(HttpRequest request) {
        return getDelete(request, HttpDelete::new);
    }

    private HttpResponse getDelete(HttpRequest request,
                                   Function<URI, ? extends HttpRequestBase> httpMethod) {
        URIBuilder uriBuilder;
        try {
            uriBuilder = new URIBuilder(request.getUrl());
            //addQueryParams, do it directly
            request.getQueryParams().forEach((key, value) -> {
                uriBuilder.addParameter(key, value);
            });
            // The URI is built only after every parameter has been added, so all of them are
            // encoded into it.
            HttpRequestBase httpRequest = httpMethod.apply(uriBuilder.build());
            addHeaders(httpRequest, request);
            return execute(httpRequest);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Form content puts the parameters in the URL query, not in an entity. JSON content gets the
     * body string. Any other media type, or null, sends headers only, with no parameters and no
     * body.
     */
    private HttpResponse postPut(HttpRequest request, Function<URI, ? extends HttpEntityEnclosingRequestBase> httpMethod) {
        try {
            URIBuilder uriBuilder = new URIBuilder(request.getUrl());
            // The media type is matched ignoring case, and a null value never matches.
            String mediaType = request.mediaType();
            if (MediaType.X_WWW_FORM_URLENCODED.equalsIgnoreCase(mediaType)) {
                //add parameters
                request.getQueryParams().forEach((key, value) -> {
                    uriBuilder.addParameter(key, value);
                });
            }
            HttpEntityEnclosingRequestBase httpRequest = httpMethod.apply(uriBuilder.build());
            addHeaders(httpRequest, request);
            if (MediaType.APPLICATION_JSON.equalsIgnoreCase(mediaType)) {
                addBody(httpRequest, request);
            }
            return execute(httpRequest);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    private void addHeaders(HttpRequestBase httpRequest, HttpRequest requestWrapper) {
        requestWrapper.getHeaders().forEach((key, value) -> {
            httpRequest.addHeader(key, value);
        });
    }

    private void addBody(HttpEntityEnclosingRequestBase httpRequest, HttpRequest requestWrapper) {
        // The entity carries its own application/json content type with a UTF-8 charset, so no
        // Content-Type header has to be set here.
        StringEntity stringEntity = new StringEntity(requestWrapper.getBodyString(), ContentType.APPLICATION_JSON);
        httpRequest.setEntity(stringEntity);
    }

    /**
     * With a response handler, the client releases the connection once handleResponse returns,
     * which is why the handler reads the body completely. IOException, including
     * ClientProtocolException, is wrapped unchecked.
     */
    private HttpResponse execute(HttpRequestBase httpRequest) {
        CloseableHttpClient httpClient = configuration.getClient();
        try {
            return httpClient.execute(httpRequest, new ResponseHandler());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() throws IOException {
        log.debug("now connection manager is httpclient4, close and shutdown connection pool");
        // Closing the configuration affects every later request made through this template.
        configuration.close();
    }

    /**
     * Response Handler to wrap the status, headers and body of the response
     */
    private class ResponseHandler implements org.apache.http.client.ResponseHandler<HttpResponse> {

        /**
         * HashMultimap drops duplicate name/value pairs and keeps no header order. Header names
         * are stored as case-sensitive keys. A RuntimeException thrown while reading the body is
         * not an IOException, so execute passes it on unchanged.
         */
        @Override
        public HttpResponse handleResponse(org.apache.http.HttpResponse httpResponse) throws ClientProtocolException, IOException {
            HttpResponse response = new HttpResponse();
            //1.status
            StatusCode statusCode = new StatusCode();
            statusCode.setStatusCode(httpResponse.getStatusLine().getStatusCode());
            statusCode.setReasonPhrase(httpResponse.getStatusLine().getReasonPhrase());
            response.setHttpStatus(statusCode);

            //2.headers
            Multimap<String, String> headers = HashMultimap.create();
            for (Header header: httpResponse.getAllHeaders()) {
                headers.put(header.getName(), header.getValue());
            }
            response.setHeaders(headers);

            //3.body
            if (httpResponse.getEntity() == null) {
                // responses such as 204 carry no entity
                response.setBodyResource(ByteSource.empty());
                return response;
            }
            try (InputStream inputStream = httpResponse.getEntity().getContent()){
                // The body is copied into memory so the ByteSource stays readable after the
                // connection is released.
                byte[] bodyBytes = ByteStreams.toByteArray(inputStream);
                response.setBodyResource(ByteSource.wrap(bodyBytes));
            } catch (IOException | UnsupportedOperationException e) {
                throw new RuntimeException(e);
            }
            return response;
        }
    }


}
