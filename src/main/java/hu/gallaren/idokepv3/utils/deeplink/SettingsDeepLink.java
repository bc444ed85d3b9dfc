/*
 * Matches any path beginning with 'beallitasok', case-sensitively, so 'beallitasok/x' qualifies
 * too; every match yields the same NavigationEvent(5001) and the rest of the path is ignored.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.NavigationEvent;

import kotlin.text.StringsKt;

public final class SettingsDeepLink implements DeepLinkHandler {
  public static final SettingsDeepLinkCompanion Companion = new SettingsDeepLinkCompanion();

  @Override
  public final boolean matches(String path) {
    return StringsKt.startsWith(path, "beallitasok", false);
  }

  @Override
  public final NavigationEvent createEvent(String path) {
    return new NavigationEvent(5001);
  }
}
