/*
 * Shows a remote image with a loading overlay: inflating the layout builds the binding, and each
 * URI setter shows the progress bar and starts the frame animation on the overlay image before
 * starting a load with this view as the Glide listener. The Glide callbacks then hide the overlay
 * and stop the animation; on success the drawable goes into one of two image views, chosen by the
 * useBottomCropImage flag that the most recent URI setter stored. Each success is then forwarded
 * to the optional external listener.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.y;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import hu.gallaren.idokep.common.classifier.LowEndDeviceChecker;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.utils.ImageTypeTarget;
import hu.gallaren.idokepv3.utils.TimeBucketCacheKey;

/**
 * Registers itself as the listener on its own loads, so the callbacks below run before any target
 * receives the result.
 */
public class ProgressImageView extends RelativeLayout implements RequestListener {
    /**
     * Receives only successful loads; failures are handled here and never forwarded.
     */
    public RequestListener requestListener;
    /**
     * Set by each URI setter and read when a result arrives; it starts false, so setImageDrawable
     * before any URI call fills the plain image.
     */
    public boolean useBottomCropImage;
    public boolean useShortCachedImageLoader;
    public y binding;
    /**
     * When non-null, setBottomCropImageURI builds the Glide request itself with an override of x
     * by y pixels.
     */
    public Point targetSize;

    public ProgressImageView(Context context) {
        super(context);
        initViews();
    }

    public ProgressImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    private ImageView getBottomCropImage() {
        return (BottomCropImage) this.binding.f_2;
    }

    private ImageView getImage() {
        return (ImageView) this.binding.g_2;
    }

