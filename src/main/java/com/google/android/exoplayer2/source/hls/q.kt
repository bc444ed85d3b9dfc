package com.google.android.exoplayer2.source.hls

import android.os.Parcel
import android.os.Parcelable
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData
import java.time.ZonedDateTime

/**
 * The app's Parcelable creators that R8 filed here: kind 9 reads a WeatherStation, kind 10 a
 * WeatherStationData, in the order their writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class q<T>(private val kind: Byte) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = (if (kind.toInt() == 9) {
        val userName = source.readString()!!
        val cameraId = source.readString()
        val hasCameraPermission = source.readInt() != 0
        val location = source.readString()!!
        val count = source.readInt()
        val data = ArrayList<WeatherStationData>(count)
        repeat(count) { data.add(WeatherStationData.CREATOR.createFromParcel(source)) }
        WeatherStation(userName, cameraId, hasCameraPermission, location, data)
    } else {
        WeatherStationData(
            source.readFloat(), source.readString()!!,
            source.readOptionalFloat(), source.readString()!!,
            source.readOptionalFloat(), source.readString()!!,
            source.readOptionalFloat(), source.readString()!!,
            source.readOptionalFloat(), source.readString()!!,
            source.readOptionalFloat(), source.readString()!!,
            source.readOptionalFloat(), source.readString()!!,
            source.readSerializable() as ZonedDateTime
        )
    }) as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>

    /** A float written after a presence flag: 0 alone for null, 1 and the value otherwise. */
    private fun Parcel.readOptionalFloat(): Float? = if (readInt() == 0) null else readFloat()
}
