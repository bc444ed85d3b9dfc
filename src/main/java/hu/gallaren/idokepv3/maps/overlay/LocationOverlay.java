/*
 * Draws the selected location as a small icon on the static map image. The constructor reads the
 * selected location once and turns its longitude and latitude into a fixed pixel point between the
 * map's corner positions. It also registers on the event bus so that ShowLocationOnMapEvent can
 * hide or show the icon later. draw maps that pixel point to view coordinates each time it runs.
 */
package hu.gallaren.idokepv3.maps.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.squareup.otto.Subscribe;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.ShowLocationOnMapEvent;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

public final class LocationOverlay {

    public final Bitmap icon;
    public final float density;
    public final Rect iconBounds;
    public final Point location;
    public boolean showLocation;
    public final Rect drawBounds;
    public final PointF tempPoint;

    public LocationOverlay(Point mapSizePx, GeoPosition northWest, GeoPosition southEast) {
        // Blocks the calling thread until the selected location is available.
        IdokepLocation location = ((ApplicationComponentImpl2) (LocationComponent) dagger.hilt.android.EntryPointAccessors
                .fromApplication(IdokepApplication.instance, LocationComponent.class))
                .selectedLocationHandler().getSelectedLocationBlocking();

        density = androidx.versionedparcelable.a.n(IdokepApplication.instance);
        tempPoint = new PointF();

        // x comes from longitude across the map width and y from latitude across its height,
        // between the northWest and southEast values; the point is computed once, so later
        // location changes are not reflected.
        int x =
                Math.round(
                        MapMarker.scale(
                                mapSizePx.x,
                                northWest.getLongitude(),
                                southEast.getLongitude(),
                                location.getLongitude()));
        int y =
                Math.round(
                        MapMarker.scale(
                                mapSizePx.y,
                                northWest.getLatitude(),
                                southEast.getLatitude(),
                                location.getLatitude()));
        this.location = new Point(x, y);

        icon = BitmapFactory.decodeResource(IdokepApplication.instance.getResources(), DrawableResources.location_point);
        iconBounds = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        // Starts from the saved preference, shown by default, and afterwards follows the bus event
        // handler below.
        showLocation =
                IdokepPreferences.INSTANCE.mPrefs.getBoolean("show_location_on_map", true);
        drawBounds = new Rect();

        IdokepApplication.getEventBus().register(this);
    }

    public final void draw(Canvas canvas, IdokepSubsamplingScaleImageView imageView) {
        if (location == null || !showLocation) return;
        // Converts the source pixel to the current pan and zoom; tempPoint and drawBounds are
        // reused, so drawing allocates nothing.
        imageView.sourceToViewCoord(location.x, location.y, tempPoint);
        int centerX = (int) tempPoint.x;
        int centerY = (int) tempPoint.y;
        int sizeInPx = (int) (16 * density);
        // The icon's top-left corner sits on the point, and the icon is scaled to 16 times density
        // on each side, e.g. 48 px at density 3.
        drawBounds.set(centerX, centerY, centerX + sizeInPx, centerY + sizeInPx);
        canvas.drawBitmap(icon, iconBounds, drawBounds, null);
    }

    @Subscribe
    public void onShowLocationStateChanged(ShowLocationOnMapEvent event) {
        showLocation = event.isShow();
    }
}
