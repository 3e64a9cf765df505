/*
 * Sends an HttpRequest with one of four HTTP verbs and returns the response; it must be closed
 * after use.
 */
package net.bradator.cube.partnersdk.rest;

import java.io.Closeable;

public interface HttpFunction extends Closeable {

    HttpResponse get(HttpRequest request);

    HttpResponse post(HttpRequest request);

    HttpResponse put(HttpRequest request);

    HttpResponse delete(HttpRequest request);
}
