/*
 * Holds the objects one PartnerClient shares: its CommonVariables plus a message converter, an
 * endpoint manager and an HTTP client manager. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package net.bradator.cube.partnersdk.sdk;

import lombok.Data;

import net.bradator.cube.partnersdk.domain.CommonVariables;
import net.bradator.cube.partnersdk.json.MessageConverter;
import net.bradator.cube.partnersdk.rest.EndpointManager;
import net.bradator.cube.partnersdk.rest.HttpClientManager;

@Data
public class ServicesContainer {

  private CommonVariables commonVariables;
  private MessageConverter messageConverter;
  private EndpointManager endpointManager;
  private HttpClientManager httpClientManager;

  /**
   * Builds new instances of all three services, so separate PartnerClient objects never share
   * them.
   */
  public ServicesContainer(CommonVariables commonVariables) {

    this.commonVariables = commonVariables;
    this.messageConverter = new MessageConverter();
    this.endpointManager = new EndpointManager();
    this.httpClientManager = new HttpClientManager();
  }
}
