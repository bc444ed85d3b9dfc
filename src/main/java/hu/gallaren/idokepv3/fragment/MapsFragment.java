/*
 * Shows weather maps picked from a toolbar spinner. It reads the map list and the local weather
 * from the shared domain store, fills the spinner, and on each selection `loadMap` picks a display
 * path by region type. The paths are: static or animated images fetched through the image
 * repository; socket-fed time and temperature maps driven through the shared `MapCallback`
 * singleton and its strategy; a tiled osmdroid map with a location overlay; or video through
 * ExoPlayer. `setLoadState` switches between progress, error and map surfaces. Lifecycle methods
 * build and release the player and attach or detach the toolbar, the spinner listener and
 * `MapRefreshScheduler`. They also save the shown map id into the arguments so a rebuilt view
 * reopens it.
 */
package hu.gallaren.idokepv3.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.compose.runtime.m3;
import androidx.media3.ui.PlayerControlView;

import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder;
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder;
import com.belrario.crowd.internal.f7;
import com.belrario.crowd.internal.j7;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.DefaultAdvert;
import hu.gallaren.idokep.data.repository.image.ImageRepository;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.maps.MapList;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedMapRegionWithBackground;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegion;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegionTime;
import hu.gallaren.idokep.data.repository.maps.domain.ArchiveMapItem;
import hu.gallaren.idokep.data.repository.maps.domain.LiveRadarRegion;
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor;
import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokep.data.repository.maps.domain.OsmRegion;
import hu.gallaren.idokep.data.repository.maps.domain.SingleImageRegion;
import hu.gallaren.idokep.data.repository.maps.domain.TemperatureMapSocketRegion;
import hu.gallaren.idokep.data.repository.maps.domain.TimeMapSocketRegion;
import hu.gallaren.idokep.data.repository.maps.domain.VideoRegion;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokep.feature.clothes.VideoSizeHandler;
import hu.gallaren.idokep.webcameralibrary.adapter.WebcamSpinnerAdapter;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.CustomIntertistialAdActivity;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.activity.InterstitialAdActivity;
import hu.gallaren.idokepv3.activity.Launcher;
import hu.gallaren.idokepv3.adapter.card.CardClickListener;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.databinding.TemperatureCardBinding;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.domainstore.DomainItem;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.event.ChangeMapUiStateEvent;
import hu.gallaren.idokepv3.event.ChangeToolbarMenuEvent;
import hu.gallaren.idokepv3.event.HideExtraMapDialogEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.event.PermissionDeniedEvent;
import hu.gallaren.idokepv3.event.PermissionGrantedEvent;
import hu.gallaren.idokepv3.maps.MapCallback;
import hu.gallaren.idokepv3.maps.MapOverlayManager;
import hu.gallaren.idokepv3.maps.MapRefreshScheduler;
import hu.gallaren.idokepv3.maps.TemperatureMapOverlay;
import hu.gallaren.idokepv3.maps.socket.SocketManager;
import hu.gallaren.idokepv3.maps.socket.event.TimeMapSocket;
import hu.gallaren.idokepv3.maps.strategy.MapLoadCallback;
import hu.gallaren.idokepv3.maps.strategy.WaterTemperatureStrategy;
import hu.gallaren.idokepv3.maps.strategy.SkyImageMapStrategy;
import hu.gallaren.idokepv3.utils.DownloadWatchdog;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.view.CustomZoomSurfaceView;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;
import hu.gallaren.idokepv3.view.TouchImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import okhttp3.OkHttpClient;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.osmdroid.views.MapView;

/**
 * Receives domain-store callbacks as a `DomainItem`, spinner selections as the item listener, and
 * the end of the bottom-box `animIn`/`animOut` animations as the animation listener.
 */
public class MapsFragment extends HiltFragmentBase<MapPlayerBinding> implements DomainItem, AdapterView.OnItemSelectedListener, Animation.AnimationListener {

    /**
     * Argument key for the map to open. `onViewCreated` reads it into `openMapId`, and
     * `onDestroyView` writes the active map's id back under it.
     */
    public static final String MAP_ID = "MapId";
    /**
     * Request code compared against permission events. Only events carrying this code move the
     * screen to ERROR or reload the selected map.
     */
    private static final int REQUEST_PHONE_ACCESS_LOCATION = 100001;
    public org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay mLocationOverlay;
    public MapList mapList;
    public WebcamSpinnerAdapter mapAdapter;
    public Spinner mMapSpinner;
    /**
     * Id that `updateMapList` tries to select. When no spinner item carries it, the first item is
     * selected instead.
     */
    public int openMapId = -1;
    public MapDescriptor activeMap;
    /**
     * Last state passed to `setLoadState`. `DOWNLOAD_IMAGE` doubles as a busy flag that makes
     * `loadMap` return early until a success or error state replaces it.
     */
    public MapUiState mapLoadState;
    public BottomBoxState bottomBoxState;
    public Animation animIn;
    public Animation animOut;
    public MapOverlayManager mapOverlayManager;
    /**
     * True between `onResume` and `onPause`. It gates `refreshMap` and decides whether
     * `onImageLoadFailed` shows the error layout.
     */
    public boolean active;
    /**
     * True until the first spinner selection. It is passed as the `adila` flag of `loadMap`, so
     * the first map opened in this fragment skips the step-advert check.
     */
    public boolean firstOpen = true;
    public boolean mapFrakcio;
    public androidx.media3.exoplayer.ExoPlayer exoPlayer;
    /**
     * Play flag of the animated background map. `setAnimationPlaying` keeps it in step with the
     * play or pause icon.
     */
    public boolean mapAdila = false;
    /**
     * Region currently shown, set by `loadMap`. `showMapImage`, `refreshMap`, `onStart` and
     * `onResume` read it to redraw the image or restart video.
     */
    public MapItem currentData;
    /**
     * Pixel height of the region selector content, set in `onViewCreated`. Collapsing moves
     * `endLayout` up by this amount.
     */
    public int bottomLayoutOffset;
    public RatingRepository ratingRepository;
    public ErrorReporter errorReporter;
    public BaseAdvertRepository baseAdvertRepository;
    public AdvertDecisionChain advertDecisionChain;
    public OkHttpClient client;
    public ImageRepository imageRepository;
    public SelectedLocationHandler selectedLocationHandler;
    public ErrorReporter errorreporter2;
    public com.google.android.gms.measurement.internal.x facebookEventLogger;
    /**
     * Listener added to the zoom surface's engine in `onStart`. The null check stops a second
     * listener being added when `onStart` runs again on the same view. `onDestroyView` clears it
     * so a new view gets its own.
     */
    private com.otaliastudios.zoom.r zoomEngineListener;

    public MapsFragment() {
        super((byte) 1);
    }

