/*
 * Contract for deep-link routes: check a path with matches, then build its event.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.NavigationEvent;

public interface DeepLinkHandler {
  boolean matches(String path);
  NavigationEvent createEvent(String path);
}
