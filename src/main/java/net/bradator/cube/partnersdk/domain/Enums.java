/*
 * Holds version labels: SIGN_TYPE pairs V1 and V2 with 1.0 and 2.0, and API_VERSION has a single
 * V1 of 1.0, each kept in a public version field.
 */
package net.bradator.cube.partnersdk.domain;

public class Enums {

    public enum SIGN_TYPE {

        V1("1.0"),
        V2("2.0");

        public String version;

        SIGN_TYPE(String version) {
            this.version = version;
        }
    }

    public enum API_VERSION {
        V1("1.0");

        public String version;
        API_VERSION(String version) {
            this.version = version;
        }
    }
}
