package hu.gallaren.idokepv3.maps.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.event.AnimationTickEvent;
import hu.gallaren.idokepv3.maps.BitmapCache;
import hu.gallaren.idokepv3.maps.MapCanvasDrawable;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

import java.util.ArrayList;

/**
 * Overlay drawing the sky images on the map.
 *
 * @see MapCanvasDrawable
 */
public final class SkyImageOverlay implements MapCanvasDrawable
{

	/**
	 * Actual animation frame.
	 */
	public int frame;

	/**
	 * Scale of overlay. Initialized to non-changing value to have a noticeable change at the first time.
	 */
	public float scale = 1;

	/**
	 * Maximum scale of map view.
	 */
	public float maxScale = -1;

	/**
	 * Density value of the display the application run.
	 */
	public final float density;

	/**
	 * Cached bitmaps for cloud images.
	 */
	public final BitmapCache skyCache;

	/**
	 * Overlay's elements.
	 */
	public ArrayList<SkyImageMarker> items;

	/**
	 * Reference time of the bounce animation.
	 */
	public long animationStart;

	/**
	 * Overlay's elements distances (from each other) in absolute value.
	 * It is a square integer matrix. The dimensions are table[x][y].
	 * It means the distances between element [x] and element [y].
	 * The distance of the same items will be 0. So the main diagonal is 0.
	 * The right-top (or left-down) matrix is the same as the mirrored of each other.
	 */
	public int distances[][];

	/**
	 * Sky image overlay legend.
	 */
	public final LocationOverlay legend;

	/**
	 * Paint element to draw sky code images.
	 */
	public final Paint bitmapPaint;

	/**
	 * Paint element to draw own sky images pulsing.
	 */
	public final Paint pulsePaint;

	/**
	 * Distance between click point and the time label.
	 */
	public final int clickOffset;

	/**
	 * Length of the bounce animation.
	 */
	public final float bounceLength;

	/**
	 * Bitmap of rainbow image.
	 */
	public Bitmap rainbowBitmap;

	/**
	 * Temporary element needs to store pixel coordinates of sky images.
	 */
	public final PointF tmpPoint = new PointF();

	/**
	 * Constructs an instance.
	 */
	public SkyImageOverlay(GeoPosition northWest, GeoPosition southEast)
	{
		// create legend and register bus
		legend = new LocationOverlay(new Point(2800, 2000),
				northWest, southEast);
		// Registered on the bus so onAnimationTickEvent keeps advancing frame.
		IdokepApplication.getEventBus().register(this);

		// get density and bitmap cache
		density = androidx.versionedparcelable.a.n(IdokepApplication.instance);
		skyCache = BitmapCache.getInstance();

		// create elements to draw images
		bitmapPaint = new Paint();
		pulsePaint = new Paint();
		// Half-transparent white ring; pulseRadius overwrites the alpha on every draw.
		pulsePaint.setColor(Color.WHITE);
		pulsePaint.setStyle(Paint.Style.STROKE);
		pulsePaint.setStrokeWidth(10);
		pulsePaint.setAntiAlias(true);
		pulsePaint.setAlpha(128);

		// save some dimensions
		clickOffset = IdokepApplication.instance.getResources().getDimensionPixelOffset(Dimens.time_map_click_offset);
		bounceLength = IdokepApplication.instance.getResources().getDimension(Dimens.bounce_animation_length);
	}

	@Override
	public int getTitleRes()
	{
		return StringResources.map_legend_sky;
	}