    /**
     * Inflates the layout without attaching it, then looks up each child in a fixed order. `id` is
     * reassigned before every lookup, so when a lookup fails and breaks out of the labelled block,
     * `id` still names the failing view for the exception.
     */
    @Override
    public MapPlayerBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(LayoutResources.fragment_maps, container, false);
        int id;
        // Every child view is required; the first missing one is reported below.
        missingId:
        {
            id = ResourceIds.bottom_container;
            LinearLayout bottomContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = ResourceIds.btn_retry_map;
            Button btnRetryMap = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (btnRetryMap == null) {
                break missingId;
            }
            id = ResourceIds.check_location;
            CheckBox checkLocation = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (checkLocation == null) {
                break missingId;
            }
            id = ResourceIds.dialog_extra_temperature_map;
            View dialogExtraTemperatureMapView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dialogExtraTemperatureMapView == null) {
                break missingId;
            }
            // The included temperature dialog gets its own binding from its root view before the
            // next lookup runs.
            TemperatureCardBinding dialogExtraTemperatureMap = TemperatureCardBinding.bind(dialogExtraTemperatureMapView);
            id = ResourceIds.dialog_extra_time_map;
            View dialogExtraTimeMapView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dialogExtraTimeMapView == null) {
                break missingId;
            }
            com.google.android.datatransport.runtime.h dialogExtraTimeMap = com.google.android.datatransport.runtime.h.c(dialogExtraTimeMapView);
            id = ResourceIds.error_maps;
            LinearLayout errorMaps = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (errorMaps == null) {
                break missingId;
            }
            id = ResourceIds.img_actual_weather;
            ImageView imgActualWeather = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imgActualWeather == null) {
                break missingId;
            }
            id = ResourceIds.img_map_bottom_right;
            ImageView imgMapBottomRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imgMapBottomRight == null) {
                break missingId;
            }
            id = ResourceIds.img_map_extra;
            IdokepSubsamplingScaleImageView imgMapExtra = (IdokepSubsamplingScaleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imgMapExtra == null) {
                break missingId;
            }
            id = ResourceIds.img_map_normal;
            TouchImageView imgMapNormal = (TouchImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imgMapNormal == null) {
                break missingId;
            }
            id = ResourceIds.img_play_icon;
            ImageView imgPlayIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imgPlayIcon == null) {
                break missingId;
            }
            id = ResourceIds.layout_bottom_animated_radar;
            LinearLayout layoutBottomAnimatedRadar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (layoutBottomAnimatedRadar == null) {
                break missingId;
            }
            id = ResourceIds.layout_bottom_archive;
            LinearLayout layoutBottomArchive = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (layoutBottomArchive == null) {
                break missingId;
            }
            id = ResourceIds.layout_bottom_normal;
            LinearLayout layoutBottomNormal = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (layoutBottomNormal == null) {
                break missingId;
            }
            id = ResourceIds.layout_map_bottom;
            FrameLayout layoutMapBottom = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (layoutMapBottom == null) {
                break missingId;
            }
            id = ResourceIds.osm_mapview;
            MapView osmMapview = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (osmMapview == null) {
                break missingId;
            }
            id = ResourceIds.player_control_view;
            PlayerControlView playerControlView = (PlayerControlView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (playerControlView == null) {
                break missingId;
            }
            id = ResourceIds.progress_image;
            ImageView progressImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressImage == null) {
                break missingId;
            }
            id = ResourceIds.progress_maps;
            LinearLayout progressMaps = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressMaps == null) {
                break missingId;
            }
            id = ResourceIds.region_layout;
            LinearLayout regionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (regionLayout == null) {
                break missingId;
            }
            id = ResourceIds.region_selector_arrow_1;
            ImageView regionSelectorArrow1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (regionSelectorArrow1 == null) {
                break missingId;
            }
            id = ResourceIds.region_selector_arrow_2;
            ImageView regionSelectorArrow2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (regionSelectorArrow2 == null) {
                break missingId;
            }
            id = ResourceIds.region_selector_button;
            LinearLayout regionSelectorButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (regionSelectorButton == null) {
                break missingId;
            }
            id = ResourceIds.region_selector_wrapper;
            LinearLayout regionSelectorWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (regionSelectorWrapper == null) {
                break missingId;
            }
            id = ResourceIds.seekbar_archive;
            DiscreteSeekBar seekbarArchive = (DiscreteSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (seekbarArchive == null) {
                break missingId;
            }
            id = ResourceIds.seekbar_radar;
            SeekBar seekbarRadar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (seekbarRadar == null) {
                break missingId;
            }
            id = ResourceIds.surface_view;
            CustomZoomSurfaceView surfaceView = (CustomZoomSurfaceView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (surfaceView == null) {
                break missingId;
            }
            id = ResourceIds.txt_actual_temperature;
            TextView txtActualTemperature = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (txtActualTemperature == null) {
                break missingId;
            }
            id = ResourceIds.txt_actual_weather;
            TextView txtActualWeather = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (txtActualWeather == null) {
                break missingId;
            }
            id = ResourceIds.txt_current_time_radar;
            TextView txtCurrentTimeRadar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (txtCurrentTimeRadar == null) {
                break missingId;
            }
            id = ResourceIds.txt_end_date;
            TextView txtEndDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (txtEndDate == null) {
                break missingId;
            }
            id = ResourceIds.txt_start_date;
            TextView txtStartDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (txtStartDate == null) {
                break missingId;
            }
            id = ResourceIds.video_zoom_layout;
            FrameLayout videoZoomLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (videoZoomLayout == null) {
                break missingId;
            }
            // Reached only when every lookup found its view. The root view is cast to
            // `FrameLayout`, so a layout whose root is another type fails here.
            return new MapPlayerBinding((FrameLayout) view,
                    bottomContainer, btnRetryMap, checkLocation, dialogExtraTemperatureMap, dialogExtraTimeMap, errorMaps,
                    imgActualWeather, imgMapBottomRight, imgMapExtra, imgMapNormal, imgPlayIcon,
                    layoutBottomAnimatedRadar, layoutBottomArchive, layoutBottomNormal, layoutMapBottom,
                    osmMapview, playerControlView, progressImage, progressMaps, regionLayout,
                    regionSelectorArrow1, regionSelectorArrow2, regionSelectorButton, regionSelectorWrapper, seekbarArchive,
                    seekbarRadar, surfaceView, txtActualTemperature, txtActualWeather, txtCurrentTimeRadar,
                    txtEndDate, txtStartDate, videoZoomLayout);
        }
        // The message carries the full resource name of the id that failed, which is the last
        // value assigned to `id` before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Domain types this screen depends on. The update methods later read exactly these two classes
     * from `domainStore.domains`.
     */
    @Override
    public List getDomainClasses() {
        ArrayList<Class> classes = new ArrayList<>();
        classes.add(MapList.class);
        classes.add(LocalWeather.class);
        return classes;
    }

    @Override
    public void onUiStateChanged(LoadState state) {
        // A fully built cache triggers a refresh; validated data shows a changed map list. Other states are ignored.
        if (state == LoadState.CACHE_BUILT) {
            // The spinner is rebuilt before the weather header, so the header update runs even
            // when the map list has not arrived.
            updateMapList();
            updateLocalWeather();
        } else if (state == LoadState.DATA_VALIDATED) {
            // A map list that changed after the cache was shown, while no event reached the screen (it takes them
            // only while resumed), is shown once the screen's refresh is done.
            handleData(domainStore.domains.get(MapList.class));
        }
    }

    /**
     * Restarts periodic refreshing of the current region only while the fragment is visible and
     * resumed. `onResume` instead restarts through the scheduler's own stored region and start
     * time.
     */
    public void refreshMap() {
        if (isVisible() && active) {
            MapRefreshScheduler.getInstance().start(currentData, true, this, activeMap.getId());
        }
    }

    @Override
    public void handleData(Object data) {
        // The maps screen is built on the maps in the cache, which may be another place's: a place abroad lets the
        // regional maps in once its weather has come (contents.maps = 0), a place at home takes them out. A map list
        // that grew or shrank is shown again, and the requested map opens if it is among them now. A list that comes
        // after a cache that held none is shown too.
        if (data instanceof MapList && (mapAdapter == null
                || ((MapList) domainStore.domains.get(MapList.class)).items.size() != mapAdapter.items.size())) {
            // A list with the same number of maps does not rebuild the spinner here. For example,
            // an adapter holding 10 maps and a store list of 12 triggers a rebuild, while two
            // different lists of 10 do not; `validateData` swaps same-id entries in place.
            updateMapList();
        }
    }

    /**
     * Tab index of this screen. `loadMap` uses the same index 1 for the relaunch intent and the
     * `NavigationEvent` it attaches.
     */
    public int getTabPosition() {
        return 1;
    }

    @Override
    public int getDomainType() {
        return 15001;
    }

    /**
     * Rebuilds the spinner from the stored map list and returns without touching the spinner when
     * the store has no list yet. A new adapter is made on every call, so the previous adapter's
     * item list is dropped.
     */
    public void updateMapList() {
        DomainStore ds = domainStore;
        if ((mapList = (MapList) ds.domains.get(MapList.class)) == null) {
            return;
        }

        mapAdapter = new WebcamSpinnerAdapter(mapList.items, LayoutInflater.from(getActivity()));

        mMapSpinner.setAdapter(mapAdapter);
        ArrayList<MapDescriptor> items = mapAdapter.items;
        // Picks the first item whose id equals `openMapId`. For example, an `openMapId` of 7 with
        // ids [3, 7, 9] selects index 1, and no match leaves index 0. When the spinner's listener
        // is attached, a changed selection reaches `onItemSelected`, which loads the map.
        int selection = 0;
        for (int i = 0; i < items.size(); i++) {
            if (openMapId == items.get(i).getId()) {
                selection = i;
                break;
            }
        }
        mMapSpinner.setSelection(selection);
        mMapSpinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(Dimens.dropdown_vertical_offset));
    }

    /**
     * Fills the weather header from the stored local weather and does nothing while the store
     * holds none.
     */
    public void updateLocalWeather() {
        DomainStore ds = domainStore;
        LocalWeather localWeather = (LocalWeather) ds.domains.get(LocalWeather.class);

        if (localWeather != null) {
            SkyCode skyCode = localWeather.getSkyImage();
            facebookEventLogger.z(new DaoTransactionFunction(this, skyCode, (byte) 20));
            // The header is written only while a view binding exists, so calls that come with no
            // view do not touch the header. The temperature is followed by the degree sign, so 21
            // is shown as "21°C".
            if (binding != null) {
                binding2.titleText.setText(localWeather.getTemperature() + "\u00B0C");
                binding2.subtitleText.setText(skyCode.getDescription());
            }
        }
    }

    /**
     * Sets which map surface and which bottom layout are visible for the region's type. The player
     * is paused first, so switching to any region stops video playback. With `notifyUser` true,
     * the touch image shows and the subsampling image hides whatever the type is; `loadMap` always
     * passes false.
     */
    public void updateMapVisibility(MapItem currentData, boolean isActive, boolean notifyUser) {
        boolean isVideo = currentData instanceof VideoRegion;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        boolean dashboard = false;
        boolean isWebCamera = false;
        // `AnimatedMapRegionWithBackground` counts both as a static map and as the background map,
        // so it uses the touch image together with the left layout.
        boolean isStaticMap = currentData instanceof SingleImageRegion || currentData instanceof AnimatedRegion || currentData instanceof AnimatedMapRegionWithBackground;
        boolean isVisnetMap = currentData instanceof AnimatedMapRegionWithBackground;
        boolean hasSocketUpdate = currentData instanceof TimeMapSocketRegion || currentData instanceof TemperatureMapSocketRegion;
        boolean isOsmMap = currentData instanceof OsmRegion;
        if (isVideo || currentData instanceof LiveRadarRegion) {
            isWebCamera = true;
        }
        // Each flag maps to one surface: image regions use the touch image, socket regions use the
        // subsampling image, OSM regions use the map view, and video or live radar uses the frame
        // layout.
        binding2.touchImage.setVisibility(!(isStaticMap || notifyUser) ? View.GONE : View.VISIBLE);
        binding2.subsamplingImage.setVisibility(!hasSocketUpdate || notifyUser ? View.GONE : View.VISIBLE);
        binding2.mapView.setVisibility(isOsmMap ? View.VISIBLE : View.GONE);
        if (!isOsmMap && mLocationOverlay != null) {
            // Stop the location updates of the overlay
            mLocationOverlay.disableMyLocation();
            mLocationOverlay.onDetach(binding2.mapView);
            binding2.mapView.getOverlays().remove(mLocationOverlay);
            // The overlay is dropped once it is detached, so `onDestroyView` and the next OSM load
            // do not detach it a second time. An OSM load always builds a fresh overlay.
            mLocationOverlay = null;
        }

        // Exactly one bottom layout usually shows: center for active regions, left for the
        // background map, and right otherwise. For example, an inactive single image shows only
        // the right layout. An active background map shows both center and left.
        if (!isActive && !isVisnetMap) {
            dashboard = true;
        }

        binding2.rightLayout.setVisibility(dashboard ? View.VISIBLE : View.GONE);
        binding2.centerLayout.setVisibility(isActive ? View.VISIBLE : View.GONE);
        binding2.leftLayout.setVisibility(isVisnetMap ? View.VISIBLE : View.GONE);
        // The video frame and the controls use INVISIBLE rather than GONE, so they keep their
        // layout space while hidden.
        binding2.frameLayout.setVisibility(isWebCamera ? View.VISIBLE : View.INVISIBLE);
        binding2.controlsLayout.setVisibility(isWebCamera ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Moves the region selector up out of view, but only when its translation is exactly 0. A
     * selector that is already collapsed or partly moved is left as it is.
     */
    public void collapseRegionSelector(boolean animate) {
        float y = binding2.endLayout.getTranslationY();

        if (y == 0) {

            if (animate) {
                MapsAnimationListener listener = new MapsAnimationListener(this, (byte) 0);
                // The animated path drives a 0→1 animator for 250 ms with deceleration and hands
                // each frame to the fragment's animation listener.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.addUpdateListener(listener);
                valueAnimator.setDuration(250);
                valueAnimator.start();
            } else {
                // Without animation the selector jumps straight to the collapsed offset. For
                // example, an offset of 120 px gives a translation of -120. This needs
                // `bottomLayoutOffset` to be set first, or the selector stays at 0.
                binding2.endLayout.setTranslationY(-bottomLayoutOffset);
            }

            // Both caret images point down after a collapse.
            binding2.zoomInImage.setImageResource(DrawableResources.ic_caret_down);
            binding2.zoomOutImage.setImageResource(DrawableResources.ic_caret_down);
        }
    }

    /**
     * Shows one region of a map. Calls made while an image download is in progress are dropped, as
     * are calls with no descriptor. Selections made during a download are therefore lost and must
     * be repeated.
     */
    public void loadMap(MapDescriptor descriptor, boolean adila, MapItem currentData) {
        if (mapLoadState == MapUiState.DOWNLOAD_IMAGE) {
            return;
        }

        if (descriptor == null) {
            return;
        }

        long itemId = descriptor.getId();
        DefaultAdvert defaultAd = (DefaultAdvert) baseAdvertRepository.fetchAdvert(AdvertType.INTERTISTIAL);

        // A step advert is considered only when `adila` is false. Starting the ad activity does
        // not stop this call; the map below still loads.
        if (!adila && advertDecisionChain.shouldShowStepAd()) {

            // With no advert, or an advert whose link equals the fixed provider name, the stock
            // interstitial activity is used; any other advert uses the custom interstitial
            // activity. Both relaunch tab 1 with the map id as an int extra.
            if (defaultAd == null || "AdMob".equals(defaultAd.link)) {
                ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(getActivity())).startActivityWithAd(InterstitialAdActivity.createIntent(getActivity(), Launcher.createIntentForTab(getActivity(), 1, "").putExtra("tab-host", new NavigationEvent(1)).putExtra("map-id", (int) itemId)), false);
            } else {
                ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(getActivity())).startActivityWithAd(CustomIntertistialAdActivity.createIntent(getActivity(), Launcher.createIntentForTab(getActivity(), 1, "").putExtra("tab-host", new NavigationEvent(1)).putExtra("map-id", (int) itemId)), false);
            }
        }


        mapFrakcio = true;
        // Hides the extra dialogs of the previous map. This fragment's own subscriber handles the
        // event while it is registered.
        IdokepApplication.getEventBus().post(new HideExtraMapDialogEvent());

        this.activeMap = descriptor;
        this.currentData = currentData;
        List<MapItem> maps = descriptor.getRegions();
        LinearLayout layout = binding2.bottomLayout;
        final com.ixdatra.diagnostics.DelegatingCallbacks delegatingCallbacks = new com.ixdatra.diagnostics.DelegatingCallbacks(this, (byte) 2);
        View regionView;
        TextView txtTitle;
        ImageView imgView;
        // Old region views are removed before the rebuild, so repeated loads do not stack region
        // buttons.
        layout.removeAllViews();
        // A single region hides the region bar. Otherwise one view is inflated per region, with
        // its name, icon and a click listener carrying that region. For example, 3 regions give 3
        // views, while an empty list shows an empty bar.
        if (maps.size() == 1) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            for (MapItem map : maps) {
                regionView = LayoutInflater.from(layout.getContext()).inflate(LayoutResources.item_map_region, layout, false);
                regionView.setOnClickListener(new CardClickListener(delegatingCallbacks, map, (byte) 3));
                txtTitle = regionView.findViewById(ResourceIds.txt_region);
                txtTitle.setText(map.getName());
                imgView = regionView.findViewById(ResourceIds.img_region);
                layout.addView(regionView);
                org.acra.util.a.o(imgView, map.getIcon(), null);
            }
        }

        // The selector is shown only when the map has more than one region, and it starts
        // collapsed again on every load.
        boolean showRegionLayout = this.activeMap.getRegions().size() > 1;
        binding2.endLayout.setVisibility(showRegionLayout ? View.VISIBLE : View.GONE);
        collapseRegionSelector(true);

        // The top margin pushes all four map surfaces below the region selector button. With one
        // region the margin is 0 and the maps start at the top.
        int mapMargin = 0;
        if (showRegionLayout) {
            mapMargin = getContext().getResources().getDimensionPixelSize(Dimens.region_selector_button_height);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) binding2.subsamplingImage.getLayoutParams();
        mlp.topMargin = mapMargin;
        binding2.subsamplingImage.setLayoutParams(mlp);
        mlp = (ViewGroup.MarginLayoutParams) binding2.touchImage.getLayoutParams();
        mlp.topMargin = mapMargin;
        binding2.touchImage.setLayoutParams(mlp);
        mlp = (ViewGroup.MarginLayoutParams) binding2.mapView.getLayoutParams();
        mlp.topMargin = mapMargin;
        binding2.mapView.setLayoutParams(mlp);
        mlp = (ViewGroup.MarginLayoutParams) binding2.frameLayout.getLayoutParams();
        mlp.topMargin = mapMargin;
        binding2.frameLayout.setLayoutParams(mlp);

        ((FrameLayout) binding2.dataHolder.b_3).setVisibility(View.GONE);

        // Stops and detaches the refresh scheduler and clears its region, so refreshes for the
        // previous region stop. `onResume` will not restart it until a region is stored there
        // again.
        MapRefreshScheduler scheduler = MapRefreshScheduler.getInstance();
        scheduler.stopTimer();
        scheduler.currentData = null;
        scheduler.fragment = null;

        boolean isActive = currentData.isActive();
        this.updateMapVisibility(currentData, isActive, false);

        // Active regions are read as lists of archive points, so at least one point is needed. The
        // start label is the first point's time, and the end label is the last point's time plus
        // one hour. For example, points from 10:00 to 14:00 show "10:00" and "15:00".
        if (currentData.isActive()) {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
            binding2.labelText.setText(df.format(new Date(((ArchiveMapItem) currentData.getPoints().get(0)).time.getTimeInMillis())));
            binding2.valueText.setText(df.format(new Date(((ArchiveMapItem) currentData.getPoints().get(currentData.getPoints().size() - 1)).time.getTimeInMillis() + (60 * 60 * 1000))));
            // Max and progress both equal the point count, so the thumb starts at the far end; for
            // example, 5 points give max 5 and progress 5.
            binding2.discreteSeekBar.setMax(currentData.getPoints().size());
            binding2.discreteSeekBar.setProgress(currentData.getPoints().size());
        }

        // Each image branch sets `DOWNLOAD_IMAGE` before requesting, so the guard at the top
        // blocks new loads until `showMapImage` or a failure replaces that state.
        if (currentData instanceof SingleImageRegion) {
            setLoadState(MapUiState.DOWNLOAD_IMAGE);
            imageRepository.requestPermissions(new String[]{((SingleImageRegion) currentData).getUrl()}, new MapsVisibilityCallback(this, (byte) 1));

        } else if (currentData instanceof AnimatedRegion) {
            setLoadState(MapUiState.DOWNLOAD_IMAGE);
            AnimatedRegion item = (AnimatedRegion) currentData;
            imageRepository.requestPermissions(item.getUrls().toArray(new String[item.getUrls().size()]), new MapsVisibilityCallback(this, (byte) 2));

        } else if (currentData instanceof AnimatedMapRegionWithBackground) {

            AnimatedMapRegionWithBackground item = (AnimatedMapRegionWithBackground) currentData;
            String[] data = item.getUrls().toArray(new String[0]);

            setLoadState(MapUiState.DOWNLOAD_IMAGE);
            // Animated background maps start in the playing state, so the control shows the pause
            // icon.
            setAnimationPlaying(true);
            // One seek-bar step per frame, starting at frame 0. For example, 12 URLs give max 11.
            // times must hold at least one entry for the first label.
            binding2.seekBar.setMax(data.length - 1);
            binding2.seekBar.setProgress(0);
            // The time label starts at the first time entry, matching seek-bar position 0.
            binding2.timeText.setText(((AnimatedRegionTime) item.getTimes().get(0)).getTime());
            binding2.thirdImage.setOnClickListener(new MapsClickListener(this, (byte) 0));
            binding2.seekBar.setOnSeekBarChangeListener(new MapsSeekBarListener(this, item));
            imageRepository.requestPermissions(data, new MapsVisibilityCallback(this, (byte) 0));

        } else if (currentData instanceof TimeMapSocketRegion) {
            setLoadState(MapUiState.DOWNLOAD_IMAGE);
            // `MapCallback` is a singleton shared with the strategies. It holds the target image
            // view and the current strategy, and `onDestroyView` clears both.
            MapCallback mapCallback = MapCallback.getInstance();
            TimeMapSocketRegion region = (TimeMapSocketRegion) currentData;
            IdokepSubsamplingScaleImageView imageView = binding2.subsamplingImage;
            FrameLayout dialogLayout = (FrameLayout) binding2.dataHolder.b_3;
            IdokepApplication.getEventBus().post(new HideExtraMapDialogEvent());
            mapCallback.imageView = imageView;
            // Time maps decode through the Skia decoders, as temperature maps below.
            imageView.setMinimumTileDpi(160);
            ((IdokepSubsamplingScaleImageView) mapCallback.imageView).setRegionDecoderClass(SkiaImageRegionDecoder.class);
            ((IdokepSubsamplingScaleImageView) mapCallback.imageView).setBitmapDecoderClass(SkiaImageDecoder.class);
            // The previous strategy is paused before it is replaced, so two renderers do not run
            // against the same image view.
            TemperatureMapOverlay previousRenderer = mapCallback.strategy;
            if (previousRenderer != null) {
                previousRenderer.pause();
            }
            SkyImageMapStrategy strategy = (SkyImageMapStrategy) (mapCallback.strategy = new SkyImageMapStrategy(((IdokepSubsamplingScaleImageView) mapCallback.imageView).getContext(), region, dialogLayout));
            // The new strategy is registered on the event bus before the socket connects with the
            // region's socket data, and the listener is attached after `onDataChanged`.
            IdokepApplication.getEventBus().register(strategy);
            SocketManager.getInstance().connect(region, new TimeMapSocket(), region.getSocketData());
            mapCallback.onDataChanged();
            mapCallback.strategy.setListener(mapCallback);

        } else if (currentData instanceof TemperatureMapSocketRegion) {

            setLoadState(MapUiState.DOWNLOAD_IMAGE);
            MapCallback mapCallback = MapCallback.getInstance();
            TemperatureMapSocketRegion region = (TemperatureMapSocketRegion) currentData;
            IdokepSubsamplingScaleImageView imageView = binding2.subsamplingImage;
            FrameLayout dialogLayout = binding2.holder.root;
            IdokepApplication.getEventBus().post(new HideExtraMapDialogEvent());
            mapCallback.imageView = imageView;
            // Temperature maps use the same image view set-up as time maps: a minimum tile density
            // of 160 and the Skia decoders.
            imageView.setMinimumTileDpi(160);
            ((IdokepSubsamplingScaleImageView) mapCallback.imageView).setRegionDecoderClass(SkiaImageRegionDecoder.class);
            ((IdokepSubsamplingScaleImageView) mapCallback.imageView).setBitmapDecoderClass(SkiaImageDecoder.class);
            TemperatureMapOverlay previousRenderer = mapCallback.strategy;
            if (previousRenderer != null) {
                previousRenderer.pause();
            }
            // The strategy takes the measured network speed from the fragment's speed monitor.
            WaterTemperatureStrategy strategy = new WaterTemperatureStrategy(region, dialogLayout, speedMonitor.getSpeed(),
                    ((IdokepSubsamplingScaleImageView) mapCallback.imageView).getContext());
            mapCallback.strategy = strategy;
            strategy.callback = mapCallback;
            // Image resolution follows the measured network speed
            String imageUrl;
            switch (strategy.speed.ordinal()) {
                // Ordinal 0 picks the low-resolution background, 1 the medium one, and any higher
                // ordinal the full-size image.
                case 0:
                    imageUrl = strategy.mapData.getHugeBackgroundLowUrL();
                    break;
                case 1:
                    imageUrl = strategy.mapData.getHugeBackgroundMediumUrl();
                    break;
                default:
                    imageUrl = strategy.mapData.getHugeBackgroundUrl();
                    break;
            }
            // The chosen background is downloaded in a coroutine launched on the global scope,
            // with results handed back to the strategy through the load callback.
            MapLoadCallback loadCallback = new MapLoadCallback(strategy, (byte) 2);
            androidx.room.c errorHandler = new androidx.room.c(strategy, (byte) 17);
            m3 loadTask = new m3(strategy.fileRepository, imageUrl, loadCallback, errorHandler, null, (byte) 6);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) loadTask);
            mapCallback.strategy.setListener(mapCallback);

        } else if (currentData instanceof OsmRegion) {
            binding2.mapView.setMultiTouchControls(true);
            // The previous overlay manager clears its overlays before a new manager replaces it as
            // the map listener.
            if (mapOverlayManager != null) {
                mapOverlayManager.clearOverlays();
            }

            // The map with id 1001 builds its manager over the `dataHolder` dialog container in
            // mode 1; every other OSM map uses the holder root and mode 0.
            if (descriptor.getId() == 1001) {
                mapOverlayManager = new MapOverlayManager(binding2.mapView, (FrameLayout) binding2.dataHolder.b_3, (byte) 1);
            } else {
                mapOverlayManager = new MapOverlayManager(binding2.mapView, binding2.holder.root, (byte) 0);
            }

            binding2.mapView.setMapListener(mapOverlayManager);

            TiledUrlSource tileSource = new TiledUrlSource(descriptor.getName(), 1, 16, 512, ".png", new String[]{((OsmRegion) currentData).getTileUrl()}, 0, (byte) 0);
            // The tile cache is cleared before the new source is set, so tiles of the previously
            // shown OSM map are not reused.
            binding2.mapView.getTileProvider().clearTileCache();
            binding2.mapView.setTileSource(tileSource);
            binding2.mapView.getZoomController().setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER);
            // The zoom buttons stay hidden, zoom is capped at 18, and the map starts at zoom 10.
            binding2.mapView.setMaxZoomLevel(18D);
            binding2.mapView.getController().setZoom(10D);
            org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay overlay = new org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay(binding2.mapView);
            mLocationOverlay = overlay;
            // Starts the location updates of the overlay. The marker is seeded from the provider's
            // last fix, so it can appear before a new update arrives.
            overlay.enableMyLocation();
            binding2.mapView.getOverlays().add(mLocationOverlay);
            // Once the new location overlay is added, the map is centered on the latitude and
            // longitude of the selected location.
            IdokepLocation location = selectedLocationHandler.getSelectedLocationBlocking();
            org.osmdroid.api.IMapController controller = binding2.mapView.getController();
            controller.setCenter(new org.osmdroid.util.GeoPoint(location.getLatitude(), location.getLongitude()));

        } else if (currentData instanceof VideoRegion) {
            // Video and live radar regions both go through `playVideo`. A null URL there returns
            // without changing the load state.
            VideoRegion item = (VideoRegion) currentData;
            playVideo(item.getVideoUrl());

        } else if (currentData instanceof LiveRadarRegion) {

            LiveRadarRegion item = (LiveRadarRegion) currentData;
            playVideo(item.getVideoUrl());

        }
    }

    /**
     * Does nothing unless the fragment is visible. Otherwise it sets SUCCESS, which releases the
     * download guard in `loadMap`. The bitmap is placed with the region's location and origin, and
     * `resetZoom` decides whether the image is refit.
     */
    public void showMapImage(final Bitmap bitmap, final boolean resetZoom, final int position) {
        if (isVisible()) {
            setLoadState(MapUiState.SUCCESS);
            if (activeMap != null) {
                binding2.touchImage.setFitImage(resetZoom);
                binding2.touchImage.setImage(bitmap, currentData.getLocation(), currentData.getOrigin());
            }
            // For the animated background map, the seek bar follows the frame being shown; for
            // example, frame 3 sets progress 3.
            if (currentData instanceof AnimatedMapRegionWithBackground) {
                binding2.seekBar.setProgress(position);
            }
        }
    }

    public void onImageLoadFailed() {
        if (isVisible()) {
            // While resumed, the full error state is shown, which also stops the player and hides
            // every map surface.
            if (active) {
                setLoadState(MapUiState.ERROR);
            } else {
                // Not shown while paused, but the download is over, so later loads are accepted.
                mapLoadState = MapUiState.ERROR;
            }
        }
    }


    /**
     * Does nothing without a view binding; in that case `mapLoadState` keeps its old value as
     * well.
     */
    public void setLoadState(MapUiState state) {
        if(binding == null){
            return;
        }

        View v = binding2.topLayout;
        mapLoadState = state;

        // The progress overlay and its frame animation run only for `DOWNLOAD_IMAGE`.
        // `DOWNLOAD_DOMAIN`, set when the view is created, hides both the progress overlay and the
        // error info. The play icon's drawable must be an `AnimationDrawable`, or the cast fails.
        v.setVisibility(state == MapUiState.DOWNLOAD_IMAGE ? View.VISIBLE : View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding2.playIcon.getDrawable();

        if (state == MapUiState.DOWNLOAD_IMAGE) {
            animationDrawable.setVisible(true, true);
            animationDrawable.start();
        } else {
            animationDrawable.setVisible(false, false);
            animationDrawable.stop();
        }

        binding2.infoLayout.setVisibility(state == MapUiState.ERROR ? View.VISIBLE : View.GONE);

        // The error state stops the player and hides every map surface, leaving the video frame
        // INVISIBLE to match how `updateMapVisibility` hides it.
        if (state == MapUiState.ERROR) {
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            binding2.subsamplingImage.setVisibility(View.GONE);
            binding2.touchImage.setVisibility(View.GONE);
            binding2.mapView.setVisibility(View.GONE);
            binding2.frameLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The parameter shadows the field of the same name; the play/pause icon always mirrors the
     * value stored.
     */
    public void setAnimationPlaying(boolean mapAdila) {
        this.mapAdila = mapAdila;
        binding2.thirdImage.setImageResource(mapAdila ? DrawableResources.ic_action_pause : DrawableResources.ic_action_play);
    }

    /**
     * Lets other components drive the load state over the bus while this fragment is registered,
     * which is from `onViewCreated` until `onDestroyView`.
     */
    @com.squareup.otto.Subscribe
    public void changeMapUiStateEvent(ChangeMapUiStateEvent event) {
        setLoadState(event.getMapUiState());
    }

    @com.squareup.otto.Subscribe
    public void hideExtraMapDialog(HideExtraMapDialogEvent event) {
        // The binding check covers events that come with no view. `onDestroyView` posts this event
        // before unregistering, so that call still reaches a live binding.
        if (binding != null) {
            ((FrameLayout) binding2.dataHolder.b_3).setVisibility(View.GONE);
            binding2.holder.root.setVisibility(View.GONE);
        }
    }

    /**
     * The first validation builds the spinner. Later ones, when the stored list differs by
     * `equals`, replace adapter entries that have a matching id in the new list.
     */
    @Override
    public void validateData() {
        super.validateData();

        if (mapList == null) {
            updateMapList();
        } else {
            DomainStore ds = domainStore;
            MapList newMapList = (MapList) ds.domains.get(MapList.class);

            if (newMapList != null && !mapList.equals(newMapList)) {
                this.mapList = newMapList;

                ArrayList<MapDescriptor> oldList = mapAdapter.items;
                ArrayList<MapDescriptor> newItems = newMapList.items;

                // Entries whose ids are missing from the new list stay as they are, and new ids
                // are not added here. For example, old [A1, B2] and new [A1', B2', C3] leave the
                // adapter as [A1', B2'].
                for (int i = 0; i < oldList.size(); i++) {
                    MapDescriptor follower = oldList.get(i);

                    for (MapDescriptor item : newItems) {
                        if (item.getId() == follower.getId()) {
                            oldList.set(i, item);
                            break;
                        }
                    }
                }
            }
        }

        updateLocalWeather();
    }

    /**
     * Plays a URL through ExoPlayer using a progressive media source over OkHttp with the injected
     * client. It needs the player built in `onStart`, and each call replaces the previous media
     * source.
     */
    public void playVideo(String url) {

        if (url == null) {
            return;
        }

        androidx.media3.datasource.DefaultDataSource.Factory dataSourceFactory = new androidx.media3.datasource.DefaultDataSource.Factory(
                requireContext(), new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(client));
        androidx.media3.common.MediaItem mediaItem = androidx.media3.common.MediaItem.fromUri(Uri.parse(url));

        androidx.media3.exoplayer.source.MediaSource mediaSource = new androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);
        // Play-when-ready is set before preparing, so playback starts as soon as enough media is
        // buffered.
        exoPlayer.setPlayWhenReady(true);

        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of `animIn` marks the bottom box as expanded. Any other animation, meaning
        // `animOut`, marks it collapsed and hides the overlay while keeping its layout space.
        if (animIn == animation) {
            bottomBoxState = BottomBoxState.EXPANDED;
        } else {
            bottomBoxState = BottomBoxState.COLLAPSED;
            binding2.overlayLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In landscape the right layout lays its children out in a row; in any other orientation
        // they are stacked.
        binding2.rightLayout.setOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both bottom-box animations are loaded once per fragment, with this fragment as their
        // listener so `onAnimationEnd` can track the box state.
        animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.map_anim_in);
        animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.map_anim_out);
        animIn.setAnimationListener(this);
        animOut.setAnimationListener(this);

        // Turns on the options menu so the refresh item reaches `onOptionsItemSelected`.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Releases the shared map callback before the view goes away. Its image view is cleared,
        // and the hide event is posted while this fragment is still registered. The strategy is
        // paused and dropped, and only then is the fragment unregistered from the bus.
        MapCallback mapCallback = MapCallback.getInstance();
        mapCallback.imageView = null;
        IdokepApplication.getEventBus().post(new HideExtraMapDialogEvent());
        TemperatureMapOverlay renderer = mapCallback.strategy;
        if (renderer != null) {
            renderer.pause();
        }
        mapCallback.strategy = null;

        IdokepApplication.getEventBus().unregister(this);
        Bundle args = getArguments();
        // The shown map's id is saved into the arguments, creating a bundle if there is none, so a
        // rebuilt view reopens that map through `openMapId`. For example, an active map with id 42
        // stores 42 under `MAP_ID`.
        if (this.activeMap != null) {
            if (args == null) {
                args = new Bundle();
                args.putInt(MAP_ID, (int) this.activeMap.getId());
                setArguments(args);
            } else {
                args.putInt(MAP_ID, (int) this.activeMap.getId());
            }

        }
        // The location overlay is detached from the map view and dropped. The zoom listener is
        // cleared so `onStart` adds a fresh one to the next view, and the overlay manager clears
        // its overlays.
        if (mLocationOverlay != null) {
            mLocationOverlay.disableMyLocation();
            mLocationOverlay.onDetach(binding2.mapView);
        }
        binding2.mapView.getOverlays().remove(mLocationOverlay);
        mLocationOverlay = null;
        zoomEngineListener = null;
        if (mapOverlayManager != null) {
            mapOverlayManager.clearOverlays();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (mapAdapter == null) {
            return;
        }

        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        // Counts maps opened in the session in preferences. Because the check uses `==`, a rating
        // event is sent only on the third open; for example, a stored 2 becomes 3 and sends it,
        // while 4 and beyond do not.
        int mapsOpened = preferences.mPrefs.getInt("maps-opened-in-session", 0) + 1;
        preferences.setMapsOpenedInSession(mapsOpened);

        if (mapsOpened == 3) {
            RatingRepository.sendRating(ratingRepository, "t\u00e9rk\u00e9pek b\u00f6ng\u00e9sz\u00e9se", 2);
        }

        // Opens the selected map at its default region. `firstOpen` is passed as `adila`, so the
        // first selection skips the step advert and later ones may show it.
        loadMap(mapAdapter.getMapItem(position), firstOpen, mapAdapter.getMapItem(position).findDefaultRegion());

        Bundle bundle = new Bundle();
        bundle.putString("map", activeMap.getName());
        bundle.putBoolean("first", firstOpen);

        firstOpen = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar refresh item performs a click on the action button, so both go through the
        // same click handler.
        if (item.getItemId() == ResourceIds.menu_maps_refresh) {
            binding2.actionButton.performClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses rendering and playback, clears the `active` flag, sets the activity's
        // orientation, and swaps the toolbar back to the city spinner.
        binding2.zoomSurface.onPause();

        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }

        active = false;
        // Orientation follows the sensor when this check passes; otherwise it is locked to
        // portrait.
        if (org.greenrobot.eventbus.g.W()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getActivity().findViewById(ResourceIds.spinner_map_toolbar).setVisibility(View.GONE);
        getActivity().findViewById(ResourceIds.spinner_city_toolbar).setVisibility(View.VISIBLE);

        // The scheduler is stopped and detached but keeps its region, so `onResume` can restart it
        // with the same start time.
        MapRefreshScheduler scheduler = MapRefreshScheduler.getInstance();
        scheduler.stopTimer();
        scheduler.fragment = null;

        IdokepApplication.getEventBus().post(new ChangeToolbarMenuEvent(ChangeToolbarMenuEvent.MenuType.NORMAL));
        // The spinner listener is removed while paused, so selection changes made meanwhile do not
        // load maps.
        mMapSpinner.setOnItemSelectedListener(null);

        super.onPause();
    }


    @com.squareup.otto.Subscribe
    public void onPermissionDenied(PermissionDeniedEvent event) {
        if (event.getRequestCode() == REQUEST_PHONE_ACCESS_LOCATION) {
            // A denied location request shows the error state.
            setLoadState(MapUiState.ERROR);
        }
    }

    @com.squareup.otto.Subscribe
    public void onPermissionRequestChanged(PermissionGrantedEvent event) {
        if (event.getRequestCode() == REQUEST_PHONE_ACCESS_LOCATION) {

            // A granted location request reloads the selected map at its default region. `adila`
            // is true here, so no step advert is considered.
            loadMap(mapAdapter.getMapItem(mMapSpinner.getSelectedItemPosition()), true, mapAdapter.getMapItem(mMapSpinner.getSelectedItemPosition()).findDefaultRegion());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the zoom surface. Playback is resumed only for video regions; live radar is not
        // resumed here.
        binding2.zoomSurface.onResume();

        if (exoPlayer != null) {
            if (currentData != null) {
                if (currentData instanceof VideoRegion) {
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        }

        active = true;

        // When auto-rotate is on (setting value 1), orientation follows the sensor. Otherwise the
        // orientation set in `onPause` stays.
        int autoRotate = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotate == 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        getActivity().findViewById(ResourceIds.spinner_map_toolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(ResourceIds.spinner_city_toolbar).setVisibility(View.GONE);
        IdokepApplication.getEventBus().post(new ChangeToolbarMenuEvent(ChangeToolbarMenuEvent.MenuType.MAP));

        // Reattaches the scheduler to this fragment and restarts it only if it still holds a
        // region, passing false and the scheduler's own start time.
        MapRefreshScheduler inst = MapRefreshScheduler.getInstance();
        inst.fragment = this;
        MapItem currentData = inst.currentData;
        if (currentData != null) {
            inst.start(currentData, false, this, inst.startedAt);
        }
        // The spinner listener is attached last, after the toolbar swap and the scheduler set-up.
        mMapSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onStart() {
        Context context = requireContext();
        androidx.media3.datasource.DefaultDataSource.Factory dataSourceFactory = new androidx.media3.datasource.DefaultDataSource.Factory(
                requireContext(), new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(client));
        androidx.media3.exoplayer.source.DefaultMediaSourceFactory mediaSourceFactory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(dataSourceFactory);

        // A new player is built on every start, because `onStop` releases it. Repeat mode 2 is
        // ExoPlayer's repeat-all mode, so a video loops.
        exoPlayer = new androidx.media3.exoplayer.ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build();
        exoPlayer.setRepeatMode(2);
        // A download watchdog is attached as an analytics listener, and a resize handler as a
        // player listener.
        DownloadWatchdog watchdog = new DownloadWatchdog(errorreporter2);
        exoPlayer.addAnalyticsListener(watchdog);

        VideoSizeHandler resizeListener = new VideoSizeHandler(this, (byte) 1);
        exoPlayer.addListener(resizeListener);
        binding2.zoomSurface.setPreserveEGLContextOnPause(false);
        // The zoom listener is added only once per view, since `onStart` can run several times on
        // the same view.
        if (zoomEngineListener == null) {
            zoomEngineListener = new com.otaliastudios.zoom.r(this, (byte) 1);
            binding2.zoomSurface.getEngine().addListener(zoomEngineListener);
        }
        binding2.playerView.setPlayer(exoPlayer);
        // A show timeout of 0 keeps the controls visible until hidden, and the next and previous
        // buttons are removed.
        binding2.playerView.setShowTimeoutMs(0);
        binding2.playerView.setShowNextButton(false);
        binding2.playerView.setShowPreviousButton(false);

        // Shows the controls right away
        binding2.playerView.show();

        // A video or live radar region that was showing is reloaded into the new player, since the
        // previous player was released in `onStop`.
        if (exoPlayer != null) {
            if (currentData != null && currentData instanceof VideoRegion) {
                playVideo(((VideoRegion) currentData).getVideoUrl());
            }
        }

        if (exoPlayer != null) {
            if (currentData != null && currentData instanceof LiveRadarRegion) {
                playVideo(((LiveRadarRegion) currentData).getVideoUrl());
            }
        }

        // The temperature or time strategy paused in `onStop` is reset when the fragment starts
        // again.
        TemperatureMapOverlay renderer = MapCallback.getInstance().strategy;
        if (renderer != null) {
            renderer.reset();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (exoPlayer != null) {
            // The player view lets go of the player before the player is released. The field keeps
            // the released player until the next `onStart` replaces it.
            binding2.playerView.setPlayer(null);
            binding2.playerView.hide();
            exoPlayer.release();

        }

        // Pauses the shared map strategy while the fragment is stopped; `onStart` resets it.
        TemperatureMapOverlay renderer = MapCallback.getInstance().strategy;
        if (renderer != null) {
            renderer.pause();
        }

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding2.controlsLayout, new f7((byte) 8));

        binding2.startLayout.setOnClickListener(new MapsClickListener(this, (byte) 1));
        binding2.checkBox.setOnCheckedChangeListener(new MapLocationSwitchListener());
        binding2.secondImage.setOnClickListener(new MapsClickListener(this, (byte) 2));

        binding2.actionButton.setOnClickListener(new MapsClickListener(this, (byte) 3));

        // Restores the map id to open. `Bundle.getInt` gives 0 when the key is missing.
        openMapId = getArguments().getInt(MAP_ID);

        // Scale type 2 is the subsampling library's center-crop mode, matching the touch image's
        // `CENTER_CROP`.
        binding2.subsamplingImage.setMinimumScaleType(2);
        binding2.touchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The map spinner lives in the activity's toolbar, not in this fragment's layout.
        mMapSpinner = (Spinner) getActivity().findViewById(ResourceIds.spinner_map_toolbar);

        mMapSpinner.setOnItemSelectedListener(this);
        // Starts with `DOWNLOAD_DOMAIN`, which hides both the progress overlay and the error info
        // until map data arrives. The bus is registered right after, so the event subscribers
        // above start receiving.
        setLoadState(MapUiState.DOWNLOAD_DOMAIN);
        IdokepApplication.getEventBus().register(this);
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        // Both preferences default to true. The bottom box state and its expand or collapse icon
        // are derived from the same preference as the overlay's visibility, so all three stay
        // consistent.
        binding2.checkBox.setChecked(preferences.mPrefs.getBoolean("show_location_on_map", true));
        binding2.overlayLayout.setVisibility(preferences.mPrefs.getBoolean("show_map_bottom_box", true) ? View.VISIBLE : View.INVISIBLE);

        bottomBoxState = preferences.mPrefs.getBoolean("show_map_bottom_box", true) ? BottomBoxState.EXPANDED : BottomBoxState.COLLAPSED;
        binding2.secondImage.setImageResource(bottomBoxState == BottomBoxState.EXPANDED ? DrawableResources.ic_action_expand : DrawableResources.ic_action_collapse);
        binding2.mapView.setOnTouchListener(new j7((byte) 1));
        binding2.zoomSurface.addCallback(new MapsFragmentRef(this));

        binding2.discreteSeekBar.setNumericTransformer(new MapsTimeSeekBar(this));
        binding2.discreteSeekBar.setOnProgressChangeListener(new WeatherTaskHandler(this));

        // The offset must be read before the collapse call below, or the selector would be moved
        // by 0 and stay in view.
        bottomLayoutOffset = getContext().getResources().getDimensionPixelSize(Dimens.region_selector_content_height);

        collapseRegionSelector(false);
    }
}
