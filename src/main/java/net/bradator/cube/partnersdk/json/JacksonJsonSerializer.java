/*
 * Turns objects into JSON text or ordered maps and parses JSON bytes into a given class, all
 * through one ObjectMapper built once per instance. Jackson's checked failures come out as
 * UncheckedIOException, so callers need no throws clause.
 */
package net.bradator.cube.partnersdk.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JsonSerializer on Jackson. Unknown fields are ignored when parsing.
 */
public class JacksonJsonSerializer implements JsonSerializer {

    /**
     * Turning off FAIL_ON_UNKNOWN_PROPERTIES lets parse accept answers that carry fields the
     * target class does not declare.
     */
    private final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    public String toLinkedJson(Object data) {
        // Jackson writes a map's entries in its iteration order, so the key order is kept.
        return toJson(convertMap(data));
    }

    @Override
    public String toJson(Object data) {
        try {
            return objectMapper.writeValueAsString(data);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Map<String, Object> convertMap(Object data) {
        // The anonymous TypeReference keeps the generic type, so the result is a LinkedHashMap
        // that keeps the property order Jackson produced.
        return objectMapper.convertValue(data, new TypeReference<LinkedHashMap<String, Object>>() {});
    }

    @Override
    public <T> T parse(byte[] data, Class<T> type) {
        try {
            return objectMapper.readValue(data, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
