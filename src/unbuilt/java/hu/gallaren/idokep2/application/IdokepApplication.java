/*
 * Sets up process-wide state when the app starts. It preloads AsyncTask and installs an
 * AppEnvironment. It then initializes the shared ImageLoader and builds two static DisplayOptions
 * sets that differ only in their placeholder drawable. Next it replays the last cached weather
 * data, records the singleton and starts UpdaterService to check for an update. The static getters
 * return null until onCreate has reached their assignments.
 */
package hu.gallaren.idokep2.application;

import android.app.Application;
import android.content.Intent;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.service.UpdaterService;

import java.io.File;

import unnamed.DiskCache;
import unnamed.MemoryCache;
import unnamed.DisplayOptions;
import unnamed.DisplayOptionsBuilder;
import unnamed.ImageLoader;
import unnamed.LoaderConfiguration;
import unnamed.LoaderConfigurationBuilder;
import unnamed.AppEnvironment;
import unnamed.EnvironmentHolder;
import unnamed.CacheKey;
import unnamed.DataManager;
import unnamed.WeatherData;
import unnamed.WeatherDataHandler;

/**
 * Main application class.
 */
public class IdokepApplication extends Application {

	// singleton instance
	private static IdokepApplication instance;

	private static DisplayOptions mainOptions;
	private static DisplayOptions secondaryOptions;

	@Override
	public void onCreate() {
		super.onCreate();

		// Make sure AsyncTask is loaded
		try {
			// Loading AsyncTask here ties its internal handler to the main thread before any
			// background thread can load it first; a missing class is silently ignored.
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException e) {
			//Ignore
		}

		// Initialize ImageLoader with configuration.
		File cacheDir = getExternalCacheDir();
		EnvironmentHolder.set(new AppEnvironment(this));
		LoaderConfiguration config;
		// getExternalCacheDir returns null when external storage is unavailable, so this branch
		// configures memory caching only; 2 * 1024 * 1024 is 2,097,152 bytes in both branches.
		if (cacheDir == null) {
			config = new LoaderConfigurationBuilder(this)
					.threadPriority(Thread.MIN_PRIORITY)
					.memoryCache(new MemoryCache(2 * 1024 * 1024))
					.memoryCacheSize(2 * 1024 * 1024)
					.build()
			;
		} else {
			// With a cache directory, images also go to a disk cache limited to 20 files.
			config = new LoaderConfigurationBuilder(this)
					.threadPriority(Thread.MIN_PRIORITY)
					.memoryCache(new MemoryCache(2 * 1024 * 1024))
					.memoryCacheSize(2 * 1024 * 1024)
					.diskCache(new DiskCache(cacheDir))
					.diskCacheFileCount(20)
					.build()
			;
		}
		// The loader must be initialized before any display call uses mainOptions or
		// secondaryOptions.
		ImageLoader.getInstance().init(config);

		// Initialize main options
		DisplayOptionsBuilder optionsBuilder = new DisplayOptionsBuilder();
		// Empty URI, failure and loading all show the same drawable, so the user never sees a
		// blank slot.
		optionsBuilder.emptyUriImageRes = R.drawable.ic_screen_background;
		optionsBuilder.failImageRes = R.drawable.ic_screen_background;
		optionsBuilder.loadingImageRes = R.drawable.ic_screen_background;
		optionsBuilder.delay = 0;
		optionsBuilder.cacheInMemory = true;
		optionsBuilder.cacheOnDisk = true;
		mainOptions = optionsBuilder.build();

		// Initialize secondary options
		optionsBuilder = new DisplayOptionsBuilder();
		optionsBuilder.emptyUriImageRes = R.drawable.tendencia_graph;
		optionsBuilder.failImageRes = R.drawable.tendencia_graph;
		optionsBuilder.loadingImageRes = R.drawable.tendencia_graph;
		optionsBuilder.delay = 0;
		optionsBuilder.cacheInMemory = true;
		optionsBuilder.cacheOnDisk = true;
		secondaryOptions = optionsBuilder.build();

		// Apply the last saved weather data
		WeatherData last = (WeatherData) DataManager.getInstance(this).get(CacheKey.CURRENT_WEATHER, true);
		if (last != null) {
			WeatherDataHandler.handle(last, this, false);
		}

		// Assigned only after all setup above, so getInstance returns null during the earlier
		// steps.
		instance = this;

		// Start service to check for update
		Intent intent = UpdaterService.createUpdateIntent(this, false);
		startService(intent);
	}

	/**
	 * Getter for the singleton instance.
	 * @return singleton instance
	 */
	public static IdokepApplication getInstance() {
		return instance;
	}

	/**
	 * Shared display options.
	 * @return main options
	 */
	public static DisplayOptions getMainOptions() {
		return mainOptions;
	}

	/**
	 * Shared display options.
	 * @return secondary options
	 */
	public static DisplayOptions getSecondaryOptions() {
		return secondaryOptions;
	}
}
