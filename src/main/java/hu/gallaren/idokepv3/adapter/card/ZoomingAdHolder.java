/*
 * Holds the zoom advert row. The constructor copies the advert's position and zoom onto the
 * ZoomingAdvertView and ties a ZoomingAdScrollListener for the trigger position to the fragment's
 * RecyclerView. As Glide RequestListener it shows the view with the loaded drawable and enables
 * taps, or hides the view when loading fails. A tap opens the advert's ct string as a URI in an
 * ACTION_VIEW intent.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.advert.domain.ZoomAdvert;
import hu.gallaren.idokepv3.databinding.ActivityBinding;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.view.ZoomingAdvertView;

public final class ZoomingAdHolder extends RecyclerView.ViewHolder implements com.bumptech.glide.request.RequestListener, View.OnClickListener {
    public final ActivityBinding binding;
    public final Context context;
    public final ZoomAdvert advert;

    public ZoomingAdHolder(ActivityBinding viewBinding, DashboardFirstFragment fragment, int triggerPosition, ZoomAdvert data, Context context) {
        super((ZoomingAdvertView) viewBinding.root);
        this.binding = viewBinding;
        this.context = context;
        this.advert = data;
        ZoomingAdvertView adView = (ZoomingAdvertView) viewBinding.zoomingAdView;
        // Set once here, so a holder stays bound to the advert it was created with.
        adView.xPosition = data.xPosition;
        adView.yPosition = data.yPosition;
        adView.zoomLevel = data.zoomLevel;
        // The scroll listener is on the fragment's RecyclerView only while this holder's view is
        // attached to the window.
        final ZoomingAdScrollListener scrollListener = new ZoomingAdScrollListener(adView, triggerPosition);
        this.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // fragment.recyclerView must be set by the time the row is attached.
                fragment.recyclerView.addOnScrollListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                fragment.recyclerView.removeOnScrollListener(scrollListener);
                // The row has left the screen: tracking starts afresh when it comes back.
                scrollListener.adPinned = false;
            }
        });
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The click listener is installed only here, so taps before a successful load do nothing.
        Drawable resourceDrawable = (Drawable) resource;
        ZoomingAdvertView adView = (ZoomingAdvertView) this.binding.zoomingAdView;
        adView.setVisibility(0);
        adView.setImageDrawable(resourceDrawable);
        adView.setOnClickListener(this);
        // Returning false lets Glide still pass the resource on to the target.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        ((ZoomingAdvertView) this.binding.zoomingAdView).setVisibility(8);
        // Returning true marks the failure as handled, so the target's own failure callback is not
        // called.
        return true;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String ad = this.advert.ct;
        Intent browser = new Intent("android.intent.action.VIEW");
        browser.setData(Uri.parse(ad));
        // Uses the parent's context captured at creation rather than the tapped view's context.
        this.context.startActivity(browser);
    }
}
