package net.bradator.cube.partnersdk.rest;

import lombok.Getter;
import lombok.ToString;

/**
 * An answer that is not JSON, kept as its text.
 */
@Getter
@ToString(callSuper = true)
public class ResponseBodyString extends ResponseBody {

    private final String source;

    public ResponseBodyString(String source) {
        this.source = source;
    }
}
