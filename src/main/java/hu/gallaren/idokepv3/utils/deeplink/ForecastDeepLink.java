package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.NavigationEvent;

import kotlin.text.StringsKt;

public final class ForecastDeepLink implements DeepLinkHandler {
  
  public static final ForecastDeepLinkCompanion Companion = new ForecastDeepLinkCompanion();

  @Override
  public final boolean matches(String path) {
    return StringsKt.startsWith(path, "elorejelzes", false);
  }

  /**
   * 'elorejelzes' is 11 characters, so 'elorejelzes/Szeged' yields 'Szeged'. A path shorter than
   * 12 characters yields an empty location.
   */
  @Override
  public final NavigationEvent createEvent(String path) {
    // Az előtag és az utána álló elválasztó utáni rész.
    String location = path.substring(Math.min(12, path.length()));
    NavigationEvent event = new NavigationEvent(0);
    event.setStringExtra(location);
    return event;
  }
}
