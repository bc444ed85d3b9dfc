/*
 * Builds a Google Maps info window for a camera marker: the first call inflates a view that is
 * stored on CameraMapFragment and reused, then the camera found for the marker supplies the user
 * name and title. When onResourceReady later gets a drawable, it puts it into that view's picture
 * and shows the marker's window again, so the map redraws it with the image.
 */
package hu.gallaren.idokepv3.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;

public final class CameraInfoWindowAdapter implements GoogleMap.InfoWindowAdapter, com.bumptech.glide.request.RequestListener {
    public Marker lastMarker;
    public final CameraMapFragment fragment;

    public CameraInfoWindowAdapter(CameraMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // An early return for the marker already shown lets the repeat call from showInfoWindow in
        // onResourceReady reuse the filled view instead of refilling it.
        if (lastMarker != null && lastMarker.equals(marker)) {
            return fragment.rootView;
        }
        lastMarker = marker;
        if (fragment.rootView == null) {
            fragment.rootView = View.inflate(fragment.activity, LayoutResources.infowindow_camera, null);
        }

        Camera2 cam = (Camera2)fragment.markerCameras.get(marker);
        TextView userName = fragment.rootView.findViewById(ResourceIds.txt_webcam_item_user);
        userName.setText(cam.userName);
        TextView title = fragment.rootView.findViewById(ResourceIds.txt_webcam_title);
        title.setText(cam.title);

        // Throws if the fragment is not attached; the returned context is not used.
        fragment.requireContext();
        org.acra.util.a.s(cam.imageUrl, this);
        return fragment.rootView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // False leaves failure handling to Glide's target; the window keeps its text without a
        // picture.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        View rootView = fragment.rootView;
        if (rootView != null) {
            ImageView imageView = rootView.findViewById(ResourceIds.img_card_webcam_picture);
            imageView.setImageDrawable(drawable);
        }
        lastMarker.showInfoWindow();
        return false;
    }
}
