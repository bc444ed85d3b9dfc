/*
 * Checks that resolve maps a web link's first path segment to a tab id and passes the remaining
 * segment as the string extra, and returns null for an unknown segment.
 */
package androidx.media3.extractor.metadata.scte35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import hu.gallaren.idokepv3.event.NavigationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {

    /** A deep link opens the tab its path names and carries the rest of the path along. */
    @Test
    public void linksOpenTheirTabWithThePathRest() {
        f resolver = new f();

        NavigationEvent webcam = resolver.resolve(Uri.parse("https://example.org/webkamera/abc"));
        assertEquals(4, webcam.getTabHostId());
        assertEquals("abc", webcam.getStringExtra());

        // The doubled slash leaves an empty first segment, and the link still resolves to the
        // forecast tab.
        NavigationEvent forecast = resolver.resolve(Uri.parse("https://example.org//elorejelzes/Szeged"));
        assertEquals(0, forecast.getTabHostId());
        assertEquals("Szeged", forecast.getStringExtra());

        assertNull(resolver.resolve(Uri.parse("https://example.org/ismeretlen")));
    }
}
