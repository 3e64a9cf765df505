/*
 * Adapts the SDK's HttpRequest and HttpResponse types to OkHttp, using one OkHttpClient built in
 * the constructor and shared by every call. get puts the query parameters on the URL. post, put
 * and delete each pass a builder-setting lambda to postPutDelete, which either sends an empty form
 * body with the parameters in the query string or sends the body string as JSON. Both paths end in
 * buildRequest, which copies headers and sets the URL, and then execute, which runs the call
 * synchronously and copies the status, headers and body bytes into an HttpResponse.
 */
package net.bradator.cube.partnersdk.rest.okhttp;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.io.ByteSource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import net.bradator.cube.partnersdk.rest.HttpFunction;
import net.bradator.cube.partnersdk.rest.HttpRequest;
import net.bradator.cube.partnersdk.rest.HttpResponse;
import net.bradator.cube.partnersdk.rest.StatusCode;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * okhttp template
 */
public class OkHttpTemplate implements HttpFunction {

  private static final Logger log = LoggerFactory.getLogger(OkHttpTemplate.class);

  private OkHttpClient okHttpClient;

  /**
   * Media type for every non-form body built in postPutDelete.
   */
  public static final MediaType JSON
      = MediaType.parse("application/json; charset=utf-8");

  /**
   * Connect and read timeouts are 30 seconds each; every other setting keeps OkHttp's default.
   */
  private OkHttpClient initOkHttpClient() {

    return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS).build();
  }

  public OkHttpTemplate() {
    log.debug("[Cube] The SDK will use OkHttp as the Http client implementation");
    this.okHttpClient = initOkHttpClient();
  }

  @Override
  public HttpResponse get(HttpRequest request) {

    Request.Builder requestBuilder = new Request.Builder().get();
    // HttpUrl.parse returns null for a URL it cannot parse, so newBuilder then throws a
    // NullPointerException.
    HttpUrl.Builder urlBuilder = HttpUrl.parse(request.getUrl()).newBuilder();
    // addQueryParameter percent-encodes each key and value and appends them after any query
    // already in the URL.
    request.getQueryParams().forEach((key, value) -> {
      urlBuilder.addQueryParameter(key, value);
    });
    // Request headers are added only here, after the URL is complete.
    final Request okRequest = buildRequest(requestBuilder, urlBuilder.build(), request);

    return execute(okRequest);
  }

  @Override
  public HttpResponse post(HttpRequest request) {

    Request.Builder builder = new Request.Builder();
    // The lambda captures this builder. postPutDelete applies it to the body it sends, which sets
    // the HTTP method.
    return postPutDelete(request, body -> builder.post(body));
  }

  @Override
  public HttpResponse put(HttpRequest request) {

    Request.Builder builder = new Request.Builder();
    return postPutDelete(request, body -> builder.put(body));
  }

  @Override
  public HttpResponse delete(HttpRequest request) {

    Request.Builder builder = new Request.Builder();
    return postPutDelete(request, body -> builder.delete(body));
  }

  private HttpResponse postPutDelete(HttpRequest request,
      Function<RequestBody, Request.Builder> builderFunction) {

    Request.Builder requestBuilder;
    // Null if the URL cannot be parsed, which fails later in either branch.
    HttpUrl url = HttpUrl.parse(request.getUrl());
    // Only the form media type, ignoring case, takes the query-string branch. Any other value, or
    // no Content-Type header at all, sends the body as JSON.
    String mediaType = request.mediaType();
    if (net.bradator.cube.partnersdk.rest.MediaType.X_WWW_FORM_URLENCODED.equalsIgnoreCase(mediaType)) {
      // form requests carry their parameters in the query string and send an empty body
      requestBuilder = builderFunction.apply(RequestBody.create(new byte[0]));
      // For example, ".../x?v=2" with the parameter a=1 becomes ".../x?v=2&a=1".
      HttpUrl.Builder urlBuilder = url.newBuilder();
      request.getQueryParams().forEach((key, value) -> urlBuilder.addQueryParameter(key, value));
      url = urlBuilder.build();
    } else {
      // In this branch the query parameters are not added to the URL; only getBodyString is sent,
      // encoded as UTF-8 per the JSON constant.
      RequestBody requestBody = RequestBody.create(request.getBodyString(), JSON);
      requestBuilder = builderFunction.apply(requestBody);
    }
    Request okRequest = buildRequest(requestBuilder, url, request);
    return execute(okRequest);
  }

  private Request buildRequest(Request.Builder requestBuilder, HttpUrl url, HttpRequest request) {

    // addHeader keeps earlier values of the same name, so a repeated key yields several header
    // lines rather than a replacement.
    request.getHeaders().forEach((key, value) -> requestBuilder.addHeader(key, value));
    return requestBuilder.url(url).build();
  }

  /**
   * Public, so a caller can send a prebuilt OkHttp Request without going through get, post, put or
   * delete.
   */
  public HttpResponse execute(Request okRequest) {
    try {
      // Blocks the calling thread until the response headers arrive or a timeout fires.
      Response okResponse = okHttpClient.newCall(okRequest).execute();

      HttpResponse response = new HttpResponse();
      StatusCode statusCode = new StatusCode();
      // Any status is copied as is; a 4xx or 5xx response is returned, not thrown.
      statusCode.setStatusCode(okResponse.code());
      response.setHttpStatus(statusCode);

      // A HashMultimap drops a duplicate name/value pair and keeps no order among values.
      Multimap<String, String> headers = HashMultimap.create();
      okResponse.headers().forEach(pair -> headers.put(pair.getFirst(), pair.getSecond()));
      response.setHeaders(headers);

      // bytes() reads the whole body into memory and closes it, which also releases the response.
      response.setBodyResource(ByteSource.wrap(okResponse.body().bytes()));

      return response;
    } catch (IOException e) {
      // I/O failures, timeouts included, reach the caller as an unchecked exception wrapping the
      // original.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void close() throws IOException {
    // Only writes a debug message; the shared client is not touched here.
    log.debug("now connection manager is okhttp, close and shutdown connection pool");
  }


}
