/*
 * Entry point for callers: either constructor stores the keys in one CommonVariables object,
 * builds a ServicesContainer from it and creates the v1 and v2 proxies through ProxyHelper. Events
 * are then started and an SdkInitEvent carrying both keys is dispatched. close shuts the
 * container's HTTP client manager and then stops Events.
 */
package net.bradator.cube.partnersdk.sdk;

import java.io.Closeable;
import java.io.IOException;

import net.bradator.cube.partnersdk.domain.CommonVariables;
import net.bradator.cube.partnersdk.event.Events;
import net.bradator.cube.partnersdk.event.events.SdkInitEvent;
import net.bradator.cube.partnersdk.sdk.proxy.ProxyHelper;

public final class PartnerClient implements Closeable {

    private CommonVariables commonVariables;

    private ServicesContainer servicesContainer;

    private SdkV1 sdkV1;

    private SdkV2 sdkV2;

    public PartnerClient(String accessKey, String privateKey) {

        this.commonVariables = new CommonVariables(accessKey, privateKey);
        init(commonVariables);
    }

    public PartnerClient(String accessKey, String privateKey, String acceptLanguage) {

        this.commonVariables = new CommonVariables(accessKey, privateKey);
        // Set before init so the container and proxies, which share this same object, see the
        // language.
        this.commonVariables.setAcceptLanguage(acceptLanguage);
        init(commonVariables);
    }

    private void init(CommonVariables commonVariables) {

        this.commonVariables = commonVariables;
        this.servicesContainer = new ServicesContainer(this.commonVariables);
        initSdk(servicesContainer);
        // Started before dispatch so the init event has a running dispatcher.
        Events.start();
        Events.dispatch(new SdkInitEvent(this.commonVariables.getAccessKey(), this.commonVariables.getPrivateKey()));
    }

    /**
     * Returns the same proxy on every call; it is created once during construction.
     */
    public SdkV1 v1() {
        return this.sdkV1;
    }

    public SdkV2 v2() {
        return sdkV2;
    }

    private void initSdk(ServicesContainer servicesContainer) {

        sdkV1 = ProxyHelper.createSdkV1Proxy(servicesContainer);

        sdkV2 = ProxyHelper.createSdkV2Proxy(servicesContainer);
    }

    @Override
    public void close() throws IOException {
        // Closes the HTTP manager first, then stops Events.
        servicesContainer.getHttpClientManager().close();
        Events.stop();
    }
}
