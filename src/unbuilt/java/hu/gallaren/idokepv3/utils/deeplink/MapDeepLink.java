package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;

import java.util.HashMap;

import kotlin.collections.i0;
import kotlin.collections.j0;
import kotlin.p;
import kotlin.reflect.jvm.internal.types.q;

public final class MapDeepLink implements DeepLinkHandler {
  
  public static final MapDeepLinkCompanion Companion = new MapDeepLinkCompanion();
  public static final HashMap sectionIds;

  static {
    // Keys are the exact paths that matches accepts. Values are section ids 1 to 11, passed to
    // MapNavigationEvent.
    p[] pairs = new p[11];
    pairs[0] = new p("idokep", 1);
    pairs[1] = new p("hoterkep", 2);
    pairs[2] = new p("felhokep", 3);
    pairs[3] = new p("radar", 4);
    pairs[4] = new p("szel", 5);
    pairs[5] = new p("muhold", 6);
    pairs[6] = new p("szmog", 7);
    pairs[7] = new p("snow", 8);
    pairs[8] = new p("uv", 9);
    pairs[9] = new p("csapadek", 10);
    pairs[10] = new p("villam", 11);
    HashMap map = new HashMap<>(j0.r(11));
    i0.w(map, pairs);
    sectionIds = map;
  }

  @Override
  public final boolean matches(String path) {
    return sectionIds.containsKey(path);
  }

  @Override
  public final NavigationEvent createEvent(String path) {
    Object value = sectionIds.get(path);
    // Reached only for a path that is not a key, so matches returned false for it; the caller gets
    // null.
    if (value == null) {
      q.u("Required value was null.");
      return null;
    }
    
    int sectionId = ((Number) value).intValue();
    return new MapNavigationEvent(sectionId);
  }
}
