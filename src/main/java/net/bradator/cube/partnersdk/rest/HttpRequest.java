package net.bradator.cube.partnersdk.rest;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import lombok.Data;
import net.bradator.cube.partnersdk.utils.GuavaUtils;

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

    /**
     * The Content-Type header's media type: its first value before any parameter such as charset,
     * or null when there is no such header.
     */
    public String mediaType() {
        String contentType = GuavaUtils.getMultimapFirst(headers, HttpHeaders.ContentType);
        return contentType == null ? null : contentType.split(";")[0].trim();
    }
}
