/*
 * Common base for API requests: it fixes the HTTP method, the nonce and a millisecond timestamp at
 * construction, and collects extra headers, starting with a JSON content type. Subclasses supply
 * the URL from the endpoint configuration and write their signature parameters, query parameters
 * and body entries into maps that the caller passes in.
 */
package net.bradator.cube.partnersdk.domain;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;

import lombok.Data;
import lombok.ToString;
import net.bradator.cube.partnersdk.configuration.EndpointPropertiesProxy;
import net.bradator.cube.partnersdk.rest.HttpHeaders;
import net.bradator.cube.partnersdk.rest.HttpMethod;
import net.bradator.cube.partnersdk.rest.MediaType;

/**
 * Abstract Base Request
 */
@Data
@ToString
public abstract class BaseRequest {

    protected HttpMethod httpMethod;

    protected String timestamp;

    protected int nonce;

    private String clientToken;

    /**
     * A multimap lets one header name carry several values, but HashMultimap keeps an identical
     * name and value pair only once.
     */
    protected Multimap<String, String> extendHeaders;


    public BaseRequest(HttpMethod httpMethod, int nonce) {
        this.httpMethod = httpMethod;
        // Epoch milliseconds as decimal text, taken when the object is built.
        this.timestamp = Long.toString(System.currentTimeMillis()) ;
        this.nonce = nonce;
        this.extendHeaders = HashMultimap.create();

        // This is called from the constructor, so an override runs before the subclass's own
        // fields are initialised.
        setContentType();
    }

    /**
     * Build url
     *
     * @return request url
     */
    public abstract String requestUrl(EndpointPropertiesProxy configuration);

    public abstract void addUrlSignatureParameters(Map<String, Object> mapToSign);

    public abstract void addQueryParams(Multimap<String, String> queryParams);

    public abstract void addBody(Map<String, Object> body);



    /**
     * add application/json content type
     */
    protected void setContentType(){
        this.extendHeaders.put(HttpHeaders.ContentType, MediaType.APPLICATION_JSON);
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
        // Sets the field and also adds it as a Client-token header; a second call adds another
        // value rather than replacing the first.
        this.extendHeaders.put("Client-token",clientToken);
    }

    protected void addExtendHeader(String key, String value) {
        this.extendHeaders.put(key, value);
    }

    /**
     * Optional query param
     *
     * @param queryParams
     * @param name optional query param name
     * @param item optional query param item
     */
    protected void addOptionalQueryParam(Multimap<String, String> queryParams, String name, Object item){

        // A null item adds no parameter; any other item is added as its toString.
        if(item != null){
            queryParams.put(name, item.toString());
        }
    }
}
