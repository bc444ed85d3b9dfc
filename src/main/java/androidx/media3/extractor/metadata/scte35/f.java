package androidx.media3.extractor.metadata.scte35;

import android.net.Uri;

import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.utils.deeplink.DeepLinkHandler;
import hu.gallaren.idokepv3.utils.deeplink.ForecastDeepLink;
import hu.gallaren.idokepv3.utils.deeplink.MapDeepLink;
import hu.gallaren.idokepv3.utils.deeplink.NewsDeepLink;
import hu.gallaren.idokepv3.utils.deeplink.ObserverDeepLink;
import hu.gallaren.idokepv3.utils.deeplink.SettingsDeepLink;
import hu.gallaren.idokepv3.utils.deeplink.WebcamDeepLink;

import java.util.Arrays;
import java.util.List;

/**
 * The app's deep link resolver, written from its callers (the deep link activity, the dashboard
 * cards and the push notifier): turns a link into the navigation event of the first deep link
 * handler that accepts its path, or null when none does.
 */
public final class f {
    public final List<DeepLinkHandler> handlers = Arrays.asList(new ForecastDeepLink(), new MapDeepLink(),
            new NewsDeepLink(), new ObserverDeepLink(), new SettingsDeepLink(), new WebcamDeepLink());

    public NavigationEvent resolve(Uri uri) {
        String path = uri == null ? null : uri.getPath();
        if (path == null) {
            return null;
        }
        // Handlers take the path without its leading slash, e.g. "webkamera/abc".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        for (DeepLinkHandler handler : handlers) {
            if (handler.matches(path)) {
                return handler.createEvent(path);
            }
        }
        return null;
    }
}
