/*
 * Order module in SdkV2 only: it lists SKUs, queries coverage, places and queries orders, and
 * renews and queries renewals. Each call takes its own request type and returns a ResponseBody.
 */
package net.bradator.cube.partnersdk.sdk.modules;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.modules.orders.ListSkus;
import net.bradator.cube.partnersdk.sdk.modules.orders.PlaceOrder;
import net.bradator.cube.partnersdk.sdk.modules.orders.QueryCoverage;
import net.bradator.cube.partnersdk.sdk.modules.orders.QueryOrder;
import net.bradator.cube.partnersdk.sdk.modules.orders.QueryRenewOrder;
import net.bradator.cube.partnersdk.sdk.modules.orders.Renew;

public interface Order {

    ResponseBody list(ListSkus listRequest);

    ResponseBody coverage(QueryCoverage queryCoverage);

    /**
     * Each call returns a ResponseBody, whatever its request.
     */
    ResponseBody placeOrder(PlaceOrder placeOrder);

    ResponseBody queryOrder(QueryOrder queryOrder);

    ResponseBody renew(Renew renew);

    ResponseBody queryRenewOrder(QueryRenewOrder queryRenewOrder);
}
