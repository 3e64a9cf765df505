/*
 * Drives each listed module call through the shared client against a mock web server, then checks
 * the request that arrives and the response that comes back. Each case holds the method with path
 * and sorted query, the expected JSON body or an empty string, and a function that makes the call.
 * assertSends queues one canned reply, runs the call, takes the recorded request and compares it.
 * Cases typed on SdkV1 run on both the v1 and the v2 view, and cases typed on SdkV2 run on v2
 * alone. The server, client and private key come from ServerTestBase.
 */
package net.bradator.cube.partnersdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.PartnerClient;
import net.bradator.cube.partnersdk.sdk.SdkV1;
import net.bradator.cube.partnersdk.sdk.SdkV2;
import net.bradator.cube.partnersdk.sdk.modules.cdr.SimCdr;
import net.bradator.cube.partnersdk.sdk.modules.mall.Orders;
import net.bradator.cube.partnersdk.sdk.modules.mall.Refunds;
import net.bradator.cube.partnersdk.sdk.modules.orders.ListSkus;
import net.bradator.cube.partnersdk.sdk.modules.orders.PlaceOrder;
import net.bradator.cube.partnersdk.sdk.modules.orders.QueryCoverage;
import net.bradator.cube.partnersdk.sdk.modules.orders.QueryOrder;
import net.bradator.cube.partnersdk.sdk.modules.orders.QueryRenewOrder;
import net.bradator.cube.partnersdk.sdk.modules.orders.Renew;
import net.bradator.cube.partnersdk.sdk.modules.other.AsyncResult;
import net.bradator.cube.partnersdk.sdk.modules.other.OrderDailyUsage;
import net.bradator.cube.partnersdk.sdk.modules.other.SimMoList;
import net.bradator.cube.partnersdk.sdk.modules.other.SwitchBundleForOta;
import net.bradator.cube.partnersdk.sdk.modules.service.ActivateAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.AddBundle;
import net.bradator.cube.partnersdk.sdk.modules.service.ResetAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.ResumeAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.Suspend;
import net.bradator.cube.partnersdk.sdk.modules.service.SuspendAsync;
import net.bradator.cube.partnersdk.sdk.modules.service.SwitchBundle;
import net.bradator.cube.partnersdk.sdk.modules.sim.BatchQuerySim;
import net.bradator.cube.partnersdk.sdk.modules.sim.CancelSim;
import net.bradator.cube.partnersdk.sdk.modules.sim.QueryBundles;
import net.bradator.cube.partnersdk.sdk.modules.sim.QueryBundlesAvailable;
import net.bradator.cube.partnersdk.sdk.modules.sim.QuerySim;
import net.bradator.cube.partnersdk.sdk.modules.sim.ReinitializeSim;
import net.bradator.cube.partnersdk.sdk.modules.sim.RestoreSim;
import net.bradator.cube.partnersdk.sdk.modules.sim.SimStatus;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMOBySimId;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMTByJobId;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMTBySimId;
import net.bradator.cube.partnersdk.sdk.modules.sms.SendSms;
import net.bradator.cube.partnersdk.sdk.modules.usage.GetSimUsage;
import net.bradator.cube.partnersdk.sdk.modules.usage.GetSimUsageA1;
import net.bradator.cube.partnersdk.sdk.modules.usage.GetSimUsageUwp;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Every module call, made on the real PartnerClient, sends its method, path, query and body, and
 * returns the server's JSON answer.
 */
class ModuleCallsTest extends ServerTestBase {

