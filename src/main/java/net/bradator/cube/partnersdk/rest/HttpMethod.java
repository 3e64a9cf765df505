/*
 * The four HTTP verbs a request can use, matching HttpFunction's four methods.
 */
package net.bradator.cube.partnersdk.rest;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
}