	@Override
	public void draw(Canvas canvas, IdokepSubsamplingScaleImageView imageView)
	{
		// Class-wide lock, so draw and removeById on any instance exclude each other and items or
		// distances never change in the middle of a frame.
		synchronized (SkyImageOverlay.class)
		{
			Bitmap actual;
			if (items == null)
			{
				return;
			}

			// check zoom level and visibility of elements
			float actualScale = imageView.getScale();
			float actualMaxScale = imageView.getMaxScale();
			// Visibility is recomputed only when the zoom moves by more than 0.1, not on every
			// frame.
			if (Math.abs(scale - actualScale) > 0.1f)
			{
				scale = actualScale;
				maxScale = actualMaxScale;
				updateVisibility(scale, density);
			}

			// draw the elements
			for (SkyImageMarker marker : items)
			{
				if (!marker.visible)
				{
					continue;
				}

				// Rainbow events skip the sky-code cache, fade, bounce and pulse. One bitmap is
				// decoded on first use and reused for every rainbow marker.
				if (marker.event.getCloudType() != null && marker.event.getCloudType().contains("RBW"))
				{
					// it is the rainbow image
					if (rainbowBitmap == null)
					{
						rainbowBitmap =
								BitmapFactory.decodeResource(
										IdokepApplication.instance.getResources(),
										DrawableResources.ic_rainbow);
					}
					imageView.sourceToViewCoord(marker.position.x, marker.position.y, tmpPoint);
					canvas.drawBitmap(
							rainbowBitmap,
							tmpPoint.x - ((float) rainbowBitmap.getWidth() / 2),
							tmpPoint.y - ((float) rainbowBitmap.getHeight() / 2),
							bitmapPaint);
					continue;
				}

				// Until 5 s have passed since animationStart, markers draw fully opaque and
				// without bounce.
				long animationTemp = System.currentTimeMillis() - animationStart;
				boolean animationFormer5s = animationTemp > 5000L;

				int createdThisTime
						= (int) (System.currentTimeMillis() - marker.visibleSince);
				long pt
						= System.currentTimeMillis() - marker.bounceStartTime;

				int alpha = 255;
				// Fade-in over about half a second: 0 ms gives alpha 0, 300 ms gives 150, and 510
				// ms or later gives 255.
				if (createdThisTime < 510)
				{
					alpha = createdThisTime / 2;
				}

				// canvas.save here and canvas.restore below use the same condition
				// (cloudBackground), so they always pair up.
				if (pt < 1000 && animationFormer5s)
				{
					canvas.save();

					// piecewise parabolic bounce curve
					float x = pt / 1000.0f * 1.1226f;
					// x runs from 0 to about 1.12 over one second. Each parabola meets the next at
					// y = 1 (0.3535² × 8 ≈ 1). Their lows are 0, 0.7, 0.9 and 0.95, which gives
					// three shrinking hops that end at rest.
					float y;
					if (x < 0.3535f)
					{
						y = x * x * 8.0f;
					} else if (x < 0.7408f)
					{
						x -= 0.54719f;
						y = x * x * 8.0f + 0.7f;
					} else if (x < 0.9644f)
					{
						x -= 0.8526f;
						y = x * x * 8.0f + 0.9f;
					} else
					{
						x -= 1.0435f;
						y = x * x * 8.0f + 0.95f;
					}

					// y = 0 lifts the marker by the whole bounceLength, and y = 1 leaves it in
					// place.
					canvas.translate(0, -bounceLength + (bounceLength * y));
				}

				bitmapPaint.setAlpha(animationFormer5s ? alpha : 255);
				boolean cloudBackground
						= pt < 1000 && animationFormer5s;

				// load the bitmaps of the sky code if needed
				String skyCode = marker.event.getSkyCode();
				// Bitmaps are loaded on first use. If loading still yields no bitmaps, the marker
				// is skipped rather than drawn.
				if (!skyCache.frameKeys.containsKey(skyCode))
				{
					skyCache.load(skyCode, IdokepApplication.instance);
				}
				Bitmap[] bitmaps = skyCache.frames.get(skyCode);
				if (bitmaps == null)
				{
					continue;
				}
				// frame runs 0 to 14, so every cached bitmap and offset array needs at least 15
				// entries.
				actual = bitmaps[frame];
				if (actual == null)
				{
					continue;
				}

				// draw the actual item
				imageView.sourceToViewCoord(marker.position.x, marker.position.y, tmpPoint);

				// own sky image
				if (marker.own)
				{
					// pulseRadius changes pulsePaint's alpha, so each call must come right before
					// its drawCircle. The 1500 ms offset keeps the two rings half a cycle apart.
					canvas.drawCircle(tmpPoint.x, tmpPoint.y, pulseRadius(0), pulsePaint);
					canvas.drawCircle(tmpPoint.x, tmpPoint.y, pulseRadius(1500), pulsePaint);
				}

				// background icons
				if (marker.special && skyCache.getOffsets(marker) != null)
				{
					// Drawn before the sky image so it sits beneath it, placed at the image's
					// top-left corner plus iconOffset.
					canvas.drawBitmap(
							skyCache.getOffsets(marker)[frame],
							tmpPoint.x - ((float) actual.getWidth() / 2) + marker.iconOffset.x,
							tmpPoint.y - ((float) actual.getHeight() / 2) + marker.iconOffset.y,
							bitmapPaint
					);
				}

				// sky image
				canvas.drawBitmap(
						actual,
						tmpPoint.x - ((float) actual.getWidth() / 2),
						tmpPoint.y - ((float) actual.getHeight() / 2),
						bitmapPaint
				);

				// restore canvas after animation
				if (cloudBackground)
				{
					canvas.restore();
				}
			}

			// show legend
			legend.draw(canvas, imageView);
		}
	}

