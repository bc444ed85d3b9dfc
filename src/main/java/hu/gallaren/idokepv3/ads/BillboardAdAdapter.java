/*
 * Dashboard card that shows the billboard advert either as a Google banner or as a plain image.
 * The advert comes from a repository obtained through Hilt, and resolveAdType picks the form from
 * the advert's URL field and the stored consent flag. createViewHolder inflates the layout, keeps
 * the holder and requests a banner for GOOGLE; bindCard then toggles the two views and sets the
 * image.
 */
package hu.gallaren.idokepv3.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.utils.DownloadLimiter;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class BillboardAdAdapter extends BaseCardPresenter {
    public AdType adType;
    /**
     * The holder from the latest createViewHolder; bindCard writes to this one, not to the holder
     * passed in.
     */
    public AdViewHolder adHolder;
    public final BaseAdvertRepository advertRepository;

    public BillboardAdAdapter(DomainStore store) {
        super(7, store);

        IdokepApplication app = IdokepApplication.instance;
        // The Hilt entry point is looked up by AdProvider and cast to the concrete component to
        // reach its providers.
        ApplicationComponentImpl2 component = (ApplicationComponentImpl2) (AdProvider) dagger.hilt.android.EntryPointAccessors.fromApplication(app, AdProvider.class);

        AdvertDecisionChain chain = (AdvertDecisionChain) component.advertDecisionChainProvider.get();
        this.advertRepository = (BaseAdvertRepository) component.advertRepositoryProvider.get();
        component.preferences();
    }

    /**
     * Left empty; all view state is set in bindCard.
     */
    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, Context context) {
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder viewHolder, Context context) {
        NormalImageAdvert billboardAdvert = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.BILLBOARD);

        if (billboardAdvert != null) {
            // Resolved again on every bind, so a consent change since creation switches the form;
            // this fetches the advert a second time.
            adType = resolveAdType();
            adHolder.adView.setVisibility(adType == AdType.GOOGLE ? View.VISIBLE : View.GONE);
            adHolder.billboardAd.setVisibility(adType == AdType.GOOGLE ? View.GONE : View.VISIBLE);

            if (adType != AdType.GOOGLE) {
                // NON_CONSENT uses the advert's dedicated non-consent image and click target;
                // STATIC_IMAGE uses advertUrl itself as the image.
                String imageUrl = adType == AdType.NON_CONSENT
                        ? billboardAdvert.nonConsentImageUrl
                        : billboardAdvert.advertUrl;

                String clickTarget = adType == AdType.NON_CONSENT
                        ? billboardAdvert.nonConsentCt
                        : billboardAdvert.ct;

                // Skipped when null, so the view keeps whatever image it already had.
                if (imageUrl != null) {
                    adHolder.billboardAd.setImageURI(imageUrl);
                }

                if (clickTarget != null) {
                    adHolder.billboardAd.setOnClickListener(new androidx.media3.ui.i(clickTarget, (byte) 10));
                }

            }
        } else {
            // No billboard advert: neither the banner nor the image is shown.
            adHolder.billboardAd.setVisibility(View.GONE);
            adHolder.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScrollStateChanged(int o) {
    }

    /**
     * The card declares no domain classes.
     */
    @Override
    public final List getDomainClasses() {
        return Collections.emptyList();
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(LayoutResources.banner_ad, parent, false);
        adHolder = new AdViewHolder(v);
        // Must come before loadBannerAd, which reads adType and adHolder; a null type (no advert)
        // means no banner request.
        adType = resolveAdType();
        loadBannerAd();
        return adHolder;
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder viewHolder) {

    }

    public final AdType resolveAdType() {
        NormalImageAdvert billboardAdvert = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.BILLBOARD);
        // Null only when the repository has no billboard advert.
        if (billboardAdvert == null) return null;

        String originalType = billboardAdvert.advertUrl;

        // e.g. advertUrl "AdMob" with consent gives GOOGLE, without consent NON_CONSENT; any other
        // value, including null, gives STATIC_IMAGE.
        if (!"AdMob".equals(originalType)) {
            return AdType.STATIC_IMAGE;
        }

        // Defaults to false when the key has never been written.
        boolean consentObtained = IdokepPreferences.INSTANCE.mPrefs.getBoolean("consentObtained", false);
        return consentObtained ? AdType.GOOGLE : AdType.NON_CONSENT;
    }

    public final void loadBannerAd() {
        // Within this class it is called only from createViewHolder, so rebinding does not request
        // a new banner.
        if (adHolder != null && adType == AdType.GOOGLE) {
            com.google.android.libraries.ads.mobile.sdk.banner.b adSize = com.google.android.libraries.ads.mobile.sdk.banner.b.i;
            List adSizes = kotlin.collections.CollectionsKt.listOf(adSize);

            com.google.android.libraries.ads.mobile.sdk.banner.f request = new com.google.android.libraries.ads.mobile.sdk.banner.f(
                    "YOUR_BANNER_AD_UNIT_ID", new LinkedHashSet(), null,
                    new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(),
                    new LinkedHashMap(), null, adSize, adSizes, null,
                    false);

            // Counted by DownloadLimiter under its own label before the request is sent.
            DownloadLimiter.getInstance().recordDownload("ADVERT dashboard");
            // Failures go to AdLoadFailureListener, which ignores them.
            adHolder.adView.c(request, new AdLoadFailureListener());
        }
    }
}
