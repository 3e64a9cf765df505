/*
 * Returns the first value a Multimap holds for a key, or null when there are none; which value
 * counts as first follows the multimap's own collection order.
 */
package net.bradator.cube.partnersdk.utils;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;

/**
 * Guava工具类
 *
 */
public class GuavaUtils {

  public static <K, V> V getMultimapFirst(Multimap<K, V> multimap, K key) {
    Collection<V> values = multimap.get(key);
    if (values != null) {
      Iterator<V> iterator = values.iterator();
      return iterator.hasNext() ? iterator.next() : null;
    }
    return null;
  }
}
