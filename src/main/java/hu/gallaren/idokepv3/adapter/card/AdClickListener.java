/*
 * Turns a tap on an image advert into a ShowAdEvent on the application event bus, picking which of
 * the advert's two values to send from the action code given at construction.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.ShowAdEvent;

public final class AdClickListener implements View.OnClickListener {
    public final byte action;
    public final NormalImageAdvert advert;

    public AdClickListener(NormalImageAdvert advert, byte action) {
        this.action = action;
        this.advert = advert;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        NormalImageAdvert normalAdvert = this.advert;
        // Action 0 always posts ct; any other action posts nonConsentCt and does nothing at all
        // when that value is null.
        switch (action) {
            case (byte) 0:
                IdokepApplication.getEventBus().post(new ShowAdEvent(normalAdvert.ct));
                return;
            default:
                String nonConsentCt = normalAdvert.nonConsentCt;
                if (nonConsentCt != null) {
                    IdokepApplication.getEventBus().post(new ShowAdEvent(nonConsentCt));
                    return;
                }
                return;
        }
    }
}
