package net.bradator.cube.partnersdk.domain;

import java.util.TreeMap;

import net.bradator.cube.partnersdk.sdk.ServicesContainer;

/**
 * Signs the global parameters and the domain's url signature parameters, sorted by key.
 */
public class SignatureBuilderV1 extends SignatureBuilder {

    private final Enums.SIGN_TYPE signType;

    public SignatureBuilderV1(BaseRequest domain, ServicesContainer servicesContainer) {
        this(domain, servicesContainer, Enums.SIGN_TYPE.V1);
    }

    protected SignatureBuilderV1(BaseRequest domain, ServicesContainer servicesContainer, Enums.SIGN_TYPE signType) {
        super(domain, servicesContainer);
        this.signType = signType;
    }

    @Override
    public void signature() {
        createMapToSignWithGlobalParameters()
                .addUrlSignatureParameters(mapToSign)
                .buildStringToSign(servicesContainer.getMessageConverter())
                .buildSignature(servicesContainer.getCommonVariables());
    }

    @Override
    protected SignatureBuilder createMapToSignWithGlobalParameters() {
        // A TreeMap keeps every key in order, so the server can rebuild the same text.
        this.mapToSign = new TreeMap<>();
        mapToSign.put("access_key", servicesContainer.getCommonVariables().getAccessKey());
        mapToSign.put("timestamp", domain.getTimestamp());
        mapToSign.put("nonce", domain.getNonce());
        mapToSign.put("sign_version", signType.version);
        return this;
    }
}
