package net.bradator.cube.partnersdk.domain;

import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Signs as V1 does, with the V2 sign version.
 */
public class SignatureBuilderV2 extends SignatureBuilderV1 {

    public SignatureBuilderV2(BaseRequest domain, ServicesContainer servicesContainer) {
        super(domain, servicesContainer, Enums.SIGN_TYPE.V2);
    }
}
