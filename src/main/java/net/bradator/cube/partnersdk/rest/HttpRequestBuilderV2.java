package net.bradator.cube.partnersdk.rest;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.domain.Enums;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Builds as V1 does, with the V2 sign version.
 */
public class HttpRequestBuilderV2 extends HttpRequestBuilderV1 {

    public HttpRequestBuilderV2(BaseRequest domain, ServicesContainer servicesContainer) {
        super(domain, servicesContainer, Enums.SIGN_TYPE.V2);
    }
}
