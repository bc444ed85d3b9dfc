/*
 * Routes a deep-link path that exactly equals one of eleven map section names to a
 * MapNavigationEvent carrying that section's number. The static table is built once at class load
 * and shared read-only by matches and createEvent. Callers must check matches before calling
 * createEvent, because createEvent throws for any other path.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapDeepLink implements DeepLinkHandler {
  
  public static final MapDeepLinkCompanion Companion = new MapDeepLinkCompanion();
  public static final HashMap sectionIds;

  static {
    Pair[] pairs = new Pair[11];
    pairs[0] = new Pair("idokep", 1);
    pairs[1] = new Pair("hoterkep", 2);
    pairs[2] = new Pair("felhokep", 3);
    pairs[3] = new Pair("radar", 4);
    pairs[4] = new Pair("szel", 5);
    pairs[5] = new Pair("muhold", 6);
    pairs[6] = new Pair("szmog", 7);
    pairs[7] = new Pair("snow", 8);
    pairs[8] = new Pair("uv", 9);
    pairs[9] = new Pair("csapadek", 10);
    pairs[10] = new Pair("villam", 11);
    // mapCapacity sizes the map so all eleven entries fit without rehashing.
    HashMap map = new HashMap<>(MapsKt.mapCapacity(11));
    MapsKt.putAll(map, pairs);
    sectionIds = map;
  }

  @Override
  public final boolean matches(String path) {
    return sectionIds.containsKey(path);
  }

  @Override
  public final NavigationEvent createEvent(String path) {
    Object value = sectionIds.get(path);
    // Reached only for a path that is not a key, so matches returned false for it.
    if (value == null) {
      throw new IllegalStateException("Required value was null.");
    }
    
    // Values are boxed Integers, so the path 'radar' yields section 4.
    int sectionId = ((Number) value).intValue();
    return new MapNavigationEvent(sectionId);
  }
}
