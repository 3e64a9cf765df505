/*
 * Holds header name constants for building request headers.
 */
package net.bradator.cube.partnersdk.rest;

public class HttpHeaders {
    /**
     * 请求头
     */
    public static final String ContentType = "Content-Type";
}
