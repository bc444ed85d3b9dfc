/*
 * Robolectric test that launches the link-handling activity with a VIEW intent for an https webcam
 * URL, pumps the main looper until that activity starts another one, and then checks the started
 * intent. It checks the target class, the NavigationEvent carried in the intent's bundle extra and
 * whether the link activity is finishing. The polling loop is needed because the next activity is
 * not yet started when setup() returns.
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.NavigationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** An https link of the site opens the dashboard on the tab its path names, and the link activity closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdokepApplication.class)
public class DeeplinkActivityTest {

    @Test
    public void aWebcamLinkOpensTheDashboardOnTheWebcamTab() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.weather-news.example/webkamera/balaton"));
        ActivityController<DeeplinkActivity> controller = Robolectric.buildActivity(DeeplinkActivity.class, link).setup();
        Intent opened = null;
        // Polls for up to 100 rounds, about five seconds of sleeping. Each round runs the main
        // looper's queued tasks and then checks for a started intent. If nothing starts in time,
        // opened stays null and the next assertion throws a NullPointerException rather than an
        // assertion failure.
        for (int i = 0; i < 100 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(controller.get()).getNextStartedActivity();
            if (opened == null) Thread.sleep(50);
        }
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        // The event sits inside a Bundle stored under "deep_link_data", and is serialized in that
        // bundle under the same key.
        NavigationEvent event = (NavigationEvent) opened.getBundleExtra("deep_link_data").getSerializable("deep_link_data");
        // Tab id 4 is the one the webcam path is expected to select. The last path segment,
        // "balaton", travels as the event's string extra.
        assertEquals(4, event.getTabHostId());
        assertEquals("balaton", event.getStringExtra());
        assertTrue(controller.get().isFinishing());
    }
}
