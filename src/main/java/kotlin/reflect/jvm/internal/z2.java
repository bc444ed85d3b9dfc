package kotlin.reflect.jvm.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarItem;
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithImage;
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithVideo;
import hu.gallaren.idokep.data.repository.liveradar.domain.RadarNews;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.adapter.card.CardClickListener;
import hu.gallaren.idokepv3.adapter.card.LinearCardViewHolder;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.List;

/** The app's current-weather card header binder, filed under this name. */
public final class z2 {
    private z2() {
    }

    /**
     * Shows the selected place's temperature and weather text, and the user's own station row only for a user with a
     * station; the row and the radar image are handled by the card's onClick (the adapter). The live radar shows its
     * newest frame and opens the maps screen's radar (tag "radar"), a radar news item its image and its link (the tag),
     * a radar video its newest frame and the video player (CardClickListener kind 2); without a radar the image hides.
     */
    public static void J(LinearCardViewHolder holder, Context context, Object fragment, Object adapter, boolean hasStation, DomainStore store) {
        LocalWeather localWeather = (LocalWeather) store.domains.get(LocalWeather.class);
        if (localWeather != null) {
            ((TextView) holder.binding.i).setText(localWeather.getTemperature() + "°");
            ((TextView) holder.binding.j).setText(localWeather.getWeatherText());
        }
        ((View) holder.binding.m).setVisibility(hasStation ? View.VISIBLE : View.GONE);
        ((View) holder.binding.m).setOnClickListener((View.OnClickListener) adapter);

        ProgressImageView radarImage = holder.itemView.findViewById(ResourceIds.radar_image);
        LiveRadarItem radar = (LiveRadarItem) store.domains.get(LiveRadarItem.class);
        List<String> frames = radar instanceof LiveRadarWithImage ? ((LiveRadarWithImage) radar).getUrls()
                : radar instanceof LiveRadarWithVideo ? ((LiveRadarWithVideo) radar).getUrls() : null;
        String image = radar instanceof RadarNews ? ((RadarNews) radar).getImageUrl()
                : frames != null && !frames.isEmpty() ? frames.get(frames.size() - 1) : null;
        radarImage.setVisibility(image != null ? View.VISIBLE : View.GONE);
        if (image == null) {
            return;
        }
        radarImage.setImageURI(image);
        radarImage.setTag(radar instanceof RadarNews ? ((RadarNews) radar).getNewsUrl() : "radar");
        radarImage.setOnClickListener(radar instanceof LiveRadarWithVideo
                ? new CardClickListener(radar, fragment, (byte) 2) : (View.OnClickListener) adapter);
    }
}
