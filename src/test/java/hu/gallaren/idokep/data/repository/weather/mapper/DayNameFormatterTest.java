/*
 * Checks how DayNameFormatter builds a short label from a date and time: the weekday name cut to
 * three characters, then a before-noon or after-noon mark. Dates are built in a fixed zone, and
 * 12:00 and 13:00 on the same day test the boundary between the two marks.
 */
package hu.gallaren.idokep.data.repository.weather.mapper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayNameFormatterTest {
    /**
     * Dates are built in this fixed zone, so their hour fields are the ones written in each test,
     * whatever the machine's default zone is.
     */
    private static final ZoneId ZONE = ZoneId.of("Europe/Budapest");

    @Test
    public void shortLabelCutsTheWeekdayAndMarksTheHalfDay() {
        Context context = ApplicationProvider.getApplicationContext();
        // The formatter reads its names from the application's resources, which Robolectric
        // supplies.
        DayNameFormatter formatter = new DayNameFormatter(context, context.getResources());
        // 2026-12-17 is a Thursday: the name is cut to three characters, noon still counts as morning
        assertEquals("Csü de.", formatter.getShortDayLabel(ZonedDateTime.of(2026, 12, 17, 12, 0, 0, 0, ZONE)));
        // One hour later on the same Thursday, 13:00 is the first hour checked after noon, and the
        // mark switches to "du.".
        assertEquals("Csü du.", formatter.getShortDayLabel(ZonedDateTime.of(2026, 12, 17, 13, 0, 0, 0, ZONE)));
        // Two days earlier (Tuesday) at 08:00 checks a different weekday with a plain morning
        // hour.
        assertEquals("Ked de.", formatter.getShortDayLabel(ZonedDateTime.of(2026, 12, 15, 8, 0, 0, 0, ZONE)));
    }
}
