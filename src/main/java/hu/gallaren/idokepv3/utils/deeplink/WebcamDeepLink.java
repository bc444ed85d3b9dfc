/*
 * Routes paths beginning with 'webkamera' to NavigationEvent(4). Anything after the 10-character
 * 'webkamera/' prefix becomes the string extra, so 'webkamera/abc' gives 'abc', while plain
 * 'webkamera' gets no extra.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import hu.gallaren.idokepv3.event.NavigationEvent;

import kotlin.text.StringsKt;

public final class WebcamDeepLink implements DeepLinkHandler {
  public static final WebcamDeepLinkCompanion Companion = new WebcamDeepLinkCompanion();

  @Override
  public final boolean matches(String path) {
    return StringsKt.startsWith(path, "webkamera", false);
  }

  @Override
  public final NavigationEvent createEvent(String path) {
    NavigationEvent event = new NavigationEvent(4);
    if (!path.equals("webkamera")) {
      event.setStringExtra(path.substring(10));
    }
    return event;
  }
}
