/*
 * Presents a single zoom advert card that depends on no store domains. createViewHolder wraps the
 * inflated ZoomingAdvertView in a ZoomingAdHolder carrying the fragment, the scroll trigger
 * position and the advert. onBind hides the view, and bindCard starts a Glide load with the holder
 * as listener, which shows the view once the image arrives. Each bindCard call also reports a ZOOM
 * advert as shown.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.repository.advert.domain.ZoomAdvert;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.advert.AdvertShownListener;
import hu.gallaren.idokepv3.databinding.ActivityBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.utils.ImageTypeTarget;
import hu.gallaren.idokepv3.view.ZoomingAdvertView;

import java.util.Collections;
import java.util.List;

public final class ZoomingAdDelegate extends BaseCardPresenter {
    public final ZoomAdvert advertData;
    public final DashboardFirstFragment fragment;
    public final int scrollTrigger;
    public final DashboardFirstFragment shownListener;

    public ZoomingAdDelegate(ZoomAdvert advertData, DashboardFirstFragment fragment, int scrollTrigger, DashboardFirstFragment shownListener, DomainStore domainStore) {
        super(14, domainStore);
        this.advertData = advertData;
        this.fragment = fragment;
        this.scrollTrigger = scrollTrigger;
        this.shownListener = shownListener;
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final List<Class<?>> getDomainClasses() {
        // Empty list: nothing in the store feeds this card, whose content comes from advertData.
        return Collections.emptyList();
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        ZoomingAdHolder cardHolder = (ZoomingAdHolder) holder;
        // The URL is read from the holder's advert, which createViewHolder set from advertData.
        String advertUrl = cardHolder.advert.advertUrl;
        // With DiskCacheStrategy.NONE nothing is written to or read from Glide's disk cache; the
        // holder, as RequestListener, decides visibility on success or failure.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(IdokepApplication.instance).load(advertUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).listener(cardHolder);
        requestBuilder.into(new ImageTypeTarget((byte) 2));
        // shownListener is the fragment typed as AdvertShownListener; the report is made on every
        // bind, whether or not the image later loads.
        AdvertShownListener advertShownListener = this.shownListener;
        if (advertShownListener != null) {
            advertShownListener.onAdvertShown(AdvertType.ZOOM);
        }
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        ZoomingAdHolder cardHolder = (ZoomingAdHolder) holder;
        // Hidden (8, GONE) at bind so a reused row shows no earlier image; in the code here only
        // the holder's onResourceReady makes it VISIBLE again.
        ZoomingAdvertView adView = (ZoomingAdvertView) cardHolder.binding.zoomingAdView;
        adView.setVisibility(8);
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onScrollStateChanged(int state) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View rootView = layoutInflater.inflate(LayoutResources.card_zooming_ad, parent, false);
        if (rootView != null) {
            ZoomingAdvertView zoomingAdView = (ZoomingAdvertView) rootView;
            // The root is itself the ZoomingAdvertView, so it fills both the root and
            // zoomingAdView slots of the binding.
            ActivityBinding adBinding = new ActivityBinding(zoomingAdView, zoomingAdView);
            return new ZoomingAdHolder(adBinding, this.fragment, this.scrollTrigger, this.advertData, parent.getContext());
        }
        throw new NullPointerException("rootView");
    }
}
