/*
 * Process-wide scheduler that loads map images with a MapImageLoaderTask on a java.util.Timer.
 * start replaces any running task and records the map item, fragment and frame index. The task
 * reads these fields and posts its results through the Handler created in start.
 */
package hu.gallaren.idokepv3.maps;

import android.os.Handler;

import hu.gallaren.idokep.data.repository.maps.domain.AnimatedMapRegionWithBackground;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegion;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegionTime;
import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.utils.ErrorReporter;

import java.util.ArrayList;
import java.util.Timer;

/*
* Singleton osztály, ami a térkép képét adott intervallumban frissíti.
* Magát a letöltést a MapImageLoaderTask végzi.
*/
public final class MapRefreshScheduler {
	/**
	 * Volatile, so the double-checked locking in getInstance publishes a fully constructed object.
	 */
	public volatile static MapRefreshScheduler instance;
	public MapImageLoaderTask currentTask;
	public Handler handler;
	public MapsFragment fragment;
	public Timer timer;
	public MapItem currentData;
	public int currentIndex;
	public long startedAt;
	public final ErrorReporter settingsCache;

	public MapRefreshScheduler() {
		((ApplicationComponentImpl2) (MapExtension) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance,
				MapExtension.class)).getClass();
		settingsCache = new ErrorReporter();
	}

	/**
	 * Checks without locking first, then again under the class lock, so concurrent first calls
	 * create only one instance.
	 */
	public static MapRefreshScheduler getInstance() {
		if (instance == null) {
			synchronized (MapRefreshScheduler.class) {
				if (instance == null) {
					instance = new MapRefreshScheduler();
				}
			}
		}
		return instance;
	}

	public synchronized void stopTimer() {
		if (currentTask != null) {
			// The flag is set as well, because a run that has already been dispatched checks it
			// and cancels itself.
			currentTask.cancelled = true;
			currentTask.cancel();
			currentTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	/**
	 * Must be called on a thread with a Looper, because the new Handler binds to the calling
	 * thread and the task's results are posted to it.
	 */
	public void start(final MapItem data, boolean first, MapsFragment fragment, long startedAt) {
		synchronized (MapRefreshScheduler.class) {
			stopTimer();
			handler = new Handler();
			this.fragment = fragment;
			this.currentData = data;
			this.startedAt = startedAt;
			// When first is false, currentIndex keeps its previous value, so the animation
			// continues from the same frame.
			if (first) {
				if (this.currentData instanceof AnimatedMapRegionWithBackground) {
					AnimatedMapRegionWithBackground mapRegion = (AnimatedMapRegionWithBackground)this.currentData;
					// Az első előrejelzett időpont előtti indexről indul.
					java.util.List<AnimatedRegionTime> items = mapRegion.getTimes();
					// For example, times [past, past, predicted] give index 2 and start frame 1.
					// With no predicted time, index stays -1 and the frame becomes 0. An empty
					// times list makes coerceIn throw, because its upper bound would be -1.
					int i = 0, index = -1;
					for (AnimatedRegionTime item : items) {
						if (item.isPredicted()) {
							index = i;
							break;
						}
						i++;
					}
					currentIndex = kotlin.ranges.RangesKt.coerceIn(index - 1, 0, items.size() - 1);
				} else {
					currentIndex = 0;
				}
			}
			timer = new Timer();
			// startedAt 1111 allows 1000 attempts; every other value allows 250.
			currentTask = new MapImageLoaderTask(this, startedAt == 1111 ? 1000 : 250);
			if (this.currentData instanceof AnimatedRegion || this.currentData instanceof AnimatedMapRegionWithBackground) {
					// Animated items run immediately and then repeat with a fixed delay: 200 ms
					// when startedAt is 1111, 1000 ms otherwise.
					timer.schedule(currentTask, 0,
						startedAt == 1111
							? 200
							: 1000
					);
			} else {
				// Any other item is loaded by a single run with no delay.
				timer.schedule(currentTask, 0);
			}
		}
	}

}
