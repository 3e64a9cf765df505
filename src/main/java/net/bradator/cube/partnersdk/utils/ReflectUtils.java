/*
 * Reflection helpers that build objects through a no-argument constructor and turn objects into
 * maps from field name to value.
 */
package net.bradator.cube.partnersdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ReflectUtils {

  /**
   * Any reflective failure, such as a missing or inaccessible no-argument constructor, is rethrown
   * wrapped in an IllegalStateException.
   */
  public static <T> T newInstance(Class<T> type) {
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * One map per element, each holding the element's fields by name.
   */
  public static List<Map<String, Object>> objectToMap(List<?> objects) {
    return objects.stream().map(ReflectUtils::objectToMap).collect(Collectors.toList());
  }

  /**
   * The object's own instance fields by name, in declaration order.
   */
  public static Map<String, Object> objectToMap(Object object) {
    Map<String, Object> map = new LinkedHashMap<>();
    // Reads only fields declared by the object's own class, so inherited fields are left out.
    // Static and synthetic fields are skipped, and null values stay in the map.
    for (Field field : object.getClass().getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
        continue;
      }
      try {
        field.setAccessible(true);
        map.put(field.getName(), field.get(object));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return map;
  }
}
