package net.bradator.cube.partnersdk.rest;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import lombok.Data;

/**
 * What one call sends. Headers and query parameters start empty, since every template iterates them.
 */
@Data
public class HttpRequest {

    private HttpMethod method;

    private String url;

    private Multimap<String, String> headers = HashMultimap.create();

    private Multimap<String, String> queryParams = HashMultimap.create();

    private String bodyString;
}
