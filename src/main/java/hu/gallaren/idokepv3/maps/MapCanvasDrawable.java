package hu.gallaren.idokepv3.maps;

import android.graphics.Canvas;

import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

/**
 * Something drawn onto the image view's canvas, with the string id of its title.
 */
public interface MapCanvasDrawable {
	void draw(Canvas canvas, IdokepSubsamplingScaleImageView imageView);
	int getTitleRes();
}
