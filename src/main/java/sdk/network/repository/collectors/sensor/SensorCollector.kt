/*
 * Registers the light and pressure listeners with SensorManager on collect and removes them in
 * onStop. getSensorSnapshot bundles whatever the three fields hold when it is called. appContext
 * must be set before collect.
 */
package sdk.network.repository.collectors.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import sdk.data.model.sensor.SensorSnapshot
import sdk.network.BaseCollector
import sdk.network.CollectorState2
import sdk.network.LightSensorListener
import sdk.network.PressureSensorListener

/**
 * Listens to the light and pressure sensors; the listeners store their latest values here.
 */
object SensorCollector : BaseCollector() {
    lateinit var appContext: Context

    /**
     * Volatile, so a read on any thread sees the latest write; each field stays null until first
     * set.
     */
    @JvmField @Volatile var latestLux: Float? = null
    @JvmField @Volatile var latestPressureMillibars: Float? = null
    @JvmField @Volatile var latestAltitudeMeters: Float? = null

    private val lightListener = LightSensorListener()
    private val pressureListener = PressureSensorListener()

    private val sensorManager: SensorManager
        get() = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    override suspend fun collect(): CollectorState2 {
        // A missing sensor is skipped, and collect still reports STARTED.
        sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)?.let {
            sensorManager.registerListener(lightListener, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)?.let {
            sensorManager.registerListener(pressureListener, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        return setReasonReturning(CollectorState2.STARTED)
    }

    override suspend fun onStop() {
        sensorManager.unregisterListener(lightListener)
        sensorManager.unregisterListener(pressureListener)
    }

    /**
     * The three values may come from different moments, and any not yet reported is null.
     */
    fun getSensorSnapshot(): SensorSnapshot = SensorSnapshot(latestLux, latestPressureMillibars, latestAltitudeMeters)
}
