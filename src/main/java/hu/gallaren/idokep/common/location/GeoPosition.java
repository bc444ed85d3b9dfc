/*
 * Gson-mapped latitude and longitude pair, defaulting to 0,0, with a validity check and a readable
 * toString.
 */
package hu.gallaren.idokep.common.location;

import com.google.gson.annotations.SerializedName;

public class GeoPosition {
    @SerializedName("latitude")
    private float mLatitude = 0.0f;
    @SerializedName("longitude")
    private float mLongitude = 0.0f;

    public GeoPosition() {
    }

    public GeoPosition(float latit, float longit) {
        this.mLatitude = latit;
        this.mLongitude = longit;
    }

    public float getLatitude() {
        return this.mLatitude;
    }

    public float getLongitude() {
        return this.mLongitude;
    }

    public boolean isValidDomain() {
        // Casting truncates toward zero, so (0.7, -0.4) counts as invalid while (1.2, 0.0) is
        // valid; the check fails only when both parts truncate to zero.
        return (((int) this.mLatitude) == 0 && ((int) this.mLongitude) == 0) ? false : true;
    }

    @Override
    public String toString() {
        return "GeoPosition{mLatitude=" + this.mLatitude + ", mLongitude=" + this.mLongitude + '}';
    }
}
