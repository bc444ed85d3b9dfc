/*
 * Holds one timestamped set of station readings, where each numeric value is paired with its
 * display text, and writes it into a Parcel. Temperature is never null and is written directly.
 * Each of the six nullable values is written as a presence int followed by the float only when
 * present, then its text. The timestamp goes last.
 */
package hu.gallaren.idokep.data.repository.weatherStation.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.source.hls.q
import java.time.ZonedDateTime

data class WeatherStationData(
    val temperature: Float,
    val temperatureText: String,
    val windDirection: Float?,
    val windDirectionText: String,
    val windSpeed: Float?,
    val windSpeedText: String,
    val dailyRain: Float?,
    val dailyRainText: String,
    val rainIntensity: Float?,
    val rainIntensityText: String,
    val relativeHumidity: Float?,
    val relativeHumidiText: String,
    val airPressure: Float?,
    val airPressureText: String,
    val timestamp: ZonedDateTime
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherStationData> = q(10.toByte())
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(temperature)
        dest.writeString(temperatureText)
        // If windDirection is null, this writes int 0 and then the text. If it is 180f, it writes
        // 1, then 180.0, then the text. A reader must therefore check the flag before reading a
        // float, or every later field shifts.
        if (windDirection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(windDirection)
        }
        dest.writeString(windDirectionText)
        if (windSpeed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(windSpeed)
        }
        dest.writeString(windSpeedText)
        if (dailyRain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(dailyRain)
        }
        dest.writeString(dailyRainText)
        if (rainIntensity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(rainIntensity)
        }
        dest.writeString(rainIntensityText)
        if (relativeHumidity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(relativeHumidity)
        }
        dest.writeString(relativeHumidiText)
        if (airPressure == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(airPressure)
        }
        dest.writeString(airPressureText)
        // ZonedDateTime is Serializable, so it goes through Java serialization rather than
        // primitive writes, which makes it the largest and slowest field here.
        dest.writeSerializable(timestamp)
    }
}
