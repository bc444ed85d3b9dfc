/*
 * Holds a chosen place as float coordinates, a city name and its source, and is Serializable.
 */
package hu.gallaren.idokep.common.location

import java.io.Serializable

data class IdokepLocation(
    val mLatitude: Float,
    val mLongitude: Float,
    val mCityName: String,
    val mSource: LocationSource,
) : Serializable {

    fun getLatitude(): Float = mLatitude
    fun getLongitude(): Float = mLongitude
    fun getCityName(): String = mCityName
    fun getSource(): LocationSource = mSource

    /**
     * Returns only the city name, replacing the data class's generated field listing.
     */
    override fun toString(): String {
        return mCityName
    }

}
