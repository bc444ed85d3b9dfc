/*
 * Holds one weather station's user name, optional camera id, camera permission flag, location and
 * list of readings, and flattens them into an Android Parcel. The fields are written in a fixed
 * order, then the reading count, then each reading, so a reader must consume them in that same
 * order.
 */
package hu.gallaren.idokep.data.repository.weatherStation.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.source.hls.q
import java.time.ZonedDateTime

data class WeatherStation(
    val userName: String,
    val cameraId: String?,
    val hasCameraPermission: Boolean,
    val location: String,
    val data: List<WeatherStationData>
) : Parcelable {
    /**
     * Appends the instant's epoch seconds and the user parameter to the base URL; for example, one
     * minute past the epoch gives "time=60&user=" followed by the user.
     */
    fun getSkyImageUrl(time: ZonedDateTime, user: String): String =
        "$SKY_IMAGE_URL${time.toInstant().epochSecond}&user=$user"

    companion object {
        @Deprecated("")
        const val SKY_IMAGE_URL = "https://www.weather-service.example/getEgkep.php?time="

        @JvmField
        val CREATOR: Parcelable.Creator<WeatherStation> = q(9.toByte())
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(cameraId)
        dest.writeInt(if (hasCameraPermission) 1 else 0)
        dest.writeString(location)
        // The count tells the reading side how many readings follow; an empty list writes 0 and
        // nothing more.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }
}
