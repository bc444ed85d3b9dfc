/*
 * Turns a path starting with 'hirek/' (case-sensitive) into a two-step navigation: a
 * NavigationEvent(3) whose follow-up NavigationEvent(5000) carries the whole path, prefix
 * included, appended to a fixed web address.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.NavigationEvent;

import kotlin.text.StringsKt;

public final class NewsDeepLink implements DeepLinkHandler {
  public static final NewsDeepLinkCompanion Companion = new NewsDeepLinkCompanion();

  @Override
  public final boolean matches(String path) {
    return StringsKt.startsWith(path, "hirek/", false);
  }

  @Override
  public final NavigationEvent createEvent(String path) {
    NavigationEvent articleEvent = new NavigationEvent(5000);
    articleEvent.setStringExtra("https://www.weather-news.example/".concat(path));
    NavigationEvent newsEvent = new NavigationEvent(3);
    newsEvent.setNextNavigationEvent(articleEvent);
    return newsEvent;
  }
}
