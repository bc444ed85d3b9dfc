/*
 * Mutable holder for a position, a sky code and name, a comment, an image, a video URI and a
 * timestamp. All of its fields are public and set directly.
 */
package hu.gallaren.idokepv3.backend.pojo;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CognitionData {

    public float mLatitude;
    public float mLongitude;

    public String skyCode;
    public String skyName;
    public String comment;
    public Bitmap image;
    public Uri videoUri;

    public long timestamp;

    @Override
    public final String toString() {
        // Prints only the position, sky code and comment. For 47.5, 19.0, "A" and a null comment
        // the result is CognitionData{, mLatitude=47.5, mLongitude=19.0, mSkyCode='A',
        // mComment='null'}.
        final StringBuilder sb = new StringBuilder("CognitionData{");
        sb.append(", mLatitude=").append(mLatitude);
        sb.append(", mLongitude=").append(mLongitude);
        sb.append(", mSkyCode='").append(skyCode).append('\'');
        sb.append(", mComment='").append(comment).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
