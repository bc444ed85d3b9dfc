/*
 * Shows a Google map centred on the stored location and fetches a camera list, adding one marker
 * per camera. Each marker's icon follows the camera's direction, and markerData maps the marker's
 * id to its camera. Clicking an info window opens a CameraDialog and requests the image named by
 * the last path segment of the camera's link. Map lifecycle calls are forwarded to the MapView,
 * which stays null when Play Services is unavailable. The static accessors expose private fields
 * to outside helpers such as the info window adapter.
 */
package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.INBaseActivity;
import hu.gallaren.idokep2.location.ErrorDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.RequestBuilder;
import unnamed.CameraImageRequest;
import unnamed.ProgressListener;
import unnamed.CameraListRequest;
import unnamed.CameraList;
import unnamed.WebCamera;
import unnamed.CameraDialog;
import unnamed.CameraInfoWindowAdapter;
import unnamed.Updater;
import unnamed.DialogUtils;

/**
 * A map fragment showing camera locations based on the GoogleMaps for Android v2.
 */
public class CameraFragment extends INBaseFragment implements GoogleMap.OnInfoWindowClickListener,
	ProgressListener {

	/**
	 * Both remain null if the Play Services check fails, which is why every lifecycle method tests
	 * them.
	 */
	private MapView mapView;
	private GoogleMap map;

	// Host activity
	private INBaseActivity activity;

	// Information window dialog
	private CameraDialog infoDialog;

	// Camera data by marker id
	private HashMap markerData;

	// Currently selected marker
	private Marker selectedMarker;

	/**
	 * The info window click handler reads the marker stored here, so a caller must set it before
	 * the window is clicked.
	 */
	public static Marker setSelectedMarker(CameraFragment fragment, Marker marker) {
		fragment.selectedMarker = marker;
		return marker;
	}

	public static INBaseActivity getHostActivity(CameraFragment fragment) {
		return fragment.activity;
	}

	public static Marker getSelectedMarker(CameraFragment fragment) {
		return fragment.selectedMarker;
	}

	public static HashMap getMarkerData(CameraFragment fragment) {
		return fragment.markerData;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.activity = (INBaseActivity) activity;
		// Recreated on every attach, so marker entries from an earlier attach are dropped.
		this.markerData = new HashMap();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View fullView = inflater.inflate(R.layout.fragment_camera, container, false);

		// Check Google Play Services state
		int isPlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		boolean allReady;
		if (isPlayServicesAvailable != ConnectionResult.SUCCESS) {
			// 9000 is the request code passed to getErrorDialog; when no dialog exists for the
			// status, nothing is shown.
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(isPlayServicesAvailable, activity, 9000);
			if (errorDialog != null) {
				ErrorDialogFragment errorFragment = new ErrorDialogFragment();
				errorFragment.dialog = errorDialog;
				errorFragment.show(activity.getSupportFragmentManager(), activity.getString(R.string.location_updates));
			}
			allReady = false;
		}
		else {
			allReady = true;
		}

		// Set up map
		if (allReady) {
			// Map view and controller
			mapView = (MapView) fullView.findViewById(R.id.camera_map_view);
			// MapView needs onCreate with the saved state before getMap and the other calls below.
			mapView.onCreate(savedInstanceState);
			map = mapView.getMap();

			MapsInitializer.initialize(getActivity());

			// Default (current) latitude and longitude
			float[] location = Updater.getLocation(activity);
			// The stored location is read as [latitude, longitude].
			LatLng center = new LatLng(location[0], location[1]);

			// Map settings
			map.setMyLocationEnabled(true);
			// Moves instantly to zoom level 12 around that point, without animation.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 12));

			// Marker selection listeners
			map.setInfoWindowAdapter(new CameraInfoWindowAdapter(this));
			map.setOnInfoWindowClickListener(this);

			// Fetch cameras
			activity.showProgress();
			RequestBuilder builder = new RequestBuilder();
			builder.setListener(this);
			// The progress shown above is hidden in onResult or onError, whichever this listener
			// receives.
			new CameraListRequest(101, builder.callback, activity).start(true, false);
		}

		// Return fragment view
		return fullView;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Constrain info dialog size when layout changes
		if (infoDialog != null && infoDialog.isShowing()) {
			CameraDialog dialog = infoDialog;
			Point size = INBaseActivity.getDisplaySize(((Activity) dialog.context).getWindowManager().getDefaultDisplay());
			// A 720x1280 screen counts as portrait, giving width 720 and wrap-content height; at
			// 1280x720 the dialog fills the full height of 720.
			boolean portrait = size.y > size.x;
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// Copying first keeps the dialog's other window attributes and changes only the size.
			params.copyFrom(dialog.getWindow().getAttributes());
			params.width = size.x;
			params.height = portrait ? WindowManager.LayoutParams.WRAP_CONTENT : size.y;
			dialog.getWindow().setAttributes(params);
		}
	}

	@Override
	public final String getTitle(Context context) {
		return context.getString(R.string.menu_5_camera);
	}

	@Override
	public final void onResult(Object result) {
		// A null result gets the same error dialog as onError.
		if (result != null) {
			CameraList data = (CameraList) result;
			addMarkers(data);
		} else {
			DialogUtils.show(activity, R.drawable.dialog_no_internet, R.string.error_camera, 1);
		}
		activity.hideProgress();
	}

	@Override
	public final void onError(Object data) {
		// A failed request shows the same error dialog as an empty result.
		DialogUtils.show(activity, R.drawable.dialog_no_internet, R.string.error_camera, 1);
		activity.hideProgress();
	}

	private void addMarkers(CameraList data) {
		// Icon by direction: below 135 (including negatives) gives n, 135–179 ne, 180–224 e,
		// 225–269 s, 270–314 se, and 315 or more sw; for example, 200 gives marker_camera_e.
		for (WebCamera camera : (ArrayList<WebCamera>) data.cameras) {
			int iconResource;

			LatLng markerLatLng = new LatLng(camera.latitude, camera.longitude);

			// Change icon on orientation
			int direction = camera.direction;
			iconResource = R.drawable.marker_camera_n;
			if (direction >= 135 && direction < 180) {
				iconResource = R.drawable.marker_camera_ne;
			}
			if (direction >= 180 && direction < 225) {
				iconResource = R.drawable.marker_camera_e;
			}
			if (direction >= 225 && direction < 270) {
				iconResource = R.drawable.marker_camera_se;
			}
			if (direction >= 270 && direction < 315) {
				iconResource = R.drawable.marker_camera_s;
			}
			if (direction >= 315) {
				iconResource = R.drawable.marker_camera_sw;
			}

			BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(iconResource);

			// Create new marker
			Marker marker = map.addMarker(new MarkerOptions()
				.position(markerLatLng)
				.icon(icon)
			);

			// Save marker data for given marker
			markerData.put(marker.getId(), camera);
		}
	}

	@Override
	public void onResume() {
		// Both fields stay null when Play Services was missing at view creation.
		if (mapView != null) {
			mapView.onResume();
		}

		if (map != null) {
			map.setMyLocationEnabled(true);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		if (map != null) {
			// The location layer is turned off while paused and turned back on in onResume.
			map.setMyLocationEnabled(false);
		}
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// The camera is looked up by the id of the marker stored through setSelectedMarker.
		WebCamera camera = (WebCamera) markerData.get(selectedMarker.getId());

		infoDialog = new CameraDialog(activity);
		// Showing the dialog first creates its content, so the findViewById lookups below can find
		// the views.
		infoDialog.show();

		// Show proper content
		infoDialog.findViewById(R.id.common_state_loader).setVisibility(View.GONE);
		infoDialog.findViewById(R.id.camera_content).setVisibility(View.VISIBLE);

		// File and link
		String link = camera.link;
		// The file name is the text after the last slash, so "x/y/cam.jpg" gives "cam.jpg"; a link
		// without a slash is used whole.
		String[] linkParts = link.split("/");
		String fileName = linkParts[linkParts.length - 1];

		// Fetch data
		RequestBuilder builder = new RequestBuilder();
		// The dialog itself receives the image result.
		builder.setListener(infoDialog);
		CameraImageRequest task = new CameraImageRequest(
			101,
			fileName,
			builder.callback,
			infoDialog.context
		);
		task.start(true, false);
	}
}
