package kotlin.reflect.jvm.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokepv3.adapter.card.LinearCardViewHolder;
import hu.gallaren.idokepv3.domainstore.DomainStore;

/** The app's current-weather card header binder, filed under this name. */
public final class z2 {
    private z2() {
    }

    /**
     * Shows the selected place's temperature and weather text, and the user's own station row only for a user with a
     * station.
     */
    public static void J(LinearCardViewHolder holder, Context context, Object fragment, Object adapter, boolean hasStation, DomainStore store) {
        LocalWeather localWeather = (LocalWeather) store.domains.get(LocalWeather.class);
        if (localWeather != null) {
            ((TextView) holder.binding.i).setText(localWeather.getTemperature() + "°");
            ((TextView) holder.binding.j).setText(localWeather.getWeatherText());
        }
        ((View) holder.binding.m).setVisibility(hasStation ? View.VISIBLE : View.GONE);
    }
}
