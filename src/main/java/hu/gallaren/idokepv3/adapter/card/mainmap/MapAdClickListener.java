/*
 * Handles taps on the slider's image advert page by posting a ShowAdEvent with the link that fits
 * the adapter's advert type.
 */
package hu.gallaren.idokepv3.adapter.card.mainmap;

import android.view.View;

import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.ShowAdEvent;

public final class MapAdClickListener implements View.OnClickListener {
    public final MainMapSliderAdapter adapter;
    public final NormalImageAdvert advert;
    /**
     * Used only for NON_CONSENT_GOOGLE; the adapter only builds this listener when that advert is
     * non-null for that type.
     */
    public final NormalImageAdvert googleAdvert;

    public MapAdClickListener(MainMapSliderAdapter adapter, NormalImageAdvert advert, NormalImageAdvert googleAdvert) {
        this.adapter = adapter;
        this.advert = advert;
        this.googleAdvert = googleAdvert;
    }

    @Override
    public final void onClick(View view) {
        // adType is read from the adapter at click time: NORMAL posts the main advert's ct,
        // NON_CONSENT_GOOGLE posts the nonConsentCt and skips a null one, and GOOGLE posts
        // nothing.
        AdType adType = this.adapter.adType;
        if (adType == AdType.NORMAL) {
            IdokepApplication.getEventBus().post(new ShowAdEvent(advert.ct));
        } else if (adType == AdType.NON_CONSENT_GOOGLE) {
            String nonConsentCt = googleAdvert.nonConsentCt;
            if (nonConsentCt != null)
                IdokepApplication.getEventBus().post(new ShowAdEvent(nonConsentCt));
        }
    }
}
