/*
 * Card presenter with view type 17 that reuses the base alerts card but hides the alert container
 * when bound, and keeps the dashboard fragment that CardClickListener action 1 uses for alert
 * taps.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarItem;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;

import java.util.ArrayList;
import java.util.List;

public final class LiveWeatherCardPresenter extends BaseCardPresenter {

    public final DashboardFirstFragment fragment;
    public LiveWeatherCardPresenter(DashboardFirstFragment fragment, DomainStore domainStore) {
        super(17, domainStore);
        this.fragment = fragment;
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        ((LinearLayout) ((AlertsViewHolder) holder).binding.c).setVisibility(View.GONE);
    }

    @Override
    public final void onScrollStateChanged(int state) {}

    @Override
    public final List getDomainClasses() {
        ArrayList list = new ArrayList();
        list.add(LocalWeather.class);
        list.add(Weather.class);
        list.add(LiveRadarItem.class);
        return list;
    }
}
