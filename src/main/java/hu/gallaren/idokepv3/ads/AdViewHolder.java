/*
 * Holds the two alternative billboard views found in an inflated banner layout: a Google banner
 * and an image view.
 */
package hu.gallaren.idokepv3.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.view.ProgressImageView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final AdView adView;
    public final ProgressImageView billboardAd;

    public AdViewHolder(View view) {
        super(view);
        this.adView = (AdView) view.findViewById(ResourceIds.ad_view);
        // findViewById returns null when the id is absent, which leaves the field null.
        this.billboardAd = (ProgressImageView) view.findViewById(ResourceIds.nonconsent_billboard_ad);
    }
}
