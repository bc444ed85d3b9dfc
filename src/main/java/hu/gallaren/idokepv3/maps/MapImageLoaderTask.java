package hu.gallaren.idokepv3.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import hu.gallaren.idokep.data.repository.maps.domain.AnimatedMapRegionWithBackground;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegion;
import hu.gallaren.idokep.data.repository.maps.domain.SingleImageRegion;
import hu.gallaren.idokepv3.IdokepApplication;

import java.util.TimerTask;

/**
 * Időzítőn futó task, ami maga végzi el a betöltést.
 */
public final class MapImageLoaderTask extends TimerTask {
	/**
	 * Reads owner's currentData, currentIndex and handler on every run, so a restart of owner is
	 * seen by this task.
	 */
	public final MapRefreshScheduler owner;
	public volatile boolean cancelled;
	public volatile boolean loading;
	public boolean firstRun = true;
	public final long startTime = System.currentTimeMillis();
	public int attempts = 0;
	public final int maxAttempts;

	public MapImageLoaderTask(MapRefreshScheduler owner, int maxAttempts) {
		this.owner = owner;
		this.maxAttempts = maxAttempts;
	}

	@Override
	public void run() {
		// Ha cancelled, ne csináljon semmit.
		if (cancelled) {
			this.cancel();
			return;
		}
		// Ha folyamatban van egy korábbi lekérdezés, ne indítson egy újabbat.
		if (loading) {
			return;
		}

		// Every run past the guards counts until a download succeeds, which resets the count. With
		// only failing runs, at 250 attempts and a 1000 ms period the cap is reached after about
		// 250 s; at 1000 and 200 ms, after about 200 s.
		attempts++;
		if (attempts > maxAttempts) {
			owner.settingsCache.report(new Throwable("Too much static image download 250: " + owner.currentData));
			System.exit(0);
		}

		Bitmap downloaded = null;
		int availableIndices = 1;

		if (owner.currentData instanceof AnimatedRegion) {
			AnimatedRegion currentImage = (AnimatedRegion)owner.currentData;
			availableIndices = currentImage.getUrls().size();
			// The modulo wraps the index, so 7 with 5 urls picks 2. An empty url list throws
			// ArithmeticException.
			String url = (String) currentImage.getUrls().get(owner.currentIndex % currentImage.getUrls().size());
			downloaded = org.acra.util.a.q(startTime, url);
		} else if (owner.currentData instanceof AnimatedMapRegionWithBackground) {
			// Ha háttér is kell, összefésüljük
			AnimatedMapRegionWithBackground currentImage = (AnimatedMapRegionWithBackground)owner.currentData;
			availableIndices = currentImage.getUrls().size();
			String url = (String) currentImage.getUrls().get(owner.currentIndex % currentImage.getUrls().size());

			Bitmap overlay = org.acra.util.a.q(startTime, url);

			// Háttér térkép lekérése (resource-ból)
			if (overlay != null) {
				if (owner.currentData instanceof AnimatedMapRegionWithBackground) {
					int bgResId = ((AnimatedMapRegionWithBackground)owner.currentData).getBackgroundImage();
					Bitmap background = BitmapFactory.decodeResource(IdokepApplication.instance.getResources(), bgResId);

					// Új bitmap a háttér méretével
					Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.RGB_565);
					Canvas canvas = new Canvas(result);

					// Háttér + overlay
					canvas.drawBitmap(background, 0, 0, null);
					canvas.drawBitmap(overlay, null, new Rect(0, 0, background.getWidth(), background.getHeight()), new Paint());
					downloaded = result;
				}
			}
		} else {
			// Any MapItem other than the two animated kinds must be a SingleImageRegion, or this
			// cast throws.
			final SingleImageRegion currentImage = (SingleImageRegion)owner.currentData;
			availableIndices = 1;
			downloaded = org.acra.util.a.r(currentImage.getUrl());
		}
		if (downloaded != null) {
			attempts = 0;
		}
		/*
		 * Az eredményt a handleren keresztül a főszálra küldjük.
		 */
		synchronized (MapRefreshScheduler.class) {
			// A null bitmap is posted when a download fails. The lock is the one start holds, so
			// the handler is not swapped while posting.
			owner.handler.post(new MapFrameUpdate(this, downloaded, availableIndices));
		}
	}


}
