package net.bradator.cube.partnersdk.sdk.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bradator.cube.partnersdk.domain.BaseRequest;
import net.bradator.cube.partnersdk.sdk.modules.cdr.SimCdr;
import net.bradator.cube.partnersdk.sdk.modules.orders.ListSkus;
import net.bradator.cube.partnersdk.sdk.modules.orders.Renew;
import net.bradator.cube.partnersdk.sdk.modules.other.SimMoList;
import net.bradator.cube.partnersdk.sdk.modules.service.AddBundle;
import net.bradator.cube.partnersdk.sdk.modules.sim.BatchQuerySim;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMOBySimId;
import net.bradator.cube.partnersdk.sdk.modules.sms.ListMTBySimId;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The builders' checks, optional values, and Renew's body.
 */
class RequestRulesTest {

    private static final String PAGE_NO = "Page no must be greater than or equal to 0";

    private static final String PAGE_SIZE = "Page size must be greater then or equal to 0";

    private static final String PAGE_SIZE_UP_TO_100 = "Page size range in [0, 100]";

    @Test
    void pageChecksRejectBadValuesWithTheirMessage() {
        assertRejects(PAGE_NO, () -> SimCdr.builder(1, "S1").pageNo(0));
        assertRejects(PAGE_SIZE, () -> SimCdr.builder(1, "S1").pageSize(0));
        assertRejects(PAGE_NO, () -> SimMoList.builder(1, "sim", "S1").pageNo(0));
        assertRejects(PAGE_SIZE, () -> SimMoList.builder(1, "sim", "S1").pageSize(0));
        SimMoList.builder(1, "sim", "S1").pageSize(1000);
        assertRejects(PAGE_NO, () -> ListSkus.builder(1).pageNo(0));
        assertRejects(PAGE_SIZE_UP_TO_100, () -> ListSkus.builder(1).pageSize(0));
        assertRejects(PAGE_SIZE_UP_TO_100, () -> ListSkus.builder(1).pageSize(101));
        assertRejects(PAGE_NO, () -> ListMTBySimId.builder(1, "S1").pageNo(0));
        assertRejects(PAGE_SIZE_UP_TO_100, () -> ListMTBySimId.builder(1, "S1").pageSize(101));
        assertRejects(PAGE_NO, () -> ListMOBySimId.builder(1, "S1").pageNo(0));
        assertRejects(PAGE_SIZE_UP_TO_100, () -> ListMOBySimId.builder(1, "S1").pageSize(101));
    }

    @Test
    void currentLifecycleSetsTheStatusFromANumberOnly() {
        assertEquals(Map.of("status", 3), body(BatchQuerySim.builder(1).currentLifecycle("3").build()));
        assertEquals(Map.of(), body(BatchQuerySim.builder(1).currentLifecycle(" ").build()));
        assertEquals(Map.of(), body(BatchQuerySim.builder(1).currentLifecycle("active").build()));
        assertEquals(Map.of("status", 3), body(BatchQuerySim.builder(1).status(4).currentLifecycle(" 3").build()));
    }

    @Test
    void unsetOptionalValuesAreLeftOut() {
        SimCdr simCdr = SimCdr.builder(1, "S1").build();
        assertTrue(query(simCdr).isEmpty());
        Map<String, Object> signed = new HashMap<>();
        simCdr.addUrlSignatureParameters(signed);
        assertEquals(Map.of(), signed);
        assertEquals(ImmutableSetMultimap.of("query_type", "sim"), query(SimMoList.builder(1, "sim", "S1").build()));
        assertTrue(query(ListMTBySimId.builder(1, "S1").build()).isEmpty());
        assertTrue(query(ListSkus.builder(1).build()).isEmpty());
        assertEquals(Map.of("bundle_id", "B1"), body(AddBundle.builder(1, "S1").bundleId("B1").build()));
    }

    @Test
    void renewSendsItemsAlwaysAndExtraOnlyWhenSet() {
        assertEquals(Map.of("items", List.of()), body(Renew.builder(1).build()));
        assertEquals(Map.of("items", List.of(), "extra", Map.of("po", "P1", "remarks", "r")),
                body(Renew.builder(1).extra("P0", "old").extra("P1", "r").build()));
        assertEquals(Map.of("only", "this"), body(Renew.customization(1, Map.of("only", "this"))));
    }

    private static void assertRejects(String message, Executable call) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
    }

    private static Map<String, Object> body(BaseRequest request) {
        Map<String, Object> body = new HashMap<>();
        request.addBody(body);
        return body;
    }

    private static Multimap<String, String> query(BaseRequest request) {
        Multimap<String, String> query = HashMultimap.create();
        request.addQueryParams(query);
        return query;
    }
}
