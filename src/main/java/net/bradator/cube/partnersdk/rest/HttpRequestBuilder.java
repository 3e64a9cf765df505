/*
 * Builds an HttpRequest step by step for a domain request object. The constructor sets the method.
 * requestUrl, headers, queryParams, queryParam and body then each fill one part of the same
 * wrapped request, and build returns it. Subclasses supply global headers, query parameters and
 * body entries, which are combined with what the domain object adds. The endpoint settings, access
 * key and JSON serializer all come from the ServicesContainer.
 */
package net.bradator.cube.partnersdk.rest;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Http 请求构造器
 */
public abstract class HttpRequestBuilder {
    private static final Logger log = LoggerFactory.getLogger(HttpRequestBuilder.class);

    protected BaseRequest domain;

    protected Map<String, Object> bodyMap;

    protected ServicesContainer servicesContainer;

    protected HttpRequest requestWrapper;

    public HttpRequestBuilder(BaseRequest domain, ServicesContainer servicesContainer) {
        this.domain = domain;
        this.servicesContainer = servicesContainer;
        this.requestWrapper = new HttpRequest();                 // 创建Http请求对象,用于容纳各种请求信息
        method(domain.getHttpMethod());
    }

    /**
     * 设置Http请求方法
     * @param method
     */
    public HttpRequestBuilder method(HttpMethod method) {
        requestWrapper.setMethod(method);
        return this;
    }

    /**
     * 设置请求URL
     */
    public HttpRequestBuilder requestUrl() {
        // The domain object builds its own URL from the current endpoint properties.
        EndpointPropertiesProxy propertiesProxy = servicesContainer.getEndpointManager().getPropertiesProxy();
        String requestUrl = domain.requestUrl(propertiesProxy);
        if (log.isTraceEnabled()) {
            log.trace("domain:[{}] set request url to : {}", domain.getClass().getName(), requestUrl);
        }

        requestWrapper.setUrl(requestUrl);

        return this;
    }

    public HttpRequestBuilder headers(String signature) {
        Multimap<String, String> headers = HashMultimap.create();

        if (domain.getExtendHeaders() != null) {
            headers.putAll(domain.getExtendHeaders());
        }

        // The access key and signature form one value: key ak and signature s1 give "lf ak/s1".
        // Global headers are added after this. A HashMultimap keeps an extra value under the same
        // name instead of replacing the old one.
        headers.put("Authorization", "lf " + servicesContainer.getCommonVariables().getAccessKey() + "/" + signature);
        globalHeaders(headers);

        requestWrapper.setHeaders(headers);

        return this;
    }

    /**
     * 设置全局的请求头
     */
    protected abstract void globalHeaders(Multimap<String, String> headers);

    public HttpRequestBuilder queryParams() {
        Multimap<String, String> queryParams = HashMultimap.create();
        // Replaces any map set earlier, so parameters added with queryParam before this call are
        // lost. Call queryParam after it.
        globalQueryParams(queryParams);

        domain.addQueryParams(queryParams);

        requestWrapper.setQueryParams(queryParams);

        return this;
    }

    /**
     * 设置请求参数
     */
    public HttpRequestBuilder queryParam(String key, String value) {
        Multimap<String, String> queryParams = requestWrapper.getQueryParams();
        // Creates the map on first use when queryParams has not run.
        if (queryParams == null) {
            queryParams = HashMultimap.create();
            requestWrapper.setQueryParams(queryParams);
        }
        queryParams.put(key, value);
        return this;
    }

    /**
     * 设置全局的请求参数
     */
    protected abstract void globalQueryParams(Multimap<String, String> queryParams);

    /**
     * 设置 Http body 参数
     */
    public HttpRequestBuilder body() {
        Map<String, Object> body = new HashMap<>();
        globalBodyMap(body);               // 设置全局的 body 参数

        // Runs after the global entries, so a domain key with the same name overwrites the global
        // value in this HashMap.
        this.domain.addBody(body);         // domain所需要的body参数

        // Kept so callers can read the body before serialization; getBodyMap returns null until
        // body has run.
        this.bodyMap = body;

        String bodyString = this.servicesContainer.getMessageConverter().getJsonSerializer().toJson(body);

        this.requestWrapper.setBodyString(bodyString);

        return this;
    }

    /**
     * 设置全局 body 参数
     */
    protected abstract void globalBodyMap(Map<String, Object> body);

    /**
     * 构造http请求对象
     */
    public HttpRequest build() {
        // Returns the same mutable instance, not a copy. Parts whose step was never called stay
        // unset.
        return this.requestWrapper;
    }

    public Map<String, Object> getBodyMap() {
        return bodyMap;
    }

    public HttpRequest getRequestWrapper() {
        return requestWrapper;
    }
}
