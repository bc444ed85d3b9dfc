/*
 * MapImageSource that can also draw at a given point on the image view and clear its overlay.
 */
package hu.gallaren.idokepv3.maps;

import android.graphics.PointF;

import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

public interface TemperatureMapOverlay extends MapImageSource {
	void drawAt(PointF point, IdokepSubsamplingScaleImageView imageView);
	void clearOverlay();
}
