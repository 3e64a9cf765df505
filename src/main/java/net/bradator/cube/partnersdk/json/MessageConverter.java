package net.bradator.cube.partnersdk.json;

/**
 * Holds the serializer that signing, request bodies and responses share.
 */
public class MessageConverter {

    private final JsonSerializer jsonSerializer = new JacksonJsonSerializer();

    public JsonSerializer getJsonSerializer() {
        return jsonSerializer;
    }
}
