/*
 * Glide request listener whose byte mode selects one of three behaviours for a single target
 * object. Mode 0 puts a loaded Bitmap into an ImageView itself. Mode 1 resizes a ProgressImageView
 * to the loaded Drawable's aspect ratio. Any other mode treats the target as a WeatherTaskHandler
 * whose delegate is a MapsFragment, and updates that fragment's load state and map image. Each
 * callback's return value follows Glide's convention: true means the listener handled the result
 * and Glide leaves the target alone, false lets Glide carry on as usual.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.fragment.MapUiState;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.view.ProgressImageView;

public final class GalleryImageLoadListener implements RequestListener {

    /**
     * Its type must match mode: an ImageView for 0, a ProgressImageView for 1, and a
     * WeatherTaskHandler otherwise; a mismatch throws ClassCastException inside the callbacks.
     */
    public final Object target;
    public final byte mode;

    public GalleryImageLoadListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target glideTarget, boolean isFirstResource) {
        switch (this.mode) {
            // Modes 0 and 1 return false, leaving failures to Glide's normal handling for the
            // target.
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            default:
                // Any mode other than 0 or 1 marks the map load as ERROR and returns true.
                WeatherTaskHandler target = ((WeatherTaskHandler)this.target);
                MapsFragment mapsFragment = (MapsFragment) target.delegate;

                // When binding2 is null nothing is updated, yet the callback still returns true.
                if (mapsFragment.binding2 != null) {
                    MapPlayerBinding dialogBinding = (MapPlayerBinding)mapsFragment.binding2;
                    mapsFragment.setLoadState(MapUiState.ERROR);
                }

                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Object bitmap, Object model, Target glideTarget, DataSource set, boolean data) {
        switch (this.mode) {
            case 0: {
                // Mode 0 sets the bitmap itself and returns true, so Glide does not also set the
                // resource on its own target.
                ImageView iv = (ImageView) target;
                iv.setImageBitmap((Bitmap) bitmap);
                iv.requestLayout();
                return true;
            }
            case 1: {
                Drawable resource = (Drawable) bitmap;
                ProgressImageView image = (ProgressImageView) target;

                // Rescales the height to keep the aspect ratio at the view's current width: an
                // 800x600 drawable in a 400-pixel-wide view gives round(600 / 800 * 400) = 300.
                // Any zero dimension, including a view not yet laid out, skips the resize, and the
                // layout params are only reapplied when the height actually changes.
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                int width = image.getWidth();
                if (intrinsicWidth > 0 && intrinsicHeight > 0 && width > 0) {
                    int newHeight = Math.round((float) intrinsicHeight / intrinsicWidth * width);
                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight;
                        image.setLayoutParams(layoutParams);
                    }
                }
                // Returns false so Glide still places the drawable into the view itself.
                return false;
            }
            default:
                // The drawable must be a BitmapDrawable, because the cast further down takes its
                // Bitmap.
                Drawable drawable = (Drawable) bitmap;
                WeatherTaskHandler target = ((WeatherTaskHandler)this.target);
                MapsFragment mapsFragment = (MapsFragment) target.delegate;

                if (mapsFragment.binding2 != null) {
                    MapPlayerBinding dialogBinding = (MapPlayerBinding)mapsFragment.binding2;
                    mapsFragment.setLoadState(MapUiState.SUCCESS);

                    ((MapPlayerBinding)mapsFragment.binding2).touchImage.setFitImage(mapsFragment.mapFrakcio);
                    ((MapPlayerBinding)mapsFragment.binding2).touchImage.setImageBitmap(((BitmapDrawable)drawable).getBitmap());
                    // mapFrakcio (set by each map load) affects the fit of this one image only, because it is reset right
                    // after.
                    mapsFragment.mapFrakcio = false;
                }

                return true;
        }
    }
}
