/*
 * Shows a zoomable weather map image for the layer chosen in the host MapActivity, with the
 * current conditions from cached weather data beside it. Once the view exists, onViewCreated sends
 * a map list request with this fragment as listener; onRefreshSucceeded and onRefreshFailed keep
 * the list in mapData, pick the item whose layer matches mapTypeId and call loadWeatherData, which
 * hands that map to a WeatherDataLoader also given this fragment. startLoading then either
 * schedules a RefreshTimerTask every second or loads one URL into touchImage through the
 * MapImageLoader. onPause stops that timer and onResume restarts it for maps with several URLs.
 */
package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.MapActivity;
import hu.gallaren.idokep2.activity.NewsReaderActivity;
import hu.gallaren.idokep2.view.TouchImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import unnamed.DataManager;
import unnamed.DataSource;
import unnamed.ImageErrorListener;
import unnamed.ImageLoadListener;
import unnamed.CacheKey;
import unnamed.MapDataListener;
import unnamed.RequestBuilder;
import unnamed.AsyncTaskRunner;
import unnamed.ProgressListener;
import unnamed.ResponseData;
import unnamed.MapLayer;
import unnamed.WeatherData;
import unnamed.MapItem;
import unnamed.MapImageLoader;
import unnamed.MapLoadListener;
import unnamed.RefreshTimerTask;
import unnamed.WeatherDataLoader;
import unnamed.ResourceUtils;

public class MapFragment extends INBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ImageLoadListener, ImageErrorListener, MapDataListener, ProgressListener, MapLoadListener {
    private MapActivity activity;
    private View progressView;
    private TouchImageView touchImage;
    private View mapLayout;
    private CheckBox locationCheckBox;
    private ImageView toggleImage;
    private ImageView weatherIcon;
    private TextView temperatureText;
    private TextView descriptionText;
    /**
     * Despite its name this holds the MapImageLoader singleton; startLoading passes it each
     * single-image load.
     */
    private MapImageLoader dataManager;
    /**
     * Null until the first map list arrives; the retry click checks it to decide between resending
     * the request and reloading.
     */
    private ResponseData mapData;
    private RefreshTimerTask timerTask;
    private SharedPreferences preferences;
    private Timer timer;
    /**
     * Null until a response handler or selectMapType finds an item on the wanted layer;
     * loadWeatherData, sendTrackingEvent and startLoading all dereference it.
     */
    private MapItem currentMap;
    /**
     * Navigation position handed to navigationAdapter2.getLayer; it stays 0 until selectMapType
     * sets it.
     */
    private int mapTypeId;
    private boolean wasPaused;
    private Animation showAnimation;
    private Animation hideAnimation;
    private DataSource dataSource;
    private EasyTracker tracker;

    /**
     * These static getters hand the fragment's private fields to code holding a fragment
     * reference; they return the live objects, so calling one before onAttach or onViewCreated
     * yields null.
     */
    public static MapItem getCurrentMap(MapFragment mapFragment) {
        return mapFragment.currentMap;
    }

    public static TouchImageView getTouchImage(MapFragment mapFragment) {
        return mapFragment.touchImage;
    }

    public static DataSource getDataSource(MapFragment mapFragment) {
        return mapFragment.dataSource;
    }

    public static MapImageLoader getDataManager(MapFragment mapFragment) {
        return mapFragment.dataManager;
    }

