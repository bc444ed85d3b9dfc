/*
 * Registers shadow light and pressure sensors, starts SensorCollector, then sends one reading to
 * each and checks that the snapshot keeps the newest lux, pressure and derived altitude. collect()
 * runs before any event so the events have listeners to reach, and stop() ends the test.
 */
package sdk.network.repository.collectors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import sdk.network.repository.collectors.sensor.SensorCollector

@RunWith(RobolectricTestRunner::class)
class SensorCollectorTest {

    @Test
    fun snapshotCarriesTheLatestLightAndPressureReadings() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sensorManager = context.getSystemService(SensorManager::class.java)
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        val pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        shadowOf(sensorManager).addSensor(light)
        shadowOf(sensorManager).addSensor(pressure)
        SensorCollector.appContext = context
        SensorCollector.collect()

        // sendSensorEventToListeners hands the event to every listener registered with the shadow
        // manager.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(light).setValues(floatArrayOf(250f)).build())
        // Lux is checked before any pressure event arrives.
        assertEquals(250f, SensorCollector.getSensorSnapshot().lux)

        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(pressure).setValues(floatArrayOf(1000f)).build())
        val snapshot = SensorCollector.getSensorSnapshot()
        assertEquals(1000f, snapshot.pressureMillibars)
        // About 110 m above the standard 1013.25 hPa sea level.
        assertEquals(110f, snapshot.altitudeMeters!!, 5f)
        SensorCollector.stop()
    }
}
