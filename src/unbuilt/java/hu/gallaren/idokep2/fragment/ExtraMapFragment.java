/*
 * Shows a detail map inside a MapActivity, beside a current-weather header and a show-location
 * checkbox. loadMapLayer either builds a satellite layer at once or starts request 1001. The
 * result of request 1001 arrives in onDataReceived, which starts a FileLoaderThread and downloads
 * 1002 (map file) and 1003 (legend file). onFileReady stores each file and opens the thread's
 * matching condition. loadExtraMap turns the two files into an ExtraMapLayer, and applyMapLayer
 * configures the ExtraMapView from whichever layer was built. Progress for all three tasks is
 * posted to the UI thread through separate update tasks.
 */
package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.MapActivity;
import hu.gallaren.idokep2.activity.NewsReaderActivity;
import hu.gallaren.idokep2.view.ExtraMapView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import unnamed.MapDataListener;
import unnamed.RequestBuilder;
import unnamed.AsyncTaskRunner;
import unnamed.ProgressListener;
import unnamed.ResultListener;
import unnamed.ResponseData;
import unnamed.MapLayer;
import unnamed.CacheKey;
import unnamed.DataManager;
import unnamed.WeatherData;
import unnamed.MapLayer2;
import unnamed.MapPoint;
import unnamed.SatelliteMapLayer;
import unnamed.ExtraMapLayer;
import unnamed.MapException;
import unnamed.MapUpdateTask1;
import unnamed.MapUpdateTask2;
import unnamed.MapUpdateTask3;
import unnamed.FileLoaderThread;
import unnamed.MapItem;
import unnamed.DialogUtils;
import unnamed.LoadingDialog;
import unnamed.MapListener;
import unnamed.DownloadTask;
import unnamed.MapCallback;
import unnamed.ResourceUtils;
import unnamed.RefreshTask;

public class ExtraMapFragment extends INBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MapDataListener, ProgressListener, ResultListener, MapListener, MapCallback {

    private Animation slideOutAnimation;
    private Animation slideInAnimation;

    // views
    private View contentView;
    /**
     * Configured field by field in applyMapLayer; the view is drawn only after its ready flag is
     * set there.
     */
    public ExtraMapView extraMapView;
    private ImageView toggleImage;
    private ImageView legendImage;
    private TextView temperatureText;
    private TextView dateText;
    private CheckBox locationCheckBox;

    private SharedPreferences preferences;

    //map
    private MapLayer2 mapLayer;
    /**
     * Remembered from the last loadMapLayer call and reused by loadExtraMap. applyMapLayer
     * receives it as keepScale, so a cached load keeps the current map offset and a fresh load
     * resets it.
     */
    private boolean useCache;
    /**
     * Filled by onFileReady for tasks 1002 and 1003 and read by loadExtraMap. Each stays null
     * until its download reports a file.
     */
    private File mapFile;
    private File legendFile;
    /**
     * Read and written only through the static accessors below.
     */
    private float zoomLevel;
    private float panOffset;

    // updates
    private LoadingDialog loadingDialog;

    /**
     * Created in onDataReceived before either download starts, because onFileReady opens its
     * conditions as soon as a file arrives.
     */
    private FileLoaderThread fileLoaderThread;

    private MapActivity mapActivity;

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static float setZoomLevel(ExtraMapFragment fragment, float zoomLevel) {
        fragment.zoomLevel = zoomLevel;
        return zoomLevel;
    }

    public static MapActivity getMapActivity(ExtraMapFragment fragment) {
        return fragment.mapActivity;
    }

    public static float getZoomLevel(ExtraMapFragment fragment) {
        return fragment.zoomLevel;
    }

    public static float setPanOffset(ExtraMapFragment fragment, float panOffset) {
        fragment.panOffset = panOffset;
        return panOffset;
    }

    public static float getPanOffset(ExtraMapFragment fragment) {
        return fragment.panOffset;
    }