    /**
     * Shared parser; bodies are compared as JSON trees, so key order and spacing do not matter.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Cases whose call is written against SdkV1, each run on both views. Defaults show up here:
     * Orders, given only start and end times, still sends page_no=1 and page_size=10, and
     * SimMoList puts its page number into the path as pages/3 rather than into the query.
     */
    static Stream<Arguments> v1AndV2Calls() {
        return Stream.of(
                v1("POST /v1/service/S1/activate_async", "{}", sdk -> sdk.service().activateAsync(new ActivateAsync(1, "S1"))),
                v1("POST /v1/service/S1/suspend", "{}", sdk -> sdk.service().suspend(new Suspend(1, "S1"))),
                v1("POST /v1/service/S1/suspend_async", "{}", sdk -> sdk.service().suspendAsync(new SuspendAsync(1, "S1"))),
                v1("POST /v1/service/S1/resume_async", "{}", sdk -> sdk.service().resumeAsync(new ResumeAsync(1, "S1"))),
                v1("POST /v1/service/S1/reset_async", "{}", sdk -> sdk.service().resetAsync(new ResetAsync(1, "S1"))),
                v1("POST /v1/service/S1/bundles", "{\"bundle_id\":\"B1\",\"cycles\":2,\"activate\":true}",
                        sdk -> sdk.service().addBundle(AddBundle.builder(1, "S1").bundleId("B1").cycles(2).activate(true).build())),
                v1("POST /v1/service/S1/switch_bundle", "{\"bundle_id\":\"B1\"}", sdk -> sdk.service().switchBundle(new SwitchBundle(1, "S1", "B1"))),
                v1("POST /v1/service/S1/reinitialize", "{}", sdk -> sdk.service().reinitialize(new ReinitializeSim(1, "S1"))),
                v1("PUT /v1/sims/S1/status/2", "{}", sdk -> sdk.sim().simStatus(new SimStatus(1, "S1", "2"))),
                v1("GET /v1/usage/S1/uwp", "", sdk -> sdk.usage().getSimUsageUwp(new GetSimUsageUwp(1, "S1"))),
                v1("GET /v1/usage/S1", "", sdk -> sdk.usage().getSimUsage(new GetSimUsage(1, "S1"))),
                v1("GET /v1/usage/a1?sim_id=S1", "", sdk -> sdk.usage().getSimUsageA1(new GetSimUsageA1(1, "S1"))),
                v1("GET /v1/cdr/S1?page_no=2&page_size=5&received_end_by=b&received_start_time=a", "",
                        sdk -> sdk.cdr().simCdr(SimCdr.builder(1, "S1").receivedStartTime("a").receivedEndBy("b").pageNo(2).pageSize(5).build())),
                v1("GET /v1/async_results/J1", "", sdk -> sdk.other().asyncResult(new AsyncResult(1, "J1"))),
                v1("POST /v1/ota/S1/switch_bundle", "{\"bundle_id\":\"B1\"}", sdk -> sdk.other().switchBundleForOta(new SwitchBundleForOta(1, "S1", "B1"))),
                v1("GET /v1/sims/S1/daily_usage", "", sdk -> sdk.other().orderDailyUsage(new OrderDailyUsage(1, "S1"))),
                v1("GET /v1/mo/S1/pages/3?page_size=5&query_type=sim&received_end_by=b&received_start_time=a", "",
                        sdk -> sdk.other().simMoList(SimMoList.builder(1, "sim", "S1").receivedStartTime("a").receivedEndBy("b").pageNo(3).pageSize(5).build())),
                v1("GET /v1/mall/orders?page_no=1&page_size=10&pay_result_end_by=b&pay_result_start_time=a", "",
                        sdk -> sdk.mall().orders(new Orders(1, "a", "b"))),
                v1("GET /v1/mall/refunds?page_no=2&page_size=5&refund_end_by=b&refund_start_time=a", "",
                        sdk -> sdk.mall().refunds(new Refunds(1, "a", "b", 2, 5))));
    }

