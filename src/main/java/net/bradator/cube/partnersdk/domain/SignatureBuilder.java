/*
 * Builds a request signature in steps that share state through its fields. A subclass creates
 * mapToSign with global parameters, the request adds its URL parameters, the map is serialised to
 * stringToSign as linked JSON, and that string is signed with the private key. build only returns
 * the stored signature, so it is null unless buildSignature ran first.
 */
package net.bradator.cube.partnersdk.domain;

import java.util.Map;

import lombok.Data;
import lombok.ToString;
import net.bradator.cube.partnersdk.json.MessageConverter;
import net.bradator.cube.partnersdk.sdk.ServicesContainer;
import net.bradator.cube.partnersdk.utils.SignatureUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ToString
public abstract class SignatureBuilder {

    private static final Logger log = LoggerFactory.getLogger(SignatureBuilder.class);

    protected BaseRequest domain;

    protected ServicesContainer servicesContainer;

    protected Map<String, Object> mapToSign;

    protected String stringToSign;

    protected String signature;


    public SignatureBuilder(BaseRequest domain, ServicesContainer servicesContainer) {
        this.domain = domain;
        this.servicesContainer = servicesContainer;
    }

    public abstract void signature();

    protected abstract SignatureBuilder createMapToSignWithGlobalParameters();

    protected SignatureBuilder addUrlSignatureParameters(Map<String, Object> mapToSign) {
        // The request fills the map in place; BaseRequestV2 subclasses add nothing.
        domain.addUrlSignatureParameters(mapToSign);
        return this;
    }


    protected SignatureBuilder buildStringToSign(MessageConverter messageConverter) {

        // Reads the mapToSign field, not a parameter, so the map must already be created.
        this.stringToSign = messageConverter.getJsonSerializer().toLinkedJson(mapToSign);
        return this;
    }


    protected SignatureBuilder buildSignature(CommonVariables commonVariables) {
        try {
            this.signature = SignatureUtils.sign(stringToSign, commonVariables.getPrivateKey());
        } catch (Exception e) {
            // Any signing failure is rethrown unchecked, wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
        return this;
    }

    public String build() {
        return this.signature;
    }
}
