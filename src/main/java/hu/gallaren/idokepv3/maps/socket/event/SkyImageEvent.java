/*
 * A sky image report that Gson fills from socket JSON, with each field mapped from its server key
 * through @SerializedName. All getters return the raw fields, except two: getTip trims the tip
 * text, and isValidDomain checks only whether an icon code is present.
 */
package hu.gallaren.idokepv3.maps.socket.event;

import com.google.gson.annotations.SerializedName;

public class SkyImageEvent
{

	@SerializedName("felhofajta")
	private String mCloudType;
	@SerializedName("id")
	private long   mId;
	@SerializedName("image")
	private String mImage;
	@SerializedName("eszaki")
	private float  mLat;
	@SerializedName("keleti")
	private float  mLng;
	@SerializedName("ikon")
	private String mSkyCode;
	@SerializedName("time")
	private long   mTime;
	@SerializedName("tip")
	private String mTip;
	@SerializedName("user")
	private String mUser;
	@SerializedName("video")
	private String mVideo;

	public String getCloudType()
	{
		return mCloudType;
	}

	public long getId()
	{
		return mId;
	}

	public String getImage()
	{
		return mImage;
	}

	public float getLat()
	{
		return mLat;
	}

	public float getLng()
	{
		return mLng;
	}

	public String getSkyCode()
	{
		return mSkyCode;
	}

	public long getTime()
	{
		return mTime;
	}

	public String getTip()
	{
		// Keeps only the first comma separated part, after a "<br>" if there is one
		if(mTip != null && mTip.contains(","))
		{
			if(!mTip.contains("<br>")) return mTip.split(",")[0];
			// For example, "a<br>b,c" gives "b" and "x,y" gives "x". A tip like "a,b<br>" splits
			// into one part, because split drops trailing empty strings, so the whole tip is
			// returned unchanged.
			if(mTip.split("<br>").length > 1)
				return mTip.split("<br>")[1].split(",")[0];
		}
		return mTip;
	}

	public String getUser()
	{
		return mUser;
	}

	public String getVideo()
	{
		return mVideo;
	}

	/**
	 * Validity rests only on the "ikon" key being present; the other fields may still be unset.
	 */
	public boolean isValidDomain()
	{
		return mSkyCode != null;
	}
}
