/*
 * Contract for a source of map images. It exposes the current image, its drawable overlay, frame
 * position and delay, and it is controlled by pause, resume and reset.
 */
package hu.gallaren.idokepv3.maps;

import android.net.Uri;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;

public interface MapImageSource {
	Uri getImageUri();
	MapCanvasDrawable getOverlay();
	void reset();
	void resume();
	void setListener(MapCallback callback);
	int getFrameIndex();
	NetworkSpeed getSpeedInfo();
	long getDelayMillis();
	void pause();
}
