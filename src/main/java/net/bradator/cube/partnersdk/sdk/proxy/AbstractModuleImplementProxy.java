/*
 * Serves as the JDK dynamic-proxy handler that turns each call on a module interface into one
 * signed HTTP exchange. invoke reads the request object from the first argument. A method
 * annotated with ModuleExecute is handed to a newly created executor. Any other method goes
 * through execute, which signs the request, publishes a DomainSignatureEvent, builds the
 * HttpRequest from the subclass builders, sends it through the client function for its HTTP verb
 * and parses the reply. Subclasses fix the sign type and supply the two builders.
 */
package net.bradator.cube.partnersdk.sdk.proxy;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.domain.SignatureBuilder;
import net.bradator.cube.partnersdk.event.Events;
import net.bradator.cube.partnersdk.event.events.DomainSignatureEvent;
import net.bradator.cube.partnersdk.rest.HttpMethod;
import net.bradator.cube.partnersdk.rest.HttpRequest;
import net.bradator.cube.partnersdk.rest.HttpRequestBuilder;
import net.bradator.cube.partnersdk.rest.HttpResponse;
import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.rest.ResponseBodyString;
import net.bradator.cube.partnersdk.rest.StatusCode;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;
import net.bradator.cube.partnersdk.sdk.proxy.extend.IModuleExecutor;
import net.bradator.cube.partnersdk.sdk.proxy.extend.ModuleExecute;
import net.bradator.cube.partnersdk.utils.ReflectUtils;

/**
 * 抽象模块实现代理类
 *
 */
public abstract class AbstractModuleImplementProxy implements InvocationHandler {

  /**
   * Shared with subclasses, which pass it into every builder they create.
   */
  protected ServicesContainer servicesContainer;
  /**
   * Holds one entry for each of GET, POST, PUT and DELETE, filled once per handler at
   * construction.
   */
  protected Map<HttpMethod, Function<HttpRequest, HttpResponse>> httpFunctionMap;
  private Enums.SIGN_TYPE signType;

  public AbstractModuleImplementProxy(ServicesContainer servicesContainer, Enums.SIGN_TYPE signType) {
    this.servicesContainer = servicesContainer;
    // Must run after servicesContainer is assigned, because initHttpFunctionMap reads it.
    this.httpFunctionMap = initHttpFunctionMap();
    this.signType = signType;
  }

  /**
   * Each method reference binds the client manager that the container returns at this moment, not
   * at call time.
   */
  private Map<HttpMethod, Function<HttpRequest, HttpResponse>> initHttpFunctionMap() {
    Map<HttpMethod, Function<HttpRequest, HttpResponse>> map = new HashMap<>(4);
    map.put(HttpMethod.GET, servicesContainer.getHttpClientManager()::get);
    map.put(HttpMethod.POST, servicesContainer.getHttpClientManager()::post);
    map.put(HttpMethod.PUT, servicesContainer.getHttpClientManager()::put);
    map.put(HttpMethod.DELETE, servicesContainer.getHttpClientManager()::delete);
    return map;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    // Every proxied method must take a BaseRequest as its first argument, or this cast or index
    // fails.
    BaseRequest domain = (BaseRequest) args[0];
    ModuleExecute moduleExecute = method.getDeclaredAnnotation(ModuleExecute.class);
    if (moduleExecute != null) {
      Class<? extends IModuleExecutor> executorClass = moduleExecute.execute();
      // A fresh executor is created for every call, so executors keep no state between calls.
      IModuleExecutor moduleExecutor = ReflectUtils.newInstance(executorClass);
      return moduleExecutor.execute(signType, domain, servicesContainer);
    }

    // The request's verb must be one of the four mapped ones, because only those have a client
    // function.
    return execute(domain, this.httpFunctionMap.get(domain.getHttpMethod()));
  }

  public ResponseBody execute(BaseRequest domain, Function<HttpRequest, HttpResponse> httpFunction) {

    // Signing comes first, because the request headers below need the finished signature.
    SignatureBuilder signatureBuilder = this.signatureBuilder(domain);
    String signature = signatureBuilder.build();
    // 发出领域的签名事件
    Events.dispatch(new DomainSignatureEvent(signature, signatureBuilder.getStringToSign()));

    HttpRequestBuilder httpRequestBuilder = this.requestBuilder(domain, signature);

    HttpRequest httpRequest = httpRequestBuilder.build();
    HttpResponse httpResponse = httpFunction.apply(httpRequest);

    // 转化 ResponseBody
    return parseResponseBody(httpResponse);
  }

  protected ResponseBody parseResponseBody(HttpResponse httpResponse) {
    ResponseBody responseBody;
    try {
      // Parses the body as JSON into ResponseBody, then copies the headers and the request and
      // trace ids onto it.
      responseBody = servicesContainer.getMessageConverter().getJsonSerializer()
          .parse(httpResponse.getBodyResource().read(), ResponseBody.class);
      // 设置通用 body 数据
      httpResponse.setBody(responseBody);
      responseBody.setHeaders(httpResponse.getHeaders());
      // Only the first value of each id header is used, and when the header has no values the
      // field is left unset.
      httpResponse.getHeaders().get("Request_Id").stream().findFirst()
          .ifPresent(responseBody::setRequestId);
      httpResponse.getHeaders().get("X-Ca-Request-Id")
          .stream().findFirst().ifPresent(responseBody::setTraceId);

    } catch (IOException | RuntimeException e) {
      // 可能是非 json 结构，直接作为纯字符串返回
      try {
        // Used when parsing fails, for example on an HTML body. The raw text is read as UTF-8, and
        // the status is replaced with 500 and the exception message, even if the server sent 200.
        String source = httpResponse.getBodyResource().asCharSource(StandardCharsets.UTF_8).read();
        responseBody = new ResponseBodyString(source);
        // 设置通用数据
        httpResponse.setBody(responseBody);

        StatusCode statusCode = new StatusCode();
        statusCode.setStatusCode(500);
        statusCode.setReasonPhrase(e.getMessage());
        httpResponse.setHttpStatus(statusCode);

      } catch (IOException ex) {
        // A failure to read the raw text is rethrown unchecked, so the caller gets no
        // ResponseBody.
        throw new RuntimeException(ex);
      }
    }
    return responseBody;
  }

  protected abstract SignatureBuilder createSignatureBuilder(BaseRequest domain);

  protected abstract HttpRequestBuilder createRequestBuilder(BaseRequest domain);

  /**
   * signature() runs before returning, so that build() and getStringToSign() in execute see the
   * computed state.
   */
  public SignatureBuilder signatureBuilder(BaseRequest domain) {
    SignatureBuilder signatureBuilder = createSignatureBuilder(domain);
    signatureBuilder.signature();
    return signatureBuilder;
  }

  public HttpRequestBuilder requestBuilder(BaseRequest domain, String signature) {

    // Steps run in a fixed order: URL, then signed headers, then query parameters for GET or a
    // body for every other verb.
    HttpRequestBuilder builder = createRequestBuilder(domain)
        .requestUrl()
        .headers(signature);

    if (HttpMethod.GET.equals(domain.getHttpMethod())) {
      builder.queryParams();
    } else {
      builder.body();
    }

    return builder;
  }

  public Enums.SIGN_TYPE getSignType() {
    return signType;
  }
}
