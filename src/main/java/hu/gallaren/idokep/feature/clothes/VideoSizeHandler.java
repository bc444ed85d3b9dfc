/*
 * Reacts to a media3 player's video size, and kind picks one of two behaviours. Kind 0 stores the
 * frame's aspect ratio in a float state. Any other kind works on the MapsFragment's zoom surface.
 * It first clears the pin and recomputes it, turning the selected location into a pixel inside the
 * video frame, using a Web Mercator projection for mercator LiveRadarRegion items and two corner
 * GeoPositions for everything else. It then sets the content size and the zoom bounds from the
 * container-to-video ratio and posts a follow-up task 150 ms later.
 */
package hu.gallaren.idokep.feature.clothes;

import android.graphics.Point;

import androidx.compose.runtime.MutableFloatState;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.otaliastudios.zoom.ZoomSurfaceView;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.data.repository.maps.domain.LiveRadarRegion;
import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.view.CustomZoomSurfaceView;

import kotlin.reflect.jvm.internal.z4;

/**
 * Video size listener with two behaviors chosen by kind: 0 expects target to be a float state,
 * any other value expects a MapsFragment. A target of the wrong type fails with
 * ClassCastException.
 */
public final class VideoSizeHandler implements Player.Listener {

    public final Object target;
    public final byte kind;

    public VideoSizeHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                videoSize.getClass();
                int width = videoSize.width;
                // Zero or negative sizes are skipped, so the ratio is never divided by zero. A
                // 1920x1080 frame stores 1920f/1080 = 1.7778.
                if (width > 0) {
                    int height = videoSize.height;
                    if (height > 0) {
                        ((MutableFloatState) target).setFloatValue((float) width / height);
                    }
                }

