/*
 * Tablet home screen. One BaseTabletFragment frames a content area, and navigateTo swaps that
 * content between forecast (1), cognition (3), camera (5) and dashboard (8) fragments, handing
 * other menu numbers to the base class. selectedMenu guards against re-swapping and picks the
 * options menu in getMenuResId. The activity is also the callback for location, refresh, geo and
 * forecast results. A location or refresh request goes through the controller; a successful geo
 * result runs a TaskQueue of data tasks, and onUpdateFinished refreshes the views, restarts
 * UpdaterService and may show a new-version card toast. Cognition results are forwarded only while
 * a CognitionFragment is the content.
 */
package hu.gallaren.idokep2.activity;

import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.johnpersano.supertoasts.SuperCardToast;

import hu.idokep.idokep.R;
import hu.gallaren.idokep2.fragment.BaseTabletFragment;
import hu.gallaren.idokep2.fragment.CameraFragment;
import hu.gallaren.idokep2.fragment.CognitionFragment;
import hu.gallaren.idokep2.fragment.DashboardFragment;
import hu.gallaren.idokep2.fragment.ForecastFragment;
import hu.gallaren.idokep2.fragment.INBaseFragment;
import hu.gallaren.idokep2.service.UpdaterService;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AlertTask;
import unnamed.AsyncTaskRunner;
import unnamed.BackgroundData;
import unnamed.CacheKey;
import unnamed.CityStore;
import unnamed.CognitionListener;
import unnamed.ConditionTask;
import unnamed.DataManager;
import unnamed.DialogUtils;
import unnamed.ForecastListener;
import unnamed.ForecastTask;
import unnamed.GeoListener;
import unnamed.LocationErrorDialog;
import unnamed.LocationListener;
import unnamed.ProgressCallback;
import unnamed.RadarTask;
import unnamed.RefreshDialog;
import unnamed.RefreshListener;
import unnamed.RequestHolder;
import unnamed.SatelliteTask;
import unnamed.TaskQueue;
import unnamed.ToastAction;
import unnamed.ToastAnimation;
import unnamed.ToastButtonListener;
import unnamed.ToastColor;
import unnamed.ToastDismissListener;
import unnamed.ToastIcon;
import unnamed.ToastType;
import unnamed.UpdateCallback;
import unnamed.UpdateError;
import unnamed.Updater;
import unnamed.WeatherTask;

