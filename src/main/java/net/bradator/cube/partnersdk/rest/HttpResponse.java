package net.bradator.cube.partnersdk.rest;

import com.google.common.collect.Multimap;
import com.google.common.io.ByteSource;

import lombok.Data;

/**
 * What one call received; body is the parsed bodyResource.
 */
@Data
public class HttpResponse {

    private StatusCode httpStatus;

    private Multimap<String, String> headers;

    private ByteSource bodyResource;

    private ResponseBody body;
}