                return;
            }
            default: {
                MapsFragment mapsFragment = (MapsFragment) target;
                androidx.viewbinding.ViewBinding binding = mapsFragment.binding2;
                // With no binding, nothing happens: no pin, no content size, no zoom change.
                if (binding != null) {
                    ((MapPlayerBinding) binding).zoomSurface.pinPosition = null;
                    if (mapsFragment.currentData != null) {
                        IdokepLocation selectedLocationBlocking = mapsFragment.selectedLocationHandler.getSelectedLocationBlocking();
                        MapItem mapItem = mapsFragment.currentData;

                        // Only a LiveRadarRegion whose projection is exactly "mercator" takes the
                        // Web Mercator path; any other MapItem, or a region with another
                        // projection, uses the corner interpolation below.
                        if (mapItem instanceof LiveRadarRegion
                                && "mercator".equals(((LiveRadarRegion) mapItem).getProjection())) {
                            LiveRadarRegion liveRadarRegion = (LiveRadarRegion) mapsFragment.currentData;
                            CustomZoomSurfaceView zoomSurface = ((MapPlayerBinding) mapsFragment.binding2).zoomSurface;
                            int width = videoSize.width;
                            int height = videoSize.height;
                            int left = liveRadarRegion.getMercatorLeft();
                            int top = liveRadarRegion.getMercatorTop();
                            int bottom = liveRadarRegion.getMercatorBottom();
                            int right = liveRadarRegion.getMercatorRight();
                            int zoom = liveRadarRegion.getMercatorZoom();

                            // Web Mercator: 256 / (2 * PI) pixels per radian at zoom level 0
                            float lng = selectedLocationBlocking.getLongitude();
                            double zoomLevel = zoom;
                            // The pixel scale doubles with each zoom level. At zoom 3 it is 8 ×
                            // 40.7437 ≈ 325.95 pixels per radian.
                            double scaleX = Math.pow(2.0, zoomLevel) * 40.74366543152521;
                            // Adding π moves longitude -180° to 0, so x runs from 0 to 2π × scale.
                            // At zoom 0, longitude 0 gives π × 40.7437 = 128, half of the
                            // 256-pixel world.
                            int pointX = (int) Math.round((Math.toRadians(lng) + 3.141592653589793) * scaleX);

                            float lat = selectedLocationBlocking.getLatitude();
                            double scaleY = Math.pow(2.0, zoomLevel) * 40.74366543152521;
                            // y = π − ln(tan(π/4 + φ/2)) × scale, so the equator gives
                            // ln(tan(π/4)) = 0 and y = 128 at zoom 0, and north latitudes give
                            // smaller y (higher on screen).
                            int pointY = (int) Math.round((3.141592653589793
                                    - Math.log(Math.tan(Math.toRadians(lat) / 2.0 + 0.7853981633974483))) * scaleY);

                            // World pixels are mapped linearly from the region's left..right (and
                            // top..bottom) span onto the frame. With width 1000, left 100, right
                            // 300 and pointX 200, x = 1000/200 × 100 = 500. The float cast keeps
                            // the scale from being cut down by integer division.
                            int pinPositionX = Math.round(width / ((float) right - left) * (pointX - left));
                            int pinPositionY = Math.round(height / ((float) bottom - top) * (pointY - top));

                            zoomSurface.pinPosition = new Point(pinPositionX, pinPositionY);
                        } else {
                            CustomZoomSurfaceView zoomSurface = ((MapPlayerBinding) mapsFragment.binding2).zoomSurface;
                            int width = videoSize.width;
                            int height = videoSize.height;

                            // getLocation() is treated as the frame's top-left corner and
                            // getOrigin() as its bottom-right.
                            GeoPosition topLeft = mapsFragment.currentData.getLocation();
                            GeoPosition bottomRight = mapsFragment.currentData.getOrigin();

                            // If either corner is null, the pin stays cleared from above.
                            if (topLeft != null && bottomRight != null) {
                                float[] coordinates = {selectedLocationBlocking.getLatitude(),
                                        selectedLocationBlocking.getLongitude()};
                                float lon = coordinates[1];
                                int pinPositionX = Math.round(z4.y(width, topLeft.getLongitude(), bottomRight.getLongitude(), lon));
                                float lat = coordinates[0];
                                int pinPositionY = Math.round(z4.y(height, topLeft.getLatitude(), bottomRight.getLatitude(), lat));
                                zoomSurface.pinPosition = new Point(pinPositionX, pinPositionY);
                            }
                        }
                    }

                    int videoWidth = videoSize.width;
                    int videoHeight = videoSize.height;
                    // Runs when at least one dimension is non-zero. It runs even when no pin was
                    // computed, because that branch only needs the binding.
                    if (videoWidth != 0 || videoHeight != 0) {
                        ZoomSurfaceView zoomSurface = ((MapPlayerBinding) mapsFragment.binding2).zoomSurface;
                        float width = videoWidth;
                        float height = videoHeight;
                        // The content size is replaced only when it differs from the new frame size.
                        zoomSurface.setContentSize(width, height);

                        float maxZoom = ((MapPlayerBinding) mapsFragment.binding2).zoomSurface.getEngine().getContainerWidth();
                        float maxZoom2 = ((MapPlayerBinding) mapsFragment.binding2).zoomSurface.getEngine().getContainerHeight();
                        ZoomSurfaceView surface = ((MapPlayerBinding) mapsFragment.binding2).zoomSurface;
                        // Container size divided by video size. For a 1080x1920 container and a
                        // 540x960 frame, both ratios are 2.0, so min zoom becomes 2.0 and max zoom
                        // 4.0. Taking the larger ratio means the minimum zoom fills the container
                        // in both directions.
                        float widthRatio = maxZoom / videoWidth;
                        float heightRatio = maxZoom2 / height;
                        // The maximum is always exactly 2 above the minimum, which is set on the
                        // next statement.
                        surface.setMaxZoom(Math.max(widthRatio, heightRatio) + 2.0F);
                        ((MapPlayerBinding) mapsFragment.binding2).zoomSurface.setMinZoom(Math.max(widthRatio, heightRatio));
                        ((MapPlayerBinding) mapsFragment.binding2).zoomSurface
                                .postDelayed(new com.google.android.exoplayer2.mediacodec.e(this, (byte) 22), 150L);
                    }
                }

                return;
            }
        }
    }
}
