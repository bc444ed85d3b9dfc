/*
 * Checks how links are turned into navigation events: which tab opens, which string extra is
 * carried, and for news the chained event. Each link string is parsed into a Uri and passed to a
 * single resolver instance. Unknown paths, and map paths that do not match exactly, must resolve
 * to null.
 */
package hu.gallaren.idokepv3.utils.deeplink;

import android.net.Uri;

import androidx.media3.extractor.metadata.scte35.f;

import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Links that pushes and the deep link activity open, turned into navigation by the resolver. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh resolver.
     */
    private final f resolver = new f();

    private NavigationEvent resolve(String link) {
        return resolver.resolve(Uri.parse(link));
    }

    @Test
    public void webcamLinkOpensTheCamerasTabWithTheCamera() {
        NavigationEvent event = resolve("https://www.weather-news.example/webkamera/balaton-siofok");
        // The path segment after webkamera becomes the string extra; with no segment the extra is
        // null.
        assertEquals(4, event.getTabHostId());
        assertEquals("balaton-siofok", event.getStringExtra());
        assertNull(resolve("https://www.weather-news.example/webkamera").getStringExtra());
    }

    @Test
    public void forecastLinkWithoutAPlaceOpensTheForecastTab() {
        assertEquals(0, resolve("https://www.weather-news.example/elorejelzes").getTabHostId());
    }

    @Test
    public void newsLinkOpensTheNewsTabThenTheArticle() {
        NavigationEvent event = resolve("https://www.weather-news.example/hirek/vihar");
        assertEquals(3, event.getTabHostId());
        // The news tab comes first, followed by an event with id 5000 that carries the full
        // article link.
        assertEquals(5000, event.getNextNavigationEvent().getTabHostId());
        assertEquals("https://www.weather-news.example/hirek/vihar", event.getNextNavigationEvent().getStringExtra());
    }

    @Test
    public void mapLinkNamesTheMapAndOtherPathsResolveToNothing() {
        NavigationEvent event = resolve("https://www.weather-news.example/radar");
        assertTrue(event instanceof MapNavigationEvent);
        assertEquals(1, event.getTabHostId());
        // Map links produce the map subtype, with map id 4 for radar.
        assertEquals(4, ((MapNavigationEvent) event).getMapId());
        // A path that only starts with "radar" does not match, and the bare root resolves to null
        // as well.
        assertNull(resolve("https://www.weather-news.example/radarkep"));
        assertNull(resolve("https://www.weather-news.example/"));
    }
}
