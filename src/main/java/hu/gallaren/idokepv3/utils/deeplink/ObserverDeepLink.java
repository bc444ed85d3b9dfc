/*
 * Matches only the exact path 'eszlelo' and answers it with a bare NavigationEvent(2), ignoring
 * the path and attaching no extra data.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.NavigationEvent;

public final class ObserverDeepLink implements DeepLinkHandler {
  public static final ObserverDeepLinkCompanion Companion = new ObserverDeepLinkCompanion();

  @Override
  public final boolean matches(String path) {
    return path.equals("eszlelo");
  }

  @Override
  public final NavigationEvent createEvent(String path) {
    return new NavigationEvent(2);
  }
}
