package net.bradator.cube.partnersdk.rest;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Multimap;

import lombok.Data;

/**
 * The JSON answer's code, message and data, with the response headers and the ids taken from them.
 */
@Data
public class ResponseBody {

    private Integer code;

    private String message;

    private Object data;

    @JsonIgnore
    private Multimap<String, String> headers;

    @JsonIgnore
    private String requestId;

    @JsonIgnore
    private String traceId;
}
