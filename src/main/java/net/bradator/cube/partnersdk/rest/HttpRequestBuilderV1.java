package net.bradator.cube.partnersdk.rest;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Sends the signed timestamp, nonce and sign version as headers, so the server can rebuild the
 * signed text, and Accept-Language when it is set. There are no global query or body parameters.
 */
public class HttpRequestBuilderV1 extends HttpRequestBuilder {

    private final Enums.SIGN_TYPE signType;

    public HttpRequestBuilderV1(BaseRequest domain, ServicesContainer servicesContainer) {
        this(domain, servicesContainer, Enums.SIGN_TYPE.V1);
    }

    protected HttpRequestBuilderV1(BaseRequest domain, ServicesContainer servicesContainer, Enums.SIGN_TYPE signType) {
        super(domain, servicesContainer);
        this.signType = signType;
    }

    @Override
    protected void globalHeaders(Multimap<String, String> headers) {
        headers.put("timestamp", domain.getTimestamp());
        headers.put("nonce", Integer.toString(domain.getNonce()));
        headers.put("sign_version", signType.version);
        String acceptLanguage = servicesContainer.getCommonVariables().getAcceptLanguage();
        if (acceptLanguage != null) {
            headers.put("Accept-Language", acceptLanguage);
        }
    }

    @Override
    protected void globalQueryParams(Multimap<String, String> queryParams) {
    }

    @Override
    protected void globalBodyMap(Map<String, Object> body) {
    }
}
