package net.bradator.cube.partnersdk.domain;

import lombok.Data;

/**
 * The caller's credentials and the optional Accept-Language sent with every request.
 */
@Data
public class CommonVariables {

    private final String accessKey;

    private final String privateKey;

    private String acceptLanguage;
}