    public static MapActivity getMapActivity(MapFragment mapFragment) {
        return mapFragment.activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MapActivity, and any other activity throws
        // ClassCastException here. dataSource is read off the singleton loader so every later load
        // call passes the same source.
        this.activity = (MapActivity) activity;
        this.dataManager = MapImageLoader.getInstance(this.activity);
        this.dataSource = this.dataManager.dataSource;
        this.tracker = EasyTracker.getInstance(this.activity);
        // WizardFragment writes to this same preferences file; mode 0 is Context.MODE_PRIVATE.
        this.preferences = this.activity.getSharedPreferences("idokep-gallaren-prefs", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final String getTitle(Context context) {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.map_fragment, container, false);
        this.progressView = root.findViewById(R.id.MapFragmentProgressView);
        // This arrow is the retry control handled in onClick.
        root.findViewById(R.id.TimerEntryArrowBottom).setOnClickListener(this);
        this.mapLayout = root.findViewById(R.id.MapFragmentMapLayout);
        this.toggleImage = (ImageView) root.findViewById(R.id.MapFragmentToogleMapType);
        // Clicks on the toggle image go to the activity rather than to this fragment;
        // setToggleState is what swaps its arrow.
        this.toggleImage.setOnClickListener(this.activity);
        this.weatherIcon = (ImageView) root.findViewById(R.id.currentWeatherImage);
        this.temperatureText = (TextView) root.findViewById(R.id.temperatureValue);
        this.descriptionText = (TextView) root.findViewById(R.id.descriptionText);
        this.locationCheckBox = (CheckBox) root.findViewById(R.id.LocationCheckBox);
        this.locationCheckBox.setOnCheckedChangeListener(this);
        this.showAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.show_map_type);
        this.hideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.hide_map_type);
        // Only cached weather is shown; if the cache has none, the three views keep their layout
        // defaults.
        WeatherData weather = (WeatherData) DataManager.getInstance(this.activity).getData(CacheKey.WEATHER, true, new String[0]);
        // Registered here and removed in onDestroyView, so the activity holds the fragment as a
        // listener only while its view exists.
        this.activity.addListener(this);
        if (weather != null) {
            this.weatherIcon.setImageResource(ResourceUtils.getIconResId(weather.code));
            this.temperatureText.setText(weather.temperature + "°C");
            this.descriptionText.setText(ResourceUtils.getDescription(weather.code, this.activity));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // touchImage must be assigned before updateLocationCheckBox, because that method ends in
        // onCheckedChanged, which calls touchImage.setShowLocation. With currentMap still null,
        // the checkbox shows the saved preference, which defaults to true.
        this.touchImage = (TouchImageView) view.findViewById(R.id.MapFragmentTouchImage);
        this.touchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        updateLocationCheckBox();
        // This progress is hidden again by the response handlers or inside loadWeatherData.
        this.activity.showProgress();
        RequestBuilder builder = new RequestBuilder();
        builder.setListener(this);
        // Request id 101; the retry click in onClick rebuilds this same request while mapData is
        // still null.
        new AsyncTaskRunner(101, builder.request, getActivity()).execute(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is rebuilt only after a pause, only for a map with more than one URL, and only
        // if startLoading had already created one. A cancelled java.util.Timer cannot schedule
        // again, so a new Timer and task are made, first firing after 1000 ms.
        if (this.currentMap != null && this.currentMap.urls.size() > 1 && this.wasPaused) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = new Timer();
                this.timerTask = new RefreshTimerTask(this, (byte) 0);
                this.timer.schedule(this.timerTask, 1000, 1000);
            }
        }
    }

    @Override
    public void onPause() {
        // timerTask is non-null whenever timer is, since startLoading and onResume always set the
        // two together.
        if (this.timer != null) {
            this.timerTask.cancel();
            this.timer.cancel();
            this.touchImage.setFitImage(true);
        }
        // Lets onResume restart the timer.
        this.wasPaused = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (this.activity != null) {
            this.activity.hideProgress();
            this.activity.removeListener(this);
        }
        super.onDestroyView();
    }

    public final void reload() {
        // loadWeatherData dereferences currentMap, so reload does nothing until a map is chosen;
        // it keeps the cache (skipCache false) and logs the tracking action used for showDialog
        // false.
        if (this.currentMap != null) {
            loadWeatherData(false, false);
        }
    }

    /**
     * onCheckedChanged is called directly because setChecked notifies listeners only when the
     * state actually changes, and touchImage must receive the value either way.
     */
    private void updateLocationCheckBox() {
        // On the radar layer the location checkbox is hidden and unchecked.
        boolean showLocation = false;
        boolean checked = this.preferences.getBoolean("show-location", true);
        if (this.currentMap == null || this.currentMap.layer != MapLayer.RADAR) {
            showLocation = checked;
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.locationCheckBox.setVisibility(0);
            this.locationCheckBox.setTag(Boolean.valueOf(true));
        } else {
            this.locationCheckBox.setVisibility(8);
            this.locationCheckBox.setTag(Boolean.valueOf(false));
        }
        this.locationCheckBox.setChecked(showLocation);
        onCheckedChanged(this.locationCheckBox, showLocation);
    }

    /**
     * Requires a non-null currentMap. It stops any refresh timer, logs the analytics event, shows
     * the update dialog at "0%" with the cached weather and starts a WeatherDataLoader whose first
     * flag is true only for a single-URL map with a non-empty url field. For example, one URL with
     * an empty url field gives false, three URLs give false, and a map with no URLs starts no
     * loader.
     */
    private void loadWeatherData(boolean showDialog, boolean skipCache) {
        if (this.timer != null) {
            this.timerTask.cancel();
            this.timer.cancel();
            // purge drops the cancelled tasks from the timer's queue.
            this.timer.purge();
            this.touchImage.setFitImage(true);
        }
        sendTrackingEvent(showDialog);
        this.activity.showProgress();
        // Shows touchImage and hides progressView before the new load begins.
        setLoadingVisible(false);
        this.touchImage.setFitImage(true);
        this.activity.hideProgress();
        WeatherData weatherData = (WeatherData) DataManager.getInstance(this.activity).getData(CacheKey.WEATHER, true, new String[0]);
        this.activity.showUpdateDialog("0%", weatherData);
        if (this.currentMap.urls.size() == 1) {
            if (TextUtils.isEmpty(this.currentMap.url)) {
                new WeatherDataLoader(false, skipCache, getActivity(), this, this).load(this.currentMap);
            } else {
                new WeatherDataLoader(true, skipCache, getActivity(), this, this).load(this.currentMap);
            }
        } else if (this.currentMap.urls.size() > 1) {
            new WeatherDataLoader(false, skipCache, getActivity(), this, this).load(this.currentMap);
        }
    }

    /**
     * Always returns true. Without a map list yet, only the id is stored, and the response
     * handlers later pick the map by it. mapTypeId changes only if a map of that layer exists, but
     * a cache-skipping reload of any chosen map runs either way.
     */
    public final boolean selectMapType(int mapType) {
        if (this.mapData != null) {
            ArrayList<MapItem> maps = this.mapData.items;
            // The first item on the matching layer wins, and its checkbox state is refreshed
            // before mapTypeId changes.
            MapLayer layer = this.activity.navigationAdapter2.getLayer(mapType);
            Iterator it = maps.iterator();
            while (it.hasNext()) {
                MapItem mapItem = (MapItem) it.next();
                if (mapItem.layer == layer) {
                    this.currentMap = mapItem;
                    updateLocationCheckBox();
                    this.mapTypeId = mapType;
                    break;
                }
            }
            if (this.currentMap != null) {
                loadWeatherData(false, true);
            }
        } else {
            this.mapTypeId = mapType;
        }
        return true;
    }

    /**
     * true shows progressView and removes touchImage with GONE; false does the reverse, so exactly
     * one of the two is on screen.
     */
    private void setLoadingVisible(boolean visible) {
        int i;
        this.touchImage.setVisibility(visible ? 8 : 0);
        View view = this.progressView;
        if (visible) {
            i = 0;
        } else {
            i = 8;
        }
        view.setVisibility(i);
    }

    @Override
    public final void onRefreshFailed(Object result) {
        this.activity.hideProgress();
        if (result != null) {
            MapLayer layer = this.activity.navigationAdapter2.getLayer(this.mapTypeId);
            this.mapData = (ResponseData) result;
            for (int i = 0; i < this.mapData.items.size(); i++) {
                MapItem mapItem = (MapItem) this.mapData.items.get(i);
                if (mapItem.layer == layer) {
                    this.currentMap = mapItem;
                    this.touchImage.setFitImage(true);
                    loadWeatherData(true, true);
                    return;
                }
            }
            return;
        }
        setLoadingVisible(true);
    }

    @Override
    public final void onRefreshSucceeded(Object result) {
        MapLayer layer = this.activity.navigationAdapter2.getLayer(this.mapTypeId);
        this.mapData = (ResponseData) result;
        for (int i = 0; i < this.mapData.items.size(); i++) {
            MapItem mapItem = (MapItem) this.mapData.items.get(i);
            if (mapItem.layer == layer) {
                this.currentMap = mapItem;
                this.touchImage.setFitImage(true);
                loadWeatherData(true, true);
                return;
            }
        }
        this.activity.hideProgress();
    }

    @Override
    public final void onProgressChanged(String jobId, View parent, int current, int max) {
        // Float division gives the fraction, e.g. 3 of 4 gives 0.75; a max of 0 yields Infinity or
        // NaN rather than an exception.
        this.activity.setProgress2(((float) current) / ((float) max), true);
    }

    @Override
    public final void onImageLoaded(View imageView, Bitmap loadedImage) {
        this.activity.dismissDialogs();
    }

    @Override
    public final void onImageError(View imageView) {
        // On an image error, progressView replaces the map and the activity's dialogs are closed.
        setLoadingVisible(true);
        this.activity.dismissDialogs();
    }

    /**
     * The action string depends on swipe, which is true when called from the response handlers and
     * false when called from reload and selectMapType. The label is the current layer's string
     * resource, so currentMap must be set.
     */
    private void sendTrackingEvent(boolean swipe) {
        this.tracker.send(MapBuilder.createEvent("Térkép", this.activity.getString(this.currentMap.layer.labelResId),
                swipe ? "Első" : "Kiválasztott", 0L).build());
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void setToggleState(boolean show, boolean animate) {
        if (show) {
            this.mapLayout.setVisibility(0);
            this.toggleImage.setImageResource(R.drawable.arrow_down_3);
            if (animate) {
                this.mapLayout.startAnimation(this.showAnimation);
            }
        } else {
            this.mapLayout.setVisibility(4);
            this.toggleImage.setImageResource(R.drawable.arrow_up_3);
            if (animate) {
                this.mapLayout.startAnimation(this.hideAnimation);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The arrow retries: with no map list yet it repeats the request from onViewCreated,
        // otherwise it reloads the current map from cache. weatherArrow opens the news reader with
        // the view's tag, which must be a String.
        switch (view.getId()) {
            case R.id.TimerEntryArrowBottom:
                setLoadingVisible(false);
                if (this.mapData == null) {
                    this.activity.showProgress();
                    RequestBuilder builder = new RequestBuilder();
                    builder.setListener(this);
                    new AsyncTaskRunner(101, builder.request, getActivity()).execute(true, false);
                    return;
                }
                reload();
                return;
            case R.id.weatherArrow:
                this.startActivity(NewsReaderActivity.createIntent(this.activity, (String) view.getTag()));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a checkbox tagged Boolean true saves its state, so the forced unchecking on the
        // radar layer never overwrites the stored preference; touchImage follows every change.
        if (buttonView.getTag() != null && (Boolean) buttonView.getTag()) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean("show-location", isChecked);
            editor.commit();
        }
        this.touchImage.setShowLocation(isChecked);
    }

    @Override
    public final void startLoading(boolean auto) {
        this.activity.hideProgress();
        if (auto) {
            if (this.timer != null) {
                this.timerTask.cancel();
                this.timer.cancel();
            }
            this.timer = new Timer();
            this.timerTask = new RefreshTimerTask(this, (byte) 0);
            this.timer.schedule(this.timerTask, 400, 1000);
            return;
        }
        if (TextUtils.isEmpty(this.currentMap.url)) {
            this.dataManager.load((String) this.currentMap.urls.get(0), this.touchImage, this.dataSource, this);
        } else {
            this.dataManager.load(this.currentMap.url, this.touchImage, this.dataSource, this);
        }
    }

    @Override
    public final void onLoadFailed() {
        // A failed load shows progressView in place of the map.
        this.activity.hideProgress();
        setLoadingVisible(true);
    }
}