    /**
     * Cases typed on SdkV2. They show BatchQuerySim's sim ids S1 and S2 ending up in one list,
     * PlaceOrder wrapping one sku and quantity into an items list, and Renew.customization sending
     * its map unchanged as the body.
     */
    static Stream<Arguments> v2Calls() {
        return Stream.of(
                v2("GET /v2/sims/S1", "", sdk -> sdk.sim().querySim(new QuerySim(1, "S1"))),
                v2("POST /v2/sims/batch_query", "{\"status\":1,\"page_no\":2,\"page_size\":10,\"order_id\":\"O1\",\"sim_ids\":[\"S1\",\"S2\"]}",
                        sdk -> sdk.sim().batchQuerySim(BatchQuerySim.builder(1).status(1).pageNo(2).pageSize(10).orderId("O1")
                                .simId("S1").simIds(List.of("S2")).build())),
                v2("GET /v2/sims/S1/bundles", "", sdk -> sdk.sim().queryBundles(new QueryBundles(1, "S1"))),
                v2("GET /v2/sims/S1/bundles/available", "", sdk -> sdk.sim().queryBundlesAvailable(new QueryBundlesAvailable(1, "S1"))),
                v2("DELETE /v2/sims/S1", "{}", sdk -> sdk.sim().cancelSim(new CancelSim(1, "S1"))),
                v2("POST /v2/sims/S1/restore", "{}", sdk -> sdk.sim().restoreSim(new RestoreSim(1, "S1"))),
                v2("POST /v2/sms", "{\"sim_id\":\"S1\",\"message\":\"hi\"}", sdk -> sdk.sms().sendSms(new SendSms(1, "S1", "hi"))),
                v2("GET /v2/sms/mt/sims/S1?begin_from=a&end_by=b&page_no=1&page_size=100&status=2", "",
                        sdk -> sdk.sms().listMTBySimId(ListMTBySimId.builder(1, "S1").status("2").beginFrom("a").endBy("b").pageNo(1).pageSize(100).build())),
                v2("GET /v2/sms/mt/jobs/J1", "", sdk -> sdk.sms().listMTByJobId(new ListMTByJobId(1, "J1"))),
                v2("GET /v2/sms/mo/sims/S1?begin_from=a&end_by=b&page_no=1&page_size=100&status=2", "",
                        sdk -> sdk.sms().listMOBySimId(ListMOBySimId.builder(1, "S1").status("2").beginFrom("a").endBy("b").pageNo(1).pageSize(100).build())),
                v2("GET /v2/skus?category=1&page_no=1&page_size=20&status=2", "",
                        sdk -> sdk.order().list(ListSkus.builder(1).category(1).status(2).pageNo(1).pageSize(20).build())),
                v2("GET /v2/coverages/C1", "", sdk -> sdk.order().coverage(new QueryCoverage(1, "C1"))),
                v2("POST /v2/orders", "{\"items\":[{\"id\":\"K1\",\"quantity\":3}]}", sdk -> sdk.order().placeOrder(new PlaceOrder(1, "K1", 3))),
                v2("GET /v2/orders/O1", "", sdk -> sdk.order().queryOrder(new QueryOrder(1, "O1"))),
                v2("POST /v2/orders/renew", "{\"items\":[{\"id\":\"K1\",\"quantity\":1,\"sim_ids\":[\"S1\",\"S2\"]}],\"extra\":{\"po\":\"P1\",\"remarks\":\"r\"}}",
                        sdk -> sdk.order().renew(Renew.builder(1).addItem("K1", 1, "S1", "S2").extra("P1", "r").build())),
                v2("POST /v2/orders/renew", "{\"any\":[1]}", sdk -> sdk.order().renew(Renew.customization(1, Map.of("any", List.of(1))))),
                v2("GET /v2/orders/renew/O1", "", sdk -> sdk.order().queryRenewOrder(new QueryRenewOrder(1, "O1"))));
    }

