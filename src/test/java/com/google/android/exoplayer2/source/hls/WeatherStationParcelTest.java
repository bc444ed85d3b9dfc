/*
 * Writes a WeatherStation into an Android Parcel, rewinds it, reads it back through CREATOR and
 * compares the copy with equals. Robolectric runs it because Parcel needs the Android runtime.
 */
package com.google.android.exoplayer2.source.hls;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;

import java.time.ZonedDateTime;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A weather station handed between screens comes back from its parcel as it was written, missing readings included. */
@RunWith(RobolectricTestRunner.class)
public class WeatherStationParcelTest {

    @Test
    public void stationWithReadingsSurvivesTheParcel() {
        // Three values are null beside a "-" text, so the parcel code must carry nulls as well as
        // numbers.
        WeatherStationData reading = new WeatherStationData(21.5f, "21.5 °C", null, "-", 3.0f, "3 km/h", null, "-",
                0.2f, "0.2 mm/h", 55f, "55 %", null, "-", ZonedDateTime.parse("2024-05-01T10:00+02:00[Europe/Budapest]"));
        WeatherStation station = new WeatherStation("user1", null, true, "Szeged", Collections.singletonList(reading));

        Parcel parcel = Parcel.obtain();
        station.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without the rewind
        // createFromParcel would read nothing that was written.
        parcel.setDataPosition(0);
        WeatherStation read = WeatherStation.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(station, read);
    }
}
