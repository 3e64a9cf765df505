/*
 * Converts objects to JSON strings or maps, and parses JSON bytes into a given class.
 */
package net.bradator.cube.partnersdk.json;

import java.util.Map;

public interface JsonSerializer {
    /**
     * 序列化为 LinkedHashMap
     * @param data
     * @return
     */
    String toLinkedJson(Object data);

    String toJson(Object data);

    Map<String, Object> convertMap(Object data);

    <T> T parse(byte[] data, Class<T> type);
}