    /**
     * The same function runs on the v1 and the v2 view. This compiles because v2() returns a type
     * usable as SdkV1, so v2 must send the very same request for every v1 case.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("v1AndV2Calls")
    void callOfV1AndV2SendsItsRequest(String request, String body, Function<SdkV1, ResponseBody> call) throws Exception {
        assertSends(request, body, () -> call.apply(client.v1()));
        // Each assertSends queues its own reply and takes its own request, so the second run never
        // sees the first one's traffic.
        assertSends(request, body, () -> call.apply(client.v2()));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("v2Calls")
    void callOfV2SendsItsRequest(String request, String body, Function<SdkV2, ResponseBody> call) throws Exception {
        // Runs these cases on the v2 view alone.
        assertSends(request, body, () -> call.apply(client.v2()));
    }

    /**
     * Checks one call end to end. The reply is queued before the call because call.get() returns
     * only once a response has arrived.
     */
    private void assertSends(String request, String body, Supplier<ResponseBody> call) throws Exception {
        // The reply carries an extra top-level field and two id headers. The assertions below
        // check the headers, while the extra field is never checked.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"OK\",\"data\":{\"n\":1},\"extra\":true}")
                .addHeader("Request_Id", "R1").addHeader("X-Ca-Request-Id", "T1"));
        // Blocks until the queued reply has been read.
        ResponseBody response = call.get();

        // Waits up to five seconds; if no request came, takeRequest returns null and the next line
        // fails.
        RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
        HttpUrl url = recorded.getRequestUrl();
        // Reads only the first value of each query name and sorts the names. The expected strings
        // therefore list parameters alphabetically whatever order the client used, as in
        // page_no=2&page_size=5&received_end_by=b&received_start_time=a.
        String query = url.queryParameterNames().stream().sorted()
                .map(name -> name + "=" + url.queryParameter(name)).collect(Collectors.joining("&"));
        // Uses the encoded path, so any id that needs escaping would have to be expected in its
        // escaped form.
        assertEquals(request, recorded.getMethod() + " " + url.encodedPath() + (query.isEmpty() ? "" : "?" + query));
        String sent = recorded.getBody().readUtf8();
        // An empty expected body and an empty sent body both become null. A GET with no body
        // therefore matches "", while a POST whose body map stayed empty must send {} to match.
        assertEquals(body.isEmpty() ? null : JSON.readTree(body), sent.isEmpty() ? null : JSON.readTree(sent));
        // The header must be the literal lf AK/ followed by at least 300 Base64 characters.
        assertTrue(recorded.getHeader("Authorization").matches("lf AK/[A-Za-z0-9+/=]{300,}"));
        // The shared client must send none; acceptLanguageIsSentWhenTheClientHasOne checks a
        // client built with a language.
        assertNull(recorded.getHeader("Accept-Language"));

        // The code, message and data come from the JSON body. Data is compared as a map, so
        // {"n":1} must come back with an Integer value.
        assertEquals(0, response.getCode());
        assertEquals("OK", response.getMessage());
        assertEquals(Map.of("n", 1), response.getData());
        // Request_Id maps to the request id, and X-Ca-Request-Id maps to the trace id.
        assertEquals("R1", response.getRequestId());
        assertEquals("T1", response.getTraceId());
    }

    /**
     * Builds its own client with language en-US; the minimal reply {"code":0} must be enough for
     * the call to return.
     */
    @Test
    void acceptLanguageIsSentWhenTheClientHasOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        new PartnerClient("AK", PRIVATE_KEY, "en-US").v2().sim().querySim(new QuerySim(1, "S1"));
        assertEquals("en-US", server.takeRequest(5, TimeUnit.SECONDS).getHeader("Accept-Language"));
    }

    /**
     * Typed only so that the lambdas target SdkV1 or SdkV2; both helpers build the same
     * three-element Arguments.
     */
    private static Arguments v1(String request, String body, Function<SdkV1, ResponseBody> call) {
        return Arguments.of(request, body, call);
    }

    private static Arguments v2(String request, String body, Function<SdkV2, ResponseBody> call) {
        return Arguments.of(request, body, call);
    }
}
