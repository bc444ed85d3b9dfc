/*
 * Shows cameras on a Google MapView inside a fragment whose data comes from the base class's
 * domain store. inflateBinding builds the view, decodes the marker bitmaps and asks for the map
 * asynchronously. onMapReady then keeps the GoogleMap, may apply a night style and requests the
 * current location. The cameras list is reloaded from the store's CameraList in handleData,
 * validateData and onCacheChecked. Marker taps swap icons between the old and new selection
 * through I, and the marker-to-camera map lets taps find their camera. Lifecycle calls are
 * forwarded to the MapView, which needs them to draw.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.l3;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;

import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokep.data.repository.camera.domain.CameraList;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.RawResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.databinding.MapContainerBinding;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CameraMapFragment extends HiltFragmentBase
        implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, ValueSource {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    public Activity activity;
    public MapView mapView;
    /**
     * Null until onMapReady runs and again after onDestroyView, so callers such as moveToRegion
     * must check it.
     */
    public GoogleMap googleMap;
    public View rootView;
    public LocationRepositoryImpl locationRepository;
    /**
     * Replaced with the items of the store's CameraList whenever that domain is present; it keeps
     * its previous value, possibly null, when the domain is absent.
     */
    public List<Camera2> cameras;
    public boolean isMapStarted;

    /**
     * The two maps hold the same marker-camera pairs in both directions; onMarkerClick and
     * onInfoWindowClick use markerCameras to find the camera behind a tapped marker.
     */
    public final HashMap<Marker, Camera2> markerCameras = new HashMap<>();
    public final HashMap<Camera2, Marker> cameraMarkers = new HashMap<>();

    /**
     * Decoded once in inflateBinding. cameraIcon's size fixes the canvas size in I, and the arrow
     * bitmaps are centered over it.
     */
    public Bitmap cameraIcon;
    public Bitmap cameraArrowIcon;
    public Bitmap cameraArrowWhiteIcon;
    public Bitmap selectedCameraIcon;
    public Bitmap liveCameraIcon;
    public boolean isCameraSelected;

    /**
     * The marker now drawn with the selected icon; reset to null when restyling it throws
     * IllegalArgumentException or IllegalStateException.
     */
    public Marker selectedMarker;

    public CameraMapFragment() {
        super((byte) 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public int getDomainType() {
        // Domain type handed to the base class for the store subscription.
        return 150;
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {

        // The layout root must be a FrameLayout holding a MapView with the map id; otherwise the
        // cast or the null check below fails.
        View rootView = inflater.inflate(LayoutResources.fragment_cameras, container, false);

        int id = ResourceIds.map;
        MapView map = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if(map != null) {
            androidx.viewbinding.ViewBinding binding =new MapContainerBinding((FrameLayout)rootView,map);

            // Launch the location repository coroutine with this fragment's callback
            androidx.compose.ui.scrollcapture.d locationCallback = new androidx.compose.ui.scrollcapture.d(this, (byte) 28);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new l3(this.locationRepository, locationCallback, null, (byte) 17));

            cameraIcon = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_map_camera);
            liveCameraIcon = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_map_camera_live);
            cameraArrowIcon = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_map_camera_arrow);
            cameraArrowWhiteIcon = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_arrow_webcamera_white);
            selectedCameraIcon = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_map_camera_selected);
            this.mapView = map;
            // A null bundle means the MapView starts without restored state each time the view is
            // built.
            mapView.onCreate(null);
            // onMapReady is called back later with the GoogleMap; until then googleMap stays null.
            mapView.getMapAsync(this);

            return binding;
        }

        // Reached only when the MapView is absent; the message names the missing view's resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public void onDestroyView() {
        // Map teardown runs before mapView.onDestroy, so these calls reach a map that still
        // exists.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(false);
            googleMap.setInfoWindowAdapter(null);
            googleMap.clear();
            googleMap = null;
        }
        if (mapView !=null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // mapView is used without a check, so this relies on inflateBinding having found the map.
        mapView.onStart();

        // Arguments must be set, since they are dereferenced directly. A non-null camera_id opens
        // a WebcamFragment dialog for that camera, tagged webcamera.
        if(getArguments().containsKey("camera_id")){
            if(getArguments().getString("camera_id")!=null){
                String cameraId = getArguments().getString("camera_id");
                if (cameraId != null) {
                    WebcamFragment.newInstance(cameraId,true).show(getActivity().getSupportFragmentManager(),"webcamera");
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onResume() {
        // The MapView resumes before the fragment's own onResume; in onPause it pauses before
        // super.onPause.
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Null if the marker is not in markerCameras; the value goes to showWebcam as is.
        Camera2 camera = markerCameras.get(marker);

        ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(activity)).showWebcam(camera);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        int orientationMarker;
        boolean liveUrlMarker;
        // The previous selection first gets its normal icon back, built from its camera's
        // orientation and live URL; then the tapped marker gets the selected icon.
        try {
            if (selectedMarker != null) {
                if (!marker.equals(selectedMarker)) {
                    // Defaults for a marker with no camera: orientation 0 draws an unrotated
                    // arrow, and live stays false, so the plain icon is used.
                    orientationMarker = 0;
                    if(markerCameras.get(selectedMarker) != null){
                        orientationMarker = markerCameras.get(selectedMarker).orientation;
                    }

                    liveUrlMarker = false;
                    if(markerCameras.get(selectedMarker) != null && !TextUtils.isEmpty(markerCameras.get(selectedMarker).liveUrl)){
                        liveUrlMarker = true;
                    }

                    selectedMarker.setIcon(I(orientationMarker,false,liveUrlMarker));
                }
            }
        }
        catch (IllegalArgumentException e) {
            // If restyling the previous marker throws, the selection is dropped so later taps skip
            // it.
            selectedMarker = null;
        }
        catch (IllegalStateException e) {
            selectedMarker = null;
        }
        orientationMarker = 0;
        if(markerCameras.get(marker) != null){
            orientationMarker = markerCameras.get(marker).orientation;
        }

        liveUrlMarker = false;
        if(markerCameras.get(marker) != null && !TextUtils.isEmpty(markerCameras.get(marker).liveUrl)){
            liveUrlMarker = true;
        }
        // In I, selected takes precedence over live, so a tapped live camera shows the selected
        // icon with the white arrow.
        marker.setIcon(I(orientationMarker,true,liveUrlMarker));

        try {
            // selectedMarker changes only if the info window opens. If it throws, the stack trace
            // is printed and the previous marker, already restyled, stays recorded as selected.
            marker.showInfoWindow();
            selectedMarker = marker;
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Returning false lets the map also run its default marker-click handling.
        return false;
    }

    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        // The raw night style is applied only when the check on activity returns true.
        if (android.support.v4.media.session.g.r(activity))
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, RawResources.night_map_style));

        // The location request gets a callback built from this fragment and the map.
        this.locationRepository.requestCurrentLocation(new DaoTransactionFunction(this, map, (byte) 18));
    }

    /**
     * Builds a marker icon. The chosen base bitmap is drawn onto a fresh ARGB_8888 canvas the size
     * of cameraIcon. For an orientation of 0 or more, the arrow is then drawn after the canvas is
     * rotated by that many degrees about its center; a negative orientation leaves the arrow out.
     * Example: with a 40x40 cameraIcon and a 10x10 arrow, the arrow goes at (15, 15) after
     * rotating about (20, 20), and orientation 90 turns it a quarter turn clockwise.
     */
    public final BitmapDescriptor I(int orientation,boolean selected,boolean live) {
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(cameraIcon.getWidth(), cameraIcon.getHeight(), conf);
        Canvas canvas = new Canvas(bmp);

        Bitmap cameraIconSelected = null;
        // The order is selected, then live, then plain; selected also switches the arrow to the
        // white one.
        if(selected)
            cameraIconSelected = selectedCameraIcon;
        else if(live)
            cameraIconSelected = liveCameraIcon;
        else
            cameraIconSelected = cameraIcon;


        canvas.drawBitmap(cameraIconSelected, 0, 0, null);

        // canvas, rotate
        if(orientation >= 0){
            // These offsets center the arrow inside the base icon's bounds; the rotation then
            // turns it around that same center.
            int centerX = (cameraIcon.getWidth() - cameraArrowIcon.getWidth()) / 2;
            int centerY = (cameraIcon.getHeight() - cameraArrowIcon.getHeight()) / 2;

            canvas.rotate(orientation,  cameraIcon.getWidth() / 2f, cameraIcon.getHeight() / 2f);
            canvas.drawBitmap(selected ? cameraArrowWhiteIcon : cameraArrowIcon, centerX, centerY, null);
        }

        return  BitmapDescriptorFactory.fromBitmap(bmp);
    }

    @Override
    public void onUiStateChanged(LoadState uiState) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void handleData(Object data) {
        // The argument is ignored; CameraList is read from the shared domain store instead, and a
        // missing entry leaves cameras unchanged.
        if(this.domainStore.domains.get(CameraList.class) != null){
            this.cameras = ((CameraList) this.domainStore.domains.get(CameraList.class)).items;
        }
    }

    @Override
    public List getDomainClasses() {
        // Only CameraList is listed, the one domain that the three refresh methods read back from
        // domainStore.
        List<Class<? extends Object>> domainList = new ArrayList<>();
        domainList.add(CameraList.class);
        return domainList;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Hands the bundle to the MapView so it can store its own state; this is skipped once the
        // view is destroyed.
        if (mapView != null)
            mapView.onSaveInstanceState(bundle);
    }

    @Override
    public int getValue() {
        // Fixed screen identifier.
        return 4;
    }

    @Override
    public void validateData() {
        super.validateData();
        // Same reload as handleData, run after the base class validates data.
        if(this.domainStore.domains.get(CameraList.class) != null){
            this.cameras = ((CameraList) this.domainStore.domains.get(CameraList.class)).items;
        }
    }

    @Override
    public void onCacheChecked() {
        super.onCacheChecked();
        // Same reload again, run after the base class has checked its cache.
        if(this.domainStore.domains.get(CameraList.class) != null){
            this.cameras = ((CameraList) this.domainStore.domains.get(CameraList.class)).items;
        }
    }

    /**
     * Jumps the map camera, without animation, to a fixed center for the given region at zoom 8. A
     * null option, an option with no case such as NONE, or a map that is not ready does nothing.
     */
    public final void moveToRegion(RoundMenuOption.RoundMenuSubOption option) {
        if (option != null) {
            CameraUpdate update = null;
            switch (option) {
                case WESTERN_TRANSDANUBIA:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(47.279213, 17.142501), ((float) 8));
                    break;
                case SOUTHERN_TRANSDANUBIA:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(46.301067, 18.112885), ((float) 8));
                    break;
                case CENTRAL_TRANSDANUBIA:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(47.069257, 18.192638), ((float) 8));
                    break;
                case BUDAPEST_REGION:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(47.49487, 19.043432), ((float) 8));
                    break;
                case NORTHERN_HUNGARY:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(47.979404, 20.722000), ((float) 8));
                    break;
                case NORTHERN_GREAT_PLAIN:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(46.919085, 20.685074), ((float) 8));
                    break;
                case SOUTHERN_GREAT_PLAIN:
                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(46.555314, 19.655527), ((float) 8));
                    break;
                default:
                    update = null;
                    break;
            }

            // Both checks are needed: the default case leaves update null, and googleMap is null
            // before onMapReady and after onDestroyView.
            if (update != null && googleMap != null) {
                googleMap.moveCamera(update);
            }
        }
    }
}
