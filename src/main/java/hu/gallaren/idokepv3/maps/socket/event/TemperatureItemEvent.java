/*
 * One temperature reading on the map. It is either deserialized by Gson from socket JSON or built
 * directly through the full constructor. MapLoadCallback uses the full constructor for water
 * temperatures, with a null user and the water flag set.
 */
package hu.gallaren.idokepv3.maps.socket.event;

import com.google.gson.annotations.SerializedName;

public class TemperatureItemEvent
{
	private boolean mIsWaterTemperature = false;
	@SerializedName("tav")
	private int     mDistance;
	@SerializedName("eszaki")
	private float   mLat;
	@SerializedName("keleti")
	private float   mLng;
	@SerializedName("forras")
	private String  mSource;
	@SerializedName("hom")
	private int     mTemperature;
	@SerializedName("tip")
	private String  mTip;
	@SerializedName("user")
	private String  mUser;

	public TemperatureItemEvent()
	{
		mIsWaterTemperature = false;
	}

	public TemperatureItemEvent(String tip, int temperature, String user, String source, float latitude, float longitude, int distance, boolean isWaterTemperature)
	{
		mTip = tip;
		mTemperature = temperature;
		mUser = user;
		mSource = source;
		mLat = latitude;
		mLng = longitude;
		mDistance = distance;
		mIsWaterTemperature = isWaterTemperature;
	}

	public int getDistance()
	{
		return mDistance;
	}

	public float getLat()
	{
		return mLat;
	}

	public float getLng()
	{
		return mLng;
	}

	public String getSource()
	{
		return mSource;
	}

	public int getTemperature()
	{
		return mTemperature;
	}

	public String getTip()
	{
		return mTip;
	}

	public String getUser()
	{
		return mUser;
	}

	public boolean isWaterTemperature()
	{
		return mIsWaterTemperature;
	}
}
