/*
 * Gson-mapped place record holding a name and float coordinates under the JSON keys city, latitude
 * and longitude, with plain getters and setters.
 */
package hu.gallaren.idokep.common.location;

import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("city")
    private String mCity;
    @SerializedName("latitude")
    private float mLatitude;
    @SerializedName("longitude")
    private float mLongitude;

    public String getCity() {
        return this.mCity;
    }

    public float getLatitude() {
        return this.mLatitude;
    }

    public float getLongitude() {
        return this.mLongitude;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setLatitude(float latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.mLongitude = longitude;
    }

    /**
     * Always true, unlike GeoPosition, which rejects coordinates that both truncate to zero.
     */
    public boolean isValidDomain() {
        return true;
    }
}
