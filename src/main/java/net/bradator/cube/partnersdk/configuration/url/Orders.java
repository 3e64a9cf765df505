/*
 * Proxied module; each method returns host plus its orders pattern, with any id argument formatted
 * in.
 */
package net.bradator.cube.partnersdk.configuration.url;

/**
 * orders
 */
public interface Orders {

    String order();

    String queryOrder(String orderId);

    String list();

    String coverageFindOne(String id);

    String renew();

    String queryRenewOrder(String orderId);
}
