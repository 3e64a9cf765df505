/*
 * Holds an HTTP status code and its reason phrase. Lombok generates equals, hashCode and toString
 * over both fields. When unset, the code is 0 and the phrase is null.
 */
package net.bradator.cube.partnersdk.rest;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class StatusCode {
    private int statusCode;

    private String reasonPhrase;

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }
}
