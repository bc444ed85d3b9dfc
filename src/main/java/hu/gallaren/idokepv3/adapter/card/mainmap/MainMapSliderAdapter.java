/*
 * Builds the pages of a dashboard map slider: one page per weather map in items, plus an advert
 * page inserted at position 1 when an advert is decided. The constructor fixes adType once, from
 * the advert decision chain and the stored consent flag. The page methods then branch on that
 * adType and the position to choose between the advert view and a map view. Map pages carry their
 * WeatherMap as the view tag, which onClick reads back to open an external link or post a
 * navigation event. Image loading is split between instantiateItem, refreshItemImage and
 * clearItemImage, and a shown NORMAL advert is reported to the fragment through setPrimaryItem.
 */
package hu.gallaren.idokepv3.adapter.card.mainmap;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.common.classifier.LowEndDeviceChecker;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokep.data.repository.weather.domain.WeatherMap;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.advert.AdvertShownListener;
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.view.BaseViewPagerAdapter;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;


public final class MainMapSliderAdapter extends BaseViewPagerAdapter implements View.OnClickListener {

    public final LayoutInflater inflater;
    /**
     * WeatherMap entries in page order, without the advert slot; when hasAd is true, page
     * positions from 2 on map to one less here.
     */
    public final ArrayList items;
    public final AdvertShownListener advertListener;
    /**
     * True exactly when adType is non-null; it decides whether later pages are shifted past the
     * advert slot.
     */
    public final boolean hasAd;
    public final AdType adType;
    public final BaseAdvertRepository advertRepository;
    /**
     * Set by the low-end device check; when true, instantiateItem adds pages without loading their
     * images.
     */
    public final boolean lightMode;

