/*
 * Base for requests that put nothing into the signature map: addUrlSignatureParameters is empty,
 * and the URL, query and body hooks stay abstract.
 */
package net.bradator.cube.partnersdk.domain;

import java.util.Map;

import net.bradator.cube.partnersdk.rest.HttpMethod;

public abstract class BaseRequestV2 extends BaseRequest {

    public BaseRequestV2(HttpMethod httpMethod, int nonce) {
        super(httpMethod, nonce);
    }

    @Override
    public void addUrlSignatureParameters(Map<String, Object> mapToSign) {}


}