    /**
     * Each required child is looked up in a fixed order, and the id variable is updated before
     * each lookup, so the exception below names the first id that was not found.
     */
    public final void initViews() {
        new LowEndDeviceChecker(IdokepApplication.instance);
        LayoutInflater from = LayoutInflater.from(getContext());
        ViewGroup viewGroup = this;
        // Inflated without attaching so that the next line adds it exactly once.
        View inflate = from.inflate(LayoutResources.progress_image_layout, viewGroup, false);
        addView(inflate);
        int iBg_progress_view = ResourceIds.bg_progress_view;
        View view = androidx.viewbinding.ViewBindings.findChildViewById(inflate, iBg_progress_view);
        if (view != null) {
            iBg_progress_view = ResourceIds.progress;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, iBg_progress_view);
            if (progressBar != null) {
                iBg_progress_view = ResourceIds.progress_bg_view;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, iBg_progress_view);
                if (imageView != null) {
                    iBg_progress_view = ResourceIds.visibleBottomCropImage;
                    BottomCropImage bottomCropImage = (BottomCropImage) androidx.viewbinding.ViewBindings.findChildViewById(inflate, iBg_progress_view);
                    if (bottomCropImage != null) {
                        iBg_progress_view = ResourceIds.visibleImage;
                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, iBg_progress_view);
                        if (imageView2 != null) {
                            this.binding = new y((RelativeLayout) inflate, view, progressBar, imageView, bottomCropImage, imageView2, (byte) 13);
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the binding then stays unset and every later
        // method would fail on it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(iBg_progress_view)));
    }

    /**
     * Hides the progress bar and stops the overlay animation, but leaves the image views as they
     * were; returning true tells Glide not to pass the failure on to the target.
     */
    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException xVar, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        ((ProgressBar) this.binding.d).setVisibility(8);
        // Requires the overlay's drawable to be an AnimationDrawable, otherwise this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) this.binding.e_2).getDrawable();
        animationDrawable.setVisible(false, false);
        animationDrawable.stop();
        ((ImageView) this.binding.e_2).setVisibility(8);
        return true;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object model, com.bumptech.glide.request.target.Target target,
            com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Display steps match setImageDrawable, so both paths leave the overlay in the same state.
        Drawable drawable = (Drawable) obj;
        if (this.useBottomCropImage) {
            getBottomCropImage().setImageDrawable(drawable);
            getBottomCropImage().setVisibility(0);
        } else {
            getImage().setImageDrawable(drawable);
            getImage().setVisibility(0);
        }
        ((ProgressBar) this.binding.d).setVisibility(8);
        ((View) this.binding.c_2).setVisibility(8);
        ((ImageView) this.binding.e_2).setVisibility(8);
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) this.binding.e_2).getDrawable();
        animationDrawable.setVisible(false, false);
        animationDrawable.stop();
        RequestListener gVar = this.requestListener;
        // Returns true only when a delegate exists and consumes the result; false lets Glide also
        // hand the drawable to its target.
        return gVar != null && gVar.onResourceReady(drawable, model, target, dataSource, isFirstResource);
    }

    /**
     * Picks one of four load paths from the cache flag and targetSize: short cache with size goes
     * straight to Glide into the plain image, short cache without size calls a.t, size alone goes
     * to an ImageTypeTarget, and neither calls a.o.
     */
    public void setBottomCropImageURI(String str) {
        ((ProgressBar) this.binding.d).setVisibility(0);
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) this.binding.e_2).getDrawable();
        ((ImageView) this.binding.e_2).setVisibility(0);
        // The callback lets frame changes invalidate the overlay view; without it the animation
        // would not redraw.
        animationDrawable.setCallback((ImageView) this.binding.e_2);
        // Passing restart as true starts again from the first frame if a previous load left it
        // partway.
        animationDrawable.setVisible(true, true);
        animationDrawable.start();
        this.useBottomCropImage = true;
        // Both direct Glide paths below skip the disk cache.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        if (this.useShortCachedImageLoader) {
            if (this.targetSize != null) {
                ImageView image = getImage();
                Point point = this.targetSize;
                // The signature is built from the current time in milliseconds and becomes part of
                // the request's cache key.
                Glide.with(IdokepApplication.instance)
                        .load(str).diskCacheStrategy(diskCacheStrategy).signature(new TimeBucketCacheKey(System.currentTimeMillis())).override(point.x, point.y).listener(this)
                        .into(image);
                return;
            }
            org.acra.util.a.t(getImage(), str, this);
        } else if (this.targetSize != null) {
            getImage();
            Point point2 = this.targetSize;
            com.bumptech.glide.RequestBuilder request = Glide.with(IdokepApplication.instance)
                    .load(str).diskCacheStrategy(diskCacheStrategy).override(point2.x, point2.y).listener(this);
            // The result goes to an ImageTypeTarget instead of a view, but this listener still
            // runs first.
            request.into(new ImageTypeTarget((byte) 1));
        } else {
            org.acra.util.a.o(getImage(), str, this);
        }
    }

    /**
     * Shows a drawable without loading, in whichever view the flag selects, and tears down the
     * loading overlay.
     */
    public void setImageDrawable(Drawable drawable) {
        if (this.useBottomCropImage) {
            getBottomCropImage().setImageDrawable(drawable);
            getBottomCropImage().setVisibility(0);
        } else {
            getImage().setImageDrawable(drawable);
            getImage().setVisibility(0);
        }
        ((ProgressBar) this.binding.d).setVisibility(8);
        ((View) this.binding.c_2).setVisibility(8);
        ((ImageView) this.binding.e_2).setVisibility(8);
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) this.binding.e_2).getDrawable();
        animationDrawable.setVisible(false, false);
        animationDrawable.stop();
    }

    /**
     * Clears the old bitmap first so the previous picture does not show under the progress bar
     * while the new one loads.
     */
    public void setImageURI(String str) {
        ((ImageView) this.binding.g_2).setImageBitmap(null);
        ((ProgressBar) this.binding.d).setVisibility(0);
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) this.binding.e_2).getDrawable();
        ((ImageView) this.binding.e_2).setVisibility(0);
        animationDrawable.setCallback((ImageView) this.binding.e_2);
        animationDrawable.setVisible(true, true);
        animationDrawable.start();
        // Ensures the result fills the plain image even if the last call was
        // setBottomCropImageURI.
        this.useBottomCropImage = false;
        if (this.useShortCachedImageLoader) {
            org.acra.util.a.t(getImage(), str, this);
        } else {
            org.acra.util.a.o(getImage(), str, this);
        }
    }

    public void setRequestListener(RequestListener gVar) {
        this.requestListener = gVar;
    }

    /**
     * Both image views get the same scale type, so switching between them keeps the same scaling.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        ((ImageView) this.binding.g_2).setScaleType(scaleType);
        ((BottomCropImage) this.binding.f_2).setScaleType(scaleType);
    }

    /**
     * Read only when the next URI setter runs; a load already started is unaffected.
     */
    public void setUseShortCachedImageLoader(boolean z) {
        this.useShortCachedImageLoader = z;
    }
}