    public MainMapSliderAdapter(DashboardFirstFragment fragment, LayoutInflater inflater) {
        MapCardItemBase entryPoint = (MapCardItemBase) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, MapCardItemBase.class);
        ApplicationComponentImpl2 appComponent = (ApplicationComponentImpl2) entryPoint;
        AdvertDecisionChain provider = (AdvertDecisionChain) appComponent.advertDecisionChainProvider.get();
        this.advertRepository = (BaseAdvertRepository) appComponent.advertRepositoryProvider.get();
        this.items = new ArrayList();
        this.inflater = inflater;
        this.advertListener = fragment;
        IdokepPreferences instance = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        // The normal slider advert wins: if it is decided, adType is NORMAL and neither the Google
        // decision nor the consent flag is consulted.
        boolean hasNormalAd = provider.decide(AdvertType.SLIDER_MAP);
        if (hasNormalAd) {
            this.adType = AdType.NORMAL;
        } else {
            boolean hasGoogleAd = provider.decide(AdvertType.SLIDER_MAP_GOOGLE);
            // Consent flag read from shared preferences, false when never stored; it only chooses
            // between the two Google variants.
            boolean obtained = instance.mPrefs.getBoolean("consentObtained", false);
            if (!hasGoogleAd) {
                // With neither advert decided, adType stays null and hasAd is false, so no advert
                // page exists.
                this.adType = null;
            } else if (obtained) {
                this.adType = AdType.GOOGLE;
            } else {
                this.adType = AdType.NON_CONSENT_GOOGLE;
            }
        }
        this.hasAd = adType != null;
        this.lightMode = new LowEndDeviceChecker(IdokepApplication.instance).lowEndDevice;
    }

    // Position 1 holds the advert slot when an advert is shown.
    @Override
    public final int getCount() {
        // An empty item list yields no pages at all, even with an advert decided, so the advert
        // page never appears on its own.
        if (items.isEmpty()) {
            return 0;
        }
        // Example: 3 maps with an advert give 4 pages, where position 0 is map 0, position 1 the
        // advert, and positions 2 and 3 are maps 1 and 2.
        return items.size() + (hasAd ? 1 : 0);
    }

    @Override
    public final int getItemPosition() {
        // Returns -2, the value ViewPager's PagerAdapter defines as POSITION_NONE.
        return -2;
    }

    @Override
    public final View instantiateItem(ViewPager container, int position) {
        // Image advert page for NORMAL and NON_CONSENT_GOOGLE; its inflated root is the
        // ProgressImageView itself, which refreshItemImage and clearItemImage rely on when they
        // cast the page view directly.
        if ((adType == AdType.NORMAL || adType == AdType.NON_CONSENT_GOOGLE) && position == 1) {
            ProgressImageView layout = (ProgressImageView) inflater.inflate(R.layout.layout_dashboard_map_slider_ad, container, false);
            AdvertType advertType = AdvertType.SLIDER_MAP;
            // Both adverts are fetched for either type; the main advert must exist even for
            // NON_CONSENT_GOOGLE, whose image comes from the Google advert.
            NormalImageAdvert adTeaserMain = (NormalImageAdvert) advertRepository.fetchAdvert(advertType);
            NormalImageAdvert adTeaserGoogle = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.SLIDER_MAP_GOOGLE);
            // NORMAL needs only the main advert; the non-consent variant needs both.
            // Otherwise the page is added with no image and no click handler.
            if (adTeaserMain != null && (adType == AdType.NORMAL || adTeaserGoogle != null)) {
                // On low-end devices no image is set here, yet the click listener below is still
                // attached, so the page stays clickable.
                if (!lightMode) {
                    if (adType == AdType.NON_CONSENT_GOOGLE) {
                        String nonConsentImageUrl = adTeaserGoogle.nonConsentImageUrl;
                        if (nonConsentImageUrl != null)
                            layout.setImageURI(nonConsentImageUrl);
                    } else {
                        layout.setImageURI(adTeaserMain.advertUrl);
                    }
                }
                // The listener keeps the adverts fetched now; it is only built when the checks
                // above pass, so it never holds a null main advert, nor a null Google advert for
                // NON_CONSENT_GOOGLE.
                layout.setOnClickListener(new MapAdClickListener(this, adTeaserMain, adTeaserGoogle));
            }
            container.addView(layout);
            return layout;
        } else if (adType == AdType.GOOGLE && position == 1) {
            // Consented Google advert page: the view is added to the container before its request
            // is built and handed over.
            AdView view = (AdView) inflater.inflate(R.layout.banner_ad_dashboard_slider, container, false);
            container.addView(view);
            com.google.android.libraries.ads.mobile.sdk.banner.b size = com.google.android.libraries.ads.mobile.sdk.banner.b.i;
            size.getClass();
            // The single size is both the request's own size and the only entry in its size list;
            // the other collections stay empty.
            List sizes = kotlin.collections.CollectionsKt.listOf(size);
            LinkedHashSet keywords = new LinkedHashSet();
            LinkedHashMap customTargeting = new LinkedHashMap();
            Bundle networkExtrasBundle = new Bundle();
            HashSet testDeviceIds = new HashSet();
            HashSet neighboringContentUrls = new HashSet();
            LinkedHashMap extras = new LinkedHashMap();
            com.google.android.libraries.ads.mobile.sdk.banner.f request = new com.google.android.libraries.ads.mobile.sdk.banner.f("/00000000,00000000000/ad_unit_placeholder", keywords, null, customTargeting, networkExtrasBundle, testDeviceIds, neighboringContentUrls, extras, null, size, sizes, null, false);
            // The request goes to the view together with a new GoogleAdListener.
            view.c(request, new GoogleAdListener());
            return view;
        } else {
            // Map page for every other position, including position 1 when adType is null.
            View layout = inflater.inflate(R.layout.item_card_maps, container, false);
            // Item index shifted past the advert slot.
            int itemIndex;
            itemIndex = (hasAd && position > 1) ? position - 1 : position;
            // The WeatherMap stored as the tag is what onClick later reads; the same index is
            // recomputed before each later lookup.
            layout.setTag(items.get(itemIndex));
            View mapImage = layout.findViewById(R.id.img_card_maps_item_map);
            TextView mapTitle = layout.findViewById(R.id.txt_card_maps_item_title);
            int width = container.getMeasuredWidth();
            int height = container.getMeasuredHeight();
            ProgressImageView progressImageView = (ProgressImageView) mapImage;
            progressImageView.getClass();
            // Target size is the container's measured width and height at the moment this page is
            // created.
            progressImageView.targetSize = new Point(width, height);
            progressImageView.setUseShortCachedImageLoader(true);
            // Low-end devices skip the map image here, but the title below is still set.
            if (!lightMode) {
                itemIndex = (hasAd && position > 1) ? position - 1 : position;
                WeatherMap map = (WeatherMap) items.get(itemIndex);
                String src = map.getSrc();
                progressImageView.setBottomCropImageURI(src);
            }
            itemIndex = (hasAd && position > 1) ? position - 1 : position;
            WeatherMap map = (WeatherMap) items.get(itemIndex);
            String title = map.getTitle();
            mapTitle.setText(title);
            container.addView(layout);
            // Clicks on map pages reach this adapter's onClick; advert pages use their own
            // listeners.
            layout.setOnClickListener(this);
            return layout;

        }
    }

    @Override
    public final void refreshItemImage(int position, View view) {
        // The main advert is fetched on every call, though only the NORMAL branch below uses it.
        NormalImageAdvert adTeaserMain = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.SLIDER_MAP);
        // The branches mirror instantiateItem: map pages reload their image, the Google advert
        // page is left alone, and the image advert page sets its image by type.
        if (position != 1 || (adType != AdType.NORMAL && adType != AdType.NON_CONSENT_GOOGLE)) {
            if (position != 1 || adType != AdType.GOOGLE) {
                View targetImageView = view.findViewById(R.id.img_card_maps_item_map);
                ProgressImageView progressImageView = (ProgressImageView) targetImageView;
                // Same index shift as in instantiateItem; lightMode is not checked on this path.
                int mapIndex = (hasAd && position > 1) ? position - 1 : position;
                WeatherMap selectedMap = (WeatherMap) items.get(mapIndex);
                progressImageView.setBottomCropImageURI(selectedMap.getSrc());
            }
        } else {
            // The image advert page's root is the ProgressImageView, so the view is cast directly
            // instead of searched by id.
            ProgressImageView internalLightMapAdView = (ProgressImageView) view;
            if (adType == AdType.NORMAL && adTeaserMain != null)
                internalLightMapAdView.setImageURI(adTeaserMain.advertUrl);
            if (adType == AdType.NON_CONSENT_GOOGLE) {
                NormalImageAdvert adTeaserGoogle = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.SLIDER_MAP_GOOGLE);
                // A missing Google advert or a missing URL leaves the current image unchanged.
                String nonConsentImageUrl = adTeaserGoogle != null ? adTeaserGoogle.nonConsentImageUrl : null;
                if (nonConsentImageUrl != null) {
                    internalLightMapAdView.setImageURI(nonConsentImageUrl);
                }
            }
        }
    }

    @Override
    public final void setPrimaryItem(int position) {
        // Only a NORMAL advert at position 1 is reported to the fragment as shown, before the base
        // class handles the position; the Google variants are not reported here.
        if (position == 1 && advertListener != null && adType == AdType.NORMAL) {
            advertListener.onAdvertShown(AdvertType.SLIDER_MAP);
        }
        super.setPrimaryItem(position);
    }

    @Override
    public final void clearItemImage(int position, View view) {
        // Image advert page: both the bottom-crop and the plain image URI are cleared on the root
        // view.
        if (position == 1 && (adType == AdType.NON_CONSENT_GOOGLE || adType == AdType.NORMAL)) {
            ProgressImageView imageView = (ProgressImageView) view;
            imageView.setBottomCropImageURI(null);
            imageView.setImageURI(null);
            return;
        }
        // The Google advert page is left as it is.
        if (position == 1 && adType == AdType.GOOGLE) {
            return;
        }
        // Map pages clear both URIs on the image view found by id.
        View progressImageView = view.findViewById(R.id.img_card_maps_item_map);
        ProgressImageView mapView = (ProgressImageView) progressImageView;
        mapView.setBottomCropImageURI(null);
        mapView.setImageURI(null);
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // Only views tagged with a WeatherMap react.
        if (tag instanceof WeatherMap) {
            WeatherMap weatherMap = (WeatherMap) tag;
            String id = weatherMap.getMapId();
            // An external map opens its ct link in the dashboard web view and skips the id checks
            // below.
            if ("external".equals(weatherMap.getType())) {
                ((DashboardActivity) view.getContext()).openWebViewUrl(weatherMap.getCt());
                return;
            }
            // The id is compared with three dashboard map keys, and each match posts a
            // MapNavigationEvent with its own code; an id that matches none posts nothing.
            if (id.equals(view.getContext().getString(R.string.key_dashboard_map_sky))) {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(1));
            }
            if (id.equals(view.getContext().getString(R.string.key_dashboard_map_temperature))) {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(2));
            }
            if (id.equals(view.getContext().getString(R.string.key_dashboard_map_radar))) {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(4));
            }
        }
    }
}