    /**
     * Builds the extra layer from mapFile and legendFile, so both must already be set. useCache is
     * passed on as keepScale. A MapException from either building or applying the layer is printed
     * and reported through showError.
     */
    public static void loadExtraMap(ExtraMapFragment fragment) {
        try {
            fragment.mapLayer = new ExtraMapLayer(fragment.mapActivity, fragment.mapFile, fragment.legendFile, fragment.useCache);
            fragment.applyMapLayer(fragment.mapLayer, fragment.useCache);
        } catch (MapException e) {
            e.printStackTrace();
            fragment.showError();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MapActivity; any other activity makes this cast fail.
        mapActivity = (MapActivity) activity;
        // The loading dialog belongs to the activity and is shared, not created per fragment.
        loadingDialog = mapActivity.mapLoader;
        useCache = false;
        preferences = mapActivity.getSharedPreferences("idokep-gallaren-prefs", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_extramap, container, false);

        extraMapView = (ExtraMapView) result.findViewById(R.id.extramap_detail);

        // The shared loader's dialog is built only when the loader reports it is not yet
        // initialized, so a second view creation does not rebuild it.
        LoadingDialog loader = loadingDialog;
        if (loader.isInitialized()) {
            MapListener listener = loader.listener;
        } else {
            loader.dialog = new Dialog(loader.context);
            loader.dialog.setTitle(2131492977);
            loader.dialog.setContentView(2130903067);
            loader.dialog.setCancelable(false);
            loader.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loader.progressBar = (ProgressBar) loader.dialog.findViewById(2131296367);
            loader.actionButton = (Button) loader.dialog.findViewById(2131296371);
            loader.headerText = (TextView) loader.dialog.findViewById(2131296365);
            loader.infoText = (TextView) loader.dialog.findViewById(2131296366);
            loader.progressText = (TextView) loader.dialog.findViewById(2131296368);
            loader.statusText = (TextView) loader.dialog.findViewById(2131296369);
            loader.detailText = (TextView) loader.dialog.findViewById(2131296370);
            loader.progressLayout = loader.dialog.findViewById(2131296364);
            // The loader itself handles clicks on the action button and on two further views of
            // its dialog.
            loader.actionButton.setOnClickListener(loader);
            loader.dialog.findViewById(2131296363).setOnClickListener(loader);
            loader.dialog.findViewById(2131296362).setOnClickListener(loader);
            ConnectivityManager connectivityManager = (ConnectivityManager) loader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // hidden unless connected over a mobile network
            if (connectivityManager.getActiveNetworkInfo() == null || connectivityManager.getActiveNetworkInfo().getType() != ConnectivityManager.TYPE_MOBILE) {
                loader.dialog.findViewById(2131296361).setVisibility(View.GONE);
            }
            // The progress area starts hidden.
            loader.progressLayout.setVisibility(View.GONE);
        }

        contentView = result.findViewById(R.id.extramap_content);

        toggleImage = (ImageView) result.findViewById(R.id.extramap_toggle);
        // Toggle clicks go to the activity, not to this fragment.
        toggleImage.setOnClickListener(mapActivity);

        legendImage = (ImageView) result.findViewById(R.id.extramap_main);
        temperatureText = (TextView) result.findViewById(R.id.extramap_temperature);
        dateText = (TextView) result.findViewById(R.id.extramap_date);

        locationCheckBox = (CheckBox) result.findViewById(R.id.extramap_show_location);
        locationCheckBox.setOnCheckedChangeListener(this);

        slideInAnimation = AnimationUtils.loadAnimation(mapActivity, R.anim.extramap_fragment_slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(mapActivity, R.anim.extramap_fragment_slide_out);

        // Registered for activity callbacks here and removed in onDestroyView, so each view
        // creation pairs with one removal.
        mapActivity.addListener(this);
        // The header uses cached current weather only. With no cached data the icon, temperature
        // and description keep their layout defaults.
        WeatherData w = (WeatherData) DataManager.getInstance(mapActivity).getData(CacheKey.CURRENT_WEATHER, true, new String[0]);
        if (w != null) {
            legendImage.setImageResource(ResourceUtils.getWeatherIcon(w.code));
            temperatureText.setText(w.temperature + "°C");
            dateText.setText(ResourceUtils.getWeatherDescription(w.code, mapActivity));
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // Stops the map view's periodic refresh so its timer does not keep running after the
        // fragment is destroyed.
        extraMapView.cancelRefresh();
        super.onDestroy();
    }

    @Override
    public final String getTitle(Context context) {
        return "";
    }

    private void showError() {
        DialogUtils.show(mapActivity, R.drawable.ic_error, R.string.map_error_loading, Toast.LENGTH_LONG);
    }

    /**
     * Loads a map of the given type and always returns true. Type 0 applies a layer synchronously,
     * while type 1 only starts an asynchronous request.
     */
    public final boolean loadMapLayer(int mapType, boolean useCache) {

        this.useCache = useCache;

        WeatherData weatherData = (WeatherData) DataManager.getInstance(mapActivity).getData(CacheKey.CURRENT_WEATHER, true, new String[0]);
        mapActivity.showUpdateDialog("0%", weatherData);
        // While the shared loader has a dialog but is not initialized, that dialog is shown and no
        // layer is loaded.
        if (loadingDialog != null && loadingDialog.dialog != null && !loadingDialog.isInitialized()) {
            loadingDialog.dialog.show();
            return true;
        }
        try {
            // The old layer is released and the field cleared before replacement, so a failing
            // constructor leaves no stale layer behind.
            if (mapLayer != null) {
                mapLayer.release();
            }
            mapLayer = null;
            switch (mapType) {
                case 0:
                    mapLayer = new SatelliteMapLayer(mapActivity, useCache);
                    break;
                // Type 1 builds nothing here: it starts request 1001 with this fragment as
                // progress and result listener. mapLayer stays null, so the apply step below is
                // skipped. Any other type also builds and applies nothing.
                case 1:
                    RequestBuilder rb = new RequestBuilder();
                    rb.setProgressListener(this);
                    rb.setResultListener(this);
                    final AsyncTaskRunner runner = new AsyncTaskRunner(1001, rb.request, mapActivity);
                    runner.start(true, false);
                    break;
            }
            if (mapLayer != null) {
                applyMapLayer(mapLayer, this.useCache);
            }
        } catch (MapException e) {
            showError();
        }

        return true;
    }

    @Override
    public final void onLoadFailed(Object data) {
        showError();
    }

    @Override
    public final void onDataReceived(Object data) {
        // The first TEMPERATURE_EXTRA item downloads its first URL as task 1002 (map) and its name
        // as task 1003 (legend). An item with an empty URL list throws IndexOutOfBoundsException.
        // Later matching items are ignored.
        ResponseData r = (ResponseData) data;
        for (MapItem mi : (ArrayList<MapItem>) r.items) {
            if (mi.type == MapLayer.TEMPERATURE_EXTRA) {
                fileLoaderThread = new FileLoaderThread(this);
                fileLoaderThread.start();
                new DownloadTask(1002, this, this).execute((String) mi.urls.get(0));
                new DownloadTask(1003, this, this).execute(mi.name);
                break;
            }
        }
    }

    /**
     * The three ids are checked one by one, and unknown ids are ignored. UI changes are posted
     * with runOnUiThread because progress may be reported off the main thread.
     */
    @Override
    public final void onProgressChanged(int task, int progress, int length) {
        if (task == 1001) {
            mapActivity.runOnUiThread(new MapUpdateTask1(this, progress, length));
        }
        if (task == 1002) {
            mapActivity.runOnUiThread(new MapUpdateTask2(this, progress, length));
        }
        if (task == 1003) {
            mapActivity.runOnUiThread(new MapUpdateTask3(this, progress, length));
        }
    }

    @Override
    public final void onError() {
        showError();
    }

    /**
     * Each file is stored before its condition is opened, so whatever waits on that condition
     * finds the file already in place.
     */
    @Override
    public final void onFileReady(int task, File file) {
        if (task == 1002) {
            mapFile = file;
        }
        if (task == 1003) {
            legendFile = file;
        }
        FileLoaderThread loaderThread = fileLoaderThread;
        if (task == 1002) {
            loaderThread.mapFileReady.open();
        }
        if (task == 1003) {
            loaderThread.legendFileReady.open();
        }
    }

    /**
     * Fills every drawing field of the map view from the layer and marks the view ready. It throws
     * MapException for a null layer, for a failed decoder or bitmap, or for a failed refresh
     * setup.
     */
    private void applyMapLayer(final MapLayer2 layer, boolean keepScale) throws MapException {
        if (layer == null) {
            throw new MapException();
        }

        ExtraMapView mapView = extraMapView;

        mapView.overlayProvider = layer;
        mapView.detailMode = true;
        mapView.regionStale = false;
        mapView.imageSize = layer.getSize();
        mapView.paint = new Paint();
        mapView.paint.setTextSize(20);
        // The density factor is dpi over 160, for example 480 dpi gives 3.0.
        mapView.density = mapView.context.getResources().getDisplayMetrics().densityDpi / 160f;
        if (!keepScale) {
            mapView.offset = new MapPoint(0, 0);
        }

        try {
            // Any failure while opening the region decoder or the base bitmap becomes a
            // MapException. The rectangles below assume baseBitmap is present.
            mapView.regionDecoder = BitmapRegionDecoder.newInstance(layer.getInputStream(), false);
            mapView.baseBitmap = layer.getBitmap();
        } catch (Exception e) {
            throw new MapException();
        }

        // The source rectangle spans the whole base bitmap, for example Rect(0, 0, 1024, 768) for
        // a 1024 by 768 image.
        mapView.baseSrc = new Rect(0, 0, mapView.baseBitmap.getWidth(), mapView.baseBitmap.getHeight());
        mapView.baseDst = new Rect();
        mapView.tileDst = new Rect();

        mapView.decodeOptions = new BitmapFactory.Options();

        int title = layer.getTitleResId();
        long timestamp = layer.getTimestamp();

        mapView.title = mapView.context.getString(title);
        // The pattern gives the year, the full month name in Hungarian, the day and 24-hour time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy. MMMM dd. HH:mm", new Locale("hu"));
        mapView.subtitle = mapView.getContext().getString(R.string.data_retrieved) + " " + df.format(new Date(timestamp));

        layer.attachView(mapView);

        try {
            int refreshInterval = layer.getRefreshInterval();
            // The running refresh is cancelled before a new one is scheduled, so two refresh tasks
            // do not run on the view at once.
            if ((mapView.timer != null) && (mapView.refreshTask != null)) {
                mapView.refreshTask.cancel();
                mapView.timer.purge();
                mapView.timer.cancel();
            }
            // An interval of -1 disables refreshing. Otherwise the first refresh runs after one
            // interval and then repeats every interval, in milliseconds.
            if (refreshInterval != -1) {
                mapView.timer = new Timer();
                mapView.refreshTask = new RefreshTask(mapView);
                mapView.timer.schedule(mapView.refreshTask, refreshInterval, refreshInterval);
            }
        } catch (Exception e) {
            throw new MapException();
        }

        if (layer.getBackdrop() != null) {
            mapView.backdrop = layer.getBackdrop();
            if (mapView.backdrop != null) {
                mapView.labelSrc = new Rect(0, 0, mapView.backdrop.getWidth(), mapView.backdrop.getHeight());
            }
        }

        // ready is set only after every field above is filled. postInvalidate may be called from
        // any thread.
        mapView.ready = true;
        mapView.postInvalidate();

        // setChecked notifies listeners only when the state actually changes, so onCheckedChanged
        // is called directly to push the stored preference (default true) to the new layer.
        boolean showLocation = preferences.getBoolean("show-location", true);
        locationCheckBox.setChecked(showLocation);
        onCheckedChanged(locationCheckBox, showLocation);
    }

    @Override
    public final void reload() {
        // Always reloads the satellite map without cache, which also resets the map offset.
        loadMapLayer(0, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weather_news_container: {
                // The tag holds the link that bindNewsItem stores on the news container.
                startActivity(NewsReaderActivity.createIntent(mapActivity, (String) view.getTag()));
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        if (mapActivity != null)
            mapActivity.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // commit writes the preference synchronously. The layer is updated only if one exists yet.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show-location", b);
        editor.commit();
        if (mapLayer != null) {
            mapLayer.setShowLocation(b);
        }
    }

    @Override
    public final void setToggleState(boolean open, boolean animate) {
        if (open) {
            // The content area is made visible before the slide-in starts, so the animation has
            // something to show.
            contentView.setVisibility(View.VISIBLE);
            toggleImage.setImageResource(R.drawable.map_arrow_open);
            if (animate) {
                contentView.startAnimation(slideInAnimation);
            }
        } else {
            // INVISIBLE keeps the panel's space in the layout, so the surrounding views do not
            // shift when it closes.
            contentView.setVisibility(View.INVISIBLE);
            toggleImage.setImageResource(R.drawable.map_arrow_closed);
            if (animate) {
                contentView.startAnimation(slideOutAnimation);
            }
        }
    }
}
