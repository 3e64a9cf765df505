// Calls the partner API once through v1 and once through v2, printing each event and each answer.
// Build the SDK, start a server (e.g. `java stubs/PartnerApiStub.java`), then run:
//   mvn -B -q package -DskipTests dependency:copy-dependencies
//   java -cp "target/classes:target/dependency/*" -Dpartnersdk.host=http://localhost:8080 example/Example.java

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;

import net.bradator.cube.partnersdk.event.EventHandler;
import net.bradator.cube.partnersdk.event.EventType;
import net.bradator.cube.partnersdk.event.Events;
import net.bradator.cube.partnersdk.rest.ResponseBody;
import net.bradator.cube.partnersdk.sdk.PartnerClient;
import net.bradator.cube.partnersdk.sdk.modules.service.ActivateAsync;
import net.bradator.cube.partnersdk.sdk.modules.sim.QuerySim;

public class Example {
    public static void main(String[] args) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        String privateKeyBase64 = Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded());

        EventHandler printer = event -> System.out.println("event: " + event.getType());
        for (EventType type : EventType.values()) {
            Events.register(type, printer);
        }

        SecureRandom random = new SecureRandom();
        String simId = "8988000000000000001";
        try (PartnerClient client = new PartnerClient("demo-access-key", privateKeyBase64)) {
            ResponseBody v1 = client.v1().service().activateAsync(new ActivateAsync(random.nextInt(), simId));
            System.out.println("v1 activateAsync: " + v1);
            ResponseBody v2 = client.v2().sim().querySim(new QuerySim(random.nextInt(), simId));
            System.out.println("v2 querySim: " + v2);
            Thread.sleep(500); // the event handler runs on the dispatcher's thread
        }
    }
}
