/*
 * Row holder for an image advert drawn in a PanoramaImageView. The constructor makes the holder
 * its own click listener and attaches the given gyroscope observer, and a tap opens the advert's
 * ct string as a URI in an ACTION_VIEW intent.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.panoramaimageview.a;
import com.gjiazhe.panoramaimageview.PanoramaImageView;

import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;

public final class PanoramaAdvertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final NormalImageAdvert advert;
    public final PanoramaImageView panoramaView;

    public PanoramaAdvertHolder(View view, NormalImageAdvert advert, a observer) {
        super(view);
        view.setOnClickListener(this);
        this.advert = advert;
        // The row's root view must itself be a PanoramaImageView, or this cast fails.
        this.panoramaView = (PanoramaImageView) view;
        this.panoramaView.setGyroscopeObserver(observer);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String ad = this.advert.ct;
        Intent browser = new Intent("android.intent.action.VIEW");
        browser.setData(Uri.parse(ad));
        v.getContext().startActivity(browser);
    }
}