public class TabletDashboardActivity extends INBaseActivity implements
		CognitionListener, LocationListener, RefreshListener, GeoListener,
		ForecastListener, UpdateCallback, ProgressCallback {

	/**
	 * Options menu per content: cognition and default have menus, while forecast and camera use
	 * -1.
	 */
	private static int cognitionLayoutId = R.menu.menu_dashboard_cognition;
	private static int defaultLayoutId = R.menu.menu_default;
	private static int forecastLayoutId = -1;
	private static int cameraLayoutId = -1;

	private BaseTabletFragment baseFragment;
	private INBaseFragment currentFragment;

	/**
	 * Starts at 0, which matches none of the four cases, so the first navigation to any of them
	 * always swaps content.
	 */
	private int selectedMenu;
	/**
	 * onDismiss records a dismissal only while this is true. Both onPause and the first recorded
	 * dismissal clear it and nothing sets it again, so at most one time is stored per activity
	 * instance.
	 */
	private boolean newVersionToastEnabled = true;
	private SuperCardToast newVersionToast;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		slidingEnabled = false;

		super.onCreate(savedInstanceState);

		// Same preferences file name as NewsReaderActivity; it holds the last new-version
		// dismissal time.
		preferences = getSharedPreferences("idokep-gallaren-prefs", 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideToast();

		if (newVersionToast != null) {
			newVersionToastEnabled = false;
			newVersionToast.b();
		}
	}

	@Override
	protected final int getMenuResId() {
		int menudId;

		switch (selectedMenu) {
		case 3:
			menudId = cognitionLayoutId;
			break;
		case 1:
			menudId = forecastLayoutId;
			break;
		case 5:
			menudId = cameraLayoutId;
			break;
		default:
			menudId = defaultLayoutId;
		}

		return menudId;
	}

	@Override
	public final void reload() {
		// Needs the base fragment's view. It shows the stored city name, or a not-set message when
		// CityStore has none.
		if (baseFragment == null || baseFragment.getView() == null)
			return;

		String currentCity = CityStore.getInstance(this).getCityName();
		if (currentCity != null)
			((TextView) baseFragment.getView().findViewById(R.id.city_name))
					.setText(currentCity);
		else
			((TextView) baseFragment.getView().findViewById(R.id.city_name))
					.setText(R.string.city_not_set_message);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest extras; the "selected_tablet_menu"
		// extra must be present.
		setIntent(intent);
		navigateTo(intent.getExtras().getInt("selected_tablet_menu"));
	}

	@Override
	protected final ArrayList createFragments() {
		ArrayList list = new ArrayList();
		baseFragment = new BaseTabletFragment();
		list.add(baseFragment);
		return list;
	}

	@Override
	protected final boolean hasTabs() {
		return false;
	}

	@Override
	protected final UpdateCallback getController() {
		return this;
	}

	public static Intent createIntent(Context context, int selectedMenu) {
		Intent intent = new Intent(context, TabletDashboardActivity.class);
		intent.putExtra("selected_tablet_menu", selectedMenu);
		return intent;
	}

	@Override
	public final void navigateTo(int menu) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// The controller is created on the first navigation and otherwise re-pointed at this
		// activity.
		if (controller == null)
			initController(this);
		else
			controller.activity = this;

		switch (menu) {
		case 1:
			if (selectedMenu != 1) {
				// selectedMenu is set before showAdIfNeeded because the ad intent is built from
				// selectedMenu. For example, going from dashboard 8 to forecast, the ad intent
				// carries 1, selectedMenu is restored to 8, and no fragment is replaced.
				int previousMenu = selectedMenu;
				selectedMenu = 1;
				if (showAdIfNeeded()) {
					selectedMenu = previousMenu;
					break;
				}
				supportInvalidateOptionsMenu();
				currentFragment = new ForecastFragment();
				transaction.replace(R.id.content, currentFragment);
				transaction.commit();
				baseFragment.setSelectedMenu(1);
			}
			break;
		case 3:
			if (selectedMenu != 3) {
				selectedMenu = 3;
				supportInvalidateOptionsMenu();
				currentFragment = new CognitionFragment();
				transaction.replace(R.id.content, currentFragment);
				transaction.commit();
				baseFragment.setSelectedMenu(3);
				controller.activity = this;
			}
			break;
		case 5:
			if (selectedMenu != 5) {
				int previousMenu = selectedMenu;
				selectedMenu = 5;
				if (showAdIfNeeded()) {
					selectedMenu = previousMenu;
					break;
				}
				supportInvalidateOptionsMenu();
				currentFragment = new CameraFragment();
				transaction.replace(R.id.content, currentFragment);
				transaction.commit();
				baseFragment.setSelectedMenu(5);
			}
			break;
		case 8:
			if (selectedMenu != 8) {
				selectedMenu = 8;
				supportInvalidateOptionsMenu();
				currentFragment = new DashboardFragment();
				transaction.replace(R.id.content, currentFragment);
				transaction.commit();
				baseFragment.setSelectedMenu(8);
			}
			break;
		default:
			super.navigateTo(menu);
			break;
		}
	}

	/**
	 * Starts the ad screen wrapping an intent back to the currently set selectedMenu, and reports
	 * whether it did, so callers can skip their own switch.
	 */
	private boolean showAdIfNeeded() {
		if (AdHelper.shouldShowAd(this)) {
			startActivity(AdmobActivity.createAdIntent(this,
					createIntent(this, selectedMenu)));
			return true;
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case R.id.menu_location:
			RefreshDialog.create(this, this, true).show();
			result = true;
			break;
		case R.id.menu_refresh_cognition:
			((CognitionFragment) currentFragment).showConfirmDialog();
			result = true;
			break;
		case R.id.menu_refresh_dashboard:
			forceRefresh(this);
			result = true;
			break;
		case R.id.menu_settings:
			startActivity(SettingsActivity.createIntent(this));
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public final void refresh() {
		// Shows a progress toast first; onUpdateFinished or onLoadFailed later replaces or hides
		// it.
		showToast(getString(R.string.toast_update_message), true);
		controller.refresh();
	}

	@Override
	public final void loadLocation(String location) {
		showToast(getString(R.string.toast_update_location), true);
		controller.load(location, this, this);
	}

	@Override
	public final void onGeoResult(boolean success) {
		if (success)
			loadForecastData(Updater.getCurrentCity(this), (float[]) null);
		else
			handleLoadResult(Updater.getCurrentCity(this), null,
					UpdateError.NETWORK_ERROR);
	}

	@Override
	public final void handleLoadResult(String currentCity, float[] latLng,
			UpdateError errorCode) {
		// The cognition view reports location failures itself, skipping the toast path.
		// LOCATION_ERROR opens a dialog and returns. The other known codes map to a message, and
		// an unlisted code shows the empty message.
		if (currentFragment instanceof CognitionFragment)
			((CognitionFragment) currentFragment).showLocationError();
		else {
			hideToast();
			String message = "";
			switch (errorCode) {
			case LOCATION_ERROR:
				LocationErrorDialog.create(this).show();
				return;
			case NETWORK_ERROR:
				message = getString(R.string.toast_network_error);
				break;
			case PLAY_SERVICES_TIMEOUT:
				message = getString(R.string.no_connection_available_message);
				break;
			case PLAY_SERVICES_ERROR:
				message = getString(R.string.no_connection_available_message);
				break;
			}
			DialogUtils.show(this, 2130837859, message,
					Toast.LENGTH_LONG);
		}
	}

	@Override
	public final void loadForecastData(String city, float[] latLng) {
		// In cognition only the coordinates are passed on. Otherwise the title becomes the city
		// and seven tasks with the request codes shown run through one TaskQueue, with this
		// activity as the RequestHolder listener.
		if (currentFragment instanceof CognitionFragment) {
			((CognitionFragment) currentFragment).submitWithLocation(latLng);
		} else {
			getSupportActionBar().setTitle(city);

			ForecastTask forecastTask = new ForecastTask(city, 1001, null, this);
			ConditionTask conditionTask = new ConditionTask(1002, null, this);
			WeatherTask weatherTask = new WeatherTask(city, 1003, null, this);
			RadarTask radarTask = new RadarTask(1004, null, this);
			AlertTask alertTask = new AlertTask(1005, null, this);
			SatelliteTask satelliteTask = new SatelliteTask(1005, null, this);
			AsyncTaskRunner asyncTaskRunner = new AsyncTaskRunner(1006, null,
					this);

			RequestHolder requestHolder = new RequestHolder();
			requestHolder.setListener(this);
			TaskQueue taskQueue = new TaskQueue(1000, requestHolder.requests,
					forecastTask, conditionTask, weatherTask, radarTask,
					alertTask, satelliteTask, asyncTaskRunner);
			taskQueue.execute();
		}
	}

	@Override
	public final void onLoadFailed() {
		showToast(getString(R.string.toast_forecast_error), false);
	}

	@Override
	public final void onUpdateFinished(int source) {
		reload();

		startService(UpdaterService.createUpdateIntent(this, false));

		if (currentFragment instanceof DashboardFragment)
			((DashboardFragment) currentFragment).refreshContent();

		// The new-version toast needs three things: the latest version code in the background data
		// is above the installed one, more than INTERVAL_HALF_DAY (12 hours) has passed since the
		// stored dismissal (0 when never dismissed), and either no toast exists yet or its d()
		// returns false. For example, after a dismissal at time T, nothing shows at T plus 6
		// hours, while at T plus 13 hours it can show again.
		BackgroundData background = (BackgroundData) DataManager.getInstance(
				this).get(CacheKey.BACKGROUND, new String[0]);
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// The key spelling must match the one written in onDismiss.
			long dismissDate = preferences.getLong("last-dissmiss-version", 0L);
			if (background.latestVersionCode > packageInfo.versionCode
					&& System.currentTimeMillis() - dismissDate > AlarmManager.INTERVAL_HALF_DAY &&
					(newVersionToast == null || !newVersionToast.d())) {
				newVersionToast = new SuperCardToast(this, ToastType.INFO);
				newVersionToast.a(getString(R.string.imper_new_version2));
				newVersionToast.b(getString(R.string.new_version_title));
				newVersionToast.c(ToastColor.DEFAULT);
				newVersionToast.d(Color.WHITE);
				newVersionToast.a = ToastAnimation.FADE;
				newVersionToast.b(ToastIcon.DEFAULT);
				newVersionToast.a(Color.WHITE);
				newVersionToast.a(true);
				newVersionToast.b = true;
				newVersionToast.a(new ToastDismissListener(
						"new_version_toast", this));
				newVersionToast.a(new ToastButtonListener(
						"new_version_toast", new ToastAction(this, (byte) 0)));
				newVersionToast.a();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		hideToast();
	}

	@Override
	public final void setProgress(int source, int numerator, int denominator) {
		// Turns the counts into a fraction, e.g. 3 of 4 gives 0.75. Float division means a zero
		// denominator yields infinity or NaN rather than an exception.
		setToastProgress((float) numerator / (float) denominator);
	}

	@Override
	public final void onToastClick(View view) {
		// Opens the app's store page; without a store app the launch throws
		// ActivityNotFoundException, which is answered with an error toast.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=hu.idokep.idokep"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
			DialogUtils.show(this, 2130837859,
					R.string.toast_market_error,
					Toast.LENGTH_LONG);
		}
	}

	@Override
	public void onDismiss(View view) {
		if (newVersionToastEnabled) {
			preferences.edit()
					.putLong("last-dissmiss-version", System.currentTimeMillis())
					.commit();
			newVersionToastEnabled = false;
		}
	}

	@Override
	public final void onCognitionImage(Bitmap chosenImage, String locationStatus) {
		if (currentFragment instanceof CognitionFragment)
			((CognitionFragment) currentFragment).showPhoto(chosenImage,
					locationStatus);
	}

	@Override
	public final void refreshCognition() {
		if (currentFragment instanceof CognitionFragment)
			((CognitionFragment) currentFragment).hidePhoto();
	}
}
