/*
 * Hosts the weather map screen, switching map layers from an action bar drop-down over a pager of
 * map fragments. The starting layer comes from the "selected_map" intent extra. On API levels
 * above 8 the pager holds three pages (basic map, placeholder, extra map), and SKY and TEMPERATURE
 * are turned into their extra variants. Older devices get only the basic map page. A drop-down
 * choice goes either to the extra map fragment on page 2 or to the basic map fragment on page 0,
 * and may first detour through an ad screen. Registered MapDataListener objects share one toggle
 * state, which the toggle button flips for all of them at once.
 */
package hu.gallaren.idokep2.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.SpinnerAdapter;

import hu.idokep.idokep.R;
import hu.gallaren.idokep2.fragment.ExtraMapFragment;
import hu.gallaren.idokep2.fragment.MapFragment;
import hu.gallaren.idokep2.fragment.MapPlaceHolderFragment;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.DeviceUtils;
import unnamed.LoadingDialog;
import unnamed.MapDataListener;
import unnamed.MapLayer;
import unnamed.MapNavigationAdapter;

public class MapActivity extends INBaseActivity implements ActionBar.OnNavigationListener, View.OnClickListener {

	/**
	 * Layer used by the one-argument createIntent and whenever createIntent is given a null map.
	 */
	private static final MapLayer defaultMap = MapLayer.SKY;

	/**
	 * Drop-down adapter whose last position is the close item, as onNavigationItemSelected treats
	 * it.
	 */
	public MapNavigationAdapter navigationAdapter2;
	private ExtraMapFragment extraMapFragment;
	private MapFragment mapFragment;
	private MapPlaceHolderFragment placeHolderFragment;
	/**
	 * Created only on API levels above 8, so every lifecycle method checks it for null first.
	 */
	public LoadingDialog mapLoader;

	/**
	 * Position of the current drop-down item; the reload menu item passes it back to the extra map
	 * fragment.
	 */
	private int selectedPosition;
	/**
	 * Shared toggle state; it starts true and is handed to each listener as it registers.
	 */
	private boolean allToggled = true;
	/**
	 * Registered listeners, compared by identity so that each one appears at most once.
	 */
	private ArrayList listeners;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every field below is prepared before super.onCreate, so the fragments and adapter
		// returned by createFragments and getNavigationAdapter already exist when the base
		// creation runs.
		slidingEnabled = !DeviceUtils.isTablet(this);
		listeners = new ArrayList();
		mapFragment = new MapFragment();
		MapLayer initialMap = MapLayer.SKY;
		// The extra holds a MapLayer ordinal written by createIntent: TEMPERATURE is stored as
		// TEMPERATURE.ordinal() and read back through values(). An ordinal outside the enum throws
		// ArrayIndexOutOfBoundsException. Without extras the layer stays SKY.
		if (getIntent().getExtras() != null)
			initialMap = MapLayer.values()[getIntent().getExtras().getInt(
					"selected_map")];

		// devices above API level 8 get the extra map pages, older ones fall
		// back to the basic maps
		if (Build.VERSION.SDK_INT > 8) {
			placeHolderFragment = new MapPlaceHolderFragment();
			extraMapFragment = new ExtraMapFragment();
			mapLoader = new LoadingDialog(this, extraMapFragment, MapActivity.class);

			if (initialMap == MapLayer.SKY)
				initialMap = MapLayer.SKY_EXTRA;
			else if (initialMap == MapLayer.TEMPERATURE)
				initialMap = MapLayer.TEMPERATURE_EXTRA;

		} else {
			// The reverse mapping is needed here because without the extra map fragment an extra
			// layer could not be shown.
			if (initialMap == MapLayer.SKY_EXTRA)
				initialMap = MapLayer.SKY;
			else if (initialMap == MapLayer.TEMPERATURE_EXTRA)
				initialMap = MapLayer.TEMPERATURE;
		}

		navigationAdapter2 = new MapNavigationAdapter(this);

		super.onCreate(savedInstanceState);

		// The drop-down item is found by the layer's title string, so the adapter must list
		// exactly that title.
		getSupportActionBar().setSelectedNavigationItem(
				navigationAdapter2.getPosition(getString(initialMap.titleResId)));
		selectedPosition = navigationAdapter2.getPosition(getString(initialMap
				.titleResId));

		setMenuTouchEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The loader's client is connected here and disconnected in onStop, which keeps the two
		// calls paired over the visible lifetime.
		if (mapLoader != null) {
			LoadingDialog loader = mapLoader;
			if (loader.clientStub != null)
				loader.clientStub.connect(loader.context);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapLoader != null) {
			LoadingDialog loader = mapLoader;
			// pause a running download and close its dialog
			if (loader.state == 4)
				loader.downloaderService.requestPauseDownload();
			if (loader.dialog != null && loader.dialog.isShowing())
				loader.dialog.dismiss();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mapLoader != null) {
			LoadingDialog loader = mapLoader;
			if (loader.clientStub != null)
				loader.clientStub.disconnect(loader.context);
		}
	}

	/**
	 * A duplicate is ignored. A new listener is immediately given the current state with false as
	 * second argument, whereas onClick passes true.
	 */
	public final void addListener(MapDataListener listener) {
		for (int i = 0; i < listeners.size(); i++) {
			if (listeners.get(i) == listener) {
				return;
			}
		}
		listeners.add(listener);
		listener.setToggleState(allToggled, false);
	}

	/**
	 * Removes only the first identical entry; an unregistered listener is silently ignored.
	 */
	public final void removeListener(MapDataListener listener) {
		for (int i = 0; i < listeners.size(); i++) {
			if (listeners.get(i) == listener) {
				listeners.remove(i);
				break;
			}
		}
	}

	@Override
	protected final int getMenuResId() {
		return R.menu.menu_map;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_reload:
			// Page 2 is the extra map page, so the current drop-down position is reloaded there
			// with force set to true; any other page reloads the basic map.
			if (viewPager.getCurrentItem() == 2)
				extraMapFragment.loadMapLayer(selectedPosition, true);
			else
				mapFragment.reload();
			return true;
		case R.id.menu_cognition:
			startActivity(CognitionActivity.createCognitionIntent(this));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		// Menu touch stays disabled after every page change, matching onCreate.
		setMenuTouchEnabled(false);
	}

	@Override
	protected final ArrayList createFragments() {
		ArrayList list = new ArrayList();

		list.add(mapFragment);
		// Both extra pages exist only on API levels above 8. The page order 0 basic, 1
		// placeholder, 2 extra is what the index checks elsewhere rely on.
		if (placeHolderFragment != null && extraMapFragment != null) {
			list.add(placeHolderFragment);
			list.add(extraMapFragment);
		}

		return list;
	}

	@Override
	protected final boolean hasTabs() {
		return false;
	}

	@Override
	protected final boolean isPagingEnabled() {
		return false;
	}

	@Override
	protected final SpinnerAdapter getNavigationAdapter() {
		return navigationAdapter2;
	}

	@Override
	protected final ActionBar.OnNavigationListener getNavigationCallback() {
		return this;
	}

	public static Intent createIntent(Context context) {
		return createIntent(context, defaultMap);
	}

	public static Intent createIntent(Context context, MapLayer map) {
		Intent intent = new Intent(context, MapActivity.class);
		intent.putExtra("selected_map", map == null ? defaultMap : map.ordinal());
		return intent;
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		selectedPosition = itemPosition;
		// The last adapter position is the close item, so choosing it ends the activity.
		if (itemPosition == navigationAdapter2.getCount() - 1) {
			// close item selected
			finish();
		} else {
			// The "ad_from" extra is consumed once so that no ad is shown right after one.
			// Otherwise, if AdHelper asks for an ad, a fresh intent for the chosen layer is
			// wrapped in the ad intent and this instance finishes.
			if (getIntent().hasExtra("ad_from")) {
				getIntent().removeExtra("ad_from");
			} else if (AdHelper.shouldShowAd(this)) {
				Intent intent = createIntent(this, navigationAdapter2
						.getMapLayer(itemPosition));
				startActivity(AdmobActivity.createAdIntent(this, intent));
				finish();
				return true;
			}
			// Extra layers live on page 2 and basic layers on page 0; pages switch without
			// animation. The extra layer view is reset when leaving page 2.
			if (navigationAdapter2.getMapLayer(itemPosition) == MapLayer.SKY_EXTRA
					|| navigationAdapter2.getMapLayer(itemPosition) == MapLayer.TEMPERATURE_EXTRA) {
				assert extraMapFragment != null;
				if (viewPager.getCurrentItem() != 2)
					viewPager.setCurrentItem(2, false);
				return extraMapFragment.loadMapLayer(itemPosition, false);
			} else {
				if (viewPager.getCurrentItem() != 0) {
					if (extraMapFragment.layerView != null)
						extraMapFragment.layerView.reset();
					viewPager.setCurrentItem(0, false);
				}
				return mapFragment.selectMapType(itemPosition);
			}
		}
		return true;
	}

	public static PendingIntent createPendingIntent(Context context,
			MapLayer mapLayer) {
		Intent intent = createIntent(context, mapLayer);
		// NEW_TASK lets the intent start from a non-activity context. FLAG_UPDATE_CURRENT, with
		// request code 1, refreshes the extras of a matching pending intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The state flips only when someone is listening, and then the same value goes to all
		// listeners. For example, with allToggled true and two listeners, both receive false.
		case R.id.menu_toggle_state:
			// toggle once so that every listener gets the same state
			if (!listeners.isEmpty())
				allToggled = !allToggled;
			int i = 0;
			while (i < listeners.size()) {
				((MapDataListener) listeners.get(i)).setToggleState(allToggled, true);
				i++;
			}
			break;
		default:
			break;
		}
	}
}