	/**
	 * Compute distances between the elements in absolute value.
	 */
	public void computeDistances()
	{
		// distances must already be sized to items.size(). Both halves and the zero diagonal are
		// filled; for example (0,0) and (3,4) give 5.
		for (int i = 0; i < distances.length; i++)
		{
			for (int j = 0; j < distances[i].length; j++)
			{
				SkyImageMarker t1 = items.get(i);
				SkyImageMarker t2 = items.get(j);
				int dx = Math.abs(t1.position.x - t2.position.x);
				int dy = Math.abs(t1.position.y - t2.position.y);
				distances[i][j] = Math.round((float) Math.sqrt(dy * dy + dx * dx) * 1.0f);
			}
		}
	}

	/**
	 * Get actual pulsation radius for two pulsating backgrounds behind own sky image.
	 *
	 * @param offset for the pulsing offset between two items
	 * @return The actual background radius
	 */
	public int pulseRadius(int offset)
	{
		// ratio goes from 0 to 1 every 3000 ms. At 1500 ms it is 0.5, which gives radius 60 and
		// alpha 64.
		double ratio = (int) ((System.currentTimeMillis() + offset) % 3000.0) / 3000.0;
		pulsePaint.setAlpha(128 - (int) (128 * ratio));
		return (int) (120 * ratio);
	}

	/**
	 * Removes the item with the given id.
	 *
	 * @param id          of the item
	 * @param recalculate option, it recalculates the distance matrix and the visibility of elements if true
	 */
	public void removeById(long id, boolean recalculate)
	{
		synchronized (SkyImageOverlay.class)
		{
			if (items == null)
			{
				return;
			}
			// Only the first item with the id is removed, and the break stops the loop right after
			// the removal.
			for (int i = 0; i < items.size(); i++)
			{
				if (items.get(i).event.getId() != id)
				{
					continue;
				}
				items.remove(i);

				// Without recalculate, distances keeps the old size and indices, so it has to be
				// rebuilt before the next visibility pass.
				if (recalculate)
				{
					distances = new int[items.size()][items.size()];
					computeDistances();
					updateVisibility(scale, density);
				}
				break;
			}
		}
	}

	/**
	 * Show or hide elements by visibility, that to not overlap each other on the map.
	 * Ownership check first when two sky images are too close to each other.
	 *
	 * @param scale   on the map view
	 * @param density along the screen size
	 */
	public void updateVisibility(float scale, float density)
	{
		if (distances == null)
		{
			return;
		}

		// restore elements
		for (int i = 0; i < distances.length; i++)
		{
			// Every item is shown again first. visibleSince is reset only for items that were
			// hidden, so only their fade-in restarts.
			if (!items.get(i).visible)
			{
				items.get(i).visible = true;
				items.get(i).visibleSince = System.currentTimeMillis();
			}
		}

		if (Math.abs(maxScale - scale) < 0.1)
		{
			// we are at maximum zoom level so users have chance to see every skies
			return;
		}

		// Pairs are checked in index order and a hidden item takes no further part, so earlier
		// items win.
		for (int i = 0; i < distances.length; i++)
		{
			for (int j = i + 1; j < distances[i].length; j++)
			{
				// only the visible elements
				if (!items.get(i).visible || !items.get(j).visible)
				{
					continue;
				}

				// minimum part of screen width for distance evaluating
				float distanceGap = density / 3;
				// For example, density 3 and scale 2 give a gap of 50 pixels; zooming in shrinks
				// the gap.
				distanceGap = distanceGap * 100;
				distanceGap = distanceGap / scale;

				// calculated distance is less than our minimum?
				if (distances[i][j] < distanceGap)
				{
					// An own marker is kept over another user's. If both or neither are own, the
					// later one is hidden.
					if (items.get(j).own && !items.get(i).own)
					{
						// hide the first if it is not my sky
						items.get(i).visible = false;
					} else
					{
						// another case, hide the second
						items.get(j).visible = false;
					}
				}
			}
		}
	}

	/**
	 * Bus handler method when animation data received.
	 * It steps to the next animation frame, cycling through 15 frames.
	 *
	 * @param event from the bus
	 */
	@com.squareup.otto.Subscribe
	public void onAnimationTickEvent(AnimationTickEvent event)
	{
		// Wraps from 14 back to 0, which ties the length of the cached bitmap arrays to 15.
		frame = (frame + 1) % 15;
	}
}
