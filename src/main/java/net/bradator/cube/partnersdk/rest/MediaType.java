/*
 * Content-Type values for JSON and form-encoded request bodies.
 */
package net.bradator.cube.partnersdk.rest;

public class MediaType {

    public static final String APPLICATION_JSON = "application/json";

    public static final String X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
}
