/*
 * Presents the current weather card in a RecyclerView, reading shared data from the DomainStore,
 * whose domains map is keyed by domain class. onBind resets the header to placeholder values and
 * hides the alert layout. bindCard fills the details: it sets card visibility from Weather, shows
 * or hides a promo card, and rebuilds the alert rows with dividers from a freshly computed alert
 * list. Clicks on the radar image or the my-station wrapper reach onClick, which either posts a
 * navigation event or launches a coroutine with the radar URI taken from the view tag.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarItem;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.story.StoryReadState;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.pojo.AlertData;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.z2;


public class CurrentWeatherAdapter extends BaseCardPresenter implements View.OnClickListener {

    public final UserRepository userRepository;
    public final Context context;
    public final androidx.media3.extractor.metadata.scte35.f mapHandler;
    public final DashboardFirstFragment fragment;

    /**
     * The context is read from the fragment once, here. Fragment.getContext returns null before
     * the fragment is attached, so build this adapter from an attached fragment.
     */
    public CurrentWeatherAdapter(DashboardFirstFragment fragment, androidx.media3.extractor.metadata.scte35.f mapHandler, UserRepository userRepository, DomainStore domainStore) {
        super(1, domainStore);
        this.fragment = fragment;
        this.userRepository = userRepository;
        this.mapHandler = mapHandler;
        this.context = fragment.getContext();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, Context viewHolderContext) {
        CurrentWeatherHolder localHolder = (CurrentWeatherHolder) holder;
        bindWeatherHeader(localHolder, viewHolderContext);
    }

    @Override
    public void bindCard(RecyclerView.ViewHolder holder, Context viewHolderContext) {
        CurrentWeatherHolder localHolder = (CurrentWeatherHolder) holder;
        bindWeatherDetails(localHolder, viewHolderContext);
    }

    @Override
    public final void onScrollStateChanged(int newState) {}

    @Override
    public List<Class> getDomainClasses() {
        ArrayList<Class> classList = new ArrayList<>();
        classList.add(LocalWeather.class);
        classList.add(Weather.class);
        classList.add(LiveRadarItem.class);
        classList.add(StoryReadState.class);
        return classList;
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {}

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {}

    /**
     * Hides the alert layout that bindWeatherDetails later shows and fills, so a header-only bind
     * starts with no alert rows visible.
     */
    public void bindWeatherHeader(CurrentWeatherHolder holder, Context viewHolderContext) {
        ((LinearLayout) holder.binding.l).setVisibility(View.GONE);

        com.google.android.datatransport.runtime.h binding = holder.binding;

        TextView tempText = (TextView) binding.i;
        // These are placeholders until bindWeatherDetails runs: a dash in tempText and the unknown
        // text beside it.
        tempText.setText("-");
        TextView textView = (TextView) binding.j;
        textView.setText(StringResources.text_unknown);

        View myStationLayout = (LinearLayout) binding.m;
        // Recomputed on every bind, so a user who logs out loses this row on the next bind.
        myStationLayout.setVisibility(userRepository.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    public void bindWeatherDetails(CurrentWeatherHolder holder, Context viewHolderContext) {
        HashMap contents = domainStore.domains;
        Weather weather = (Weather) contents.get(Weather.class);
        // A missing Weather leaves the card's visibility as it was; only a present Weather can
        // show or hide the card.
        if (weather != null) {
            boolean weatherVisible = weather.enabledContents.currentWeatherEnabled;
            setCardVisible(holder, weatherVisible);
        }

        LocalWeather localWeather = (LocalWeather) contents.get(LocalWeather.class);

        View details = (LinearLayout) holder.binding.l;
        details.setVisibility(View.VISIBLE);

        com.google.android.datatransport.runtime.h binding = holder.binding;

        CardView promoCard = (CardView) binding.d;

        // The && short-circuits, so getUser() is called only when isLoggedIn() is true; with no
        // logged-in user the flag passed is false.
        z2.J(holder, this.context, this.fragment, this, userRepository.isLoggedIn() && userRepository.getUser().getHasWeatherStation(), domainStore);

        boolean isPremium = androidx.appcompat.app.n0.j().b;
        // When the flag from n0.j().b is true, the promo card is hidden and gets no click
        // listener. Otherwise it gets a new LocationPermissionClickListener on each bind.
        promoCard.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        if (!isPremium) {
            promoCard.setOnClickListener(new LocationPermissionClickListener(viewHolderContext, (byte) 0));
        }

        LinearLayout detailsLayout = (LinearLayout) binding.l;

        Weather body = (Weather) contents.get(Weather.class);
        LayoutInflater inflater = LayoutInflater.from(viewHolderContext);
        ArrayList<AlertData> alerts = kotlin.reflect.jvm.internal.i.p(viewHolderContext, localWeather, body);
        // Clearing first keeps repeated binds from stacking duplicate alert rows.
        detailsLayout.removeAllViews();

        for (int i = 0; i < alerts.size(); i++) {
            AlertData alert = alerts.get(i);
            View alertView = inflater.inflate(LayoutResources.layout_alert, detailsLayout, false);
            TextView text = alertView.findViewById(ResourceIds.txt_alert);
            text.setText(alert.text);
            ImageView img = alertView.findViewById(ResourceIds.img_alert);
            img.setImageResource(alert.iconRes);
            alertView.setOnClickListener(new CardClickListener(alert, this.fragment, (byte) 0));
            detailsLayout.addView(alertView);

            // Dividers go only between rows, so n alerts give 2n-1 children; for example, three
            // alerts become row, divider, row, divider, row.
            if (i < alerts.size() - 1) {
                inflater.inflate(LayoutResources.divider_alerts, detailsLayout);
            }
        }
        // With no alerts the layout has no children and is hidden again, even though it was made
        // visible above.
        int alertsVisibility = detailsLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE;
        detailsLayout.setVisibility(alertsVisibility);
    }

    @Override
    public CurrentWeatherHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        View view = inflater.inflate(LayoutResources.card_current_weather, parentView, false);
        return new CurrentWeatherHolder(com.google.android.datatransport.runtime.h.b(view));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // A tag equal to "radar" posts a map event and returns. Any other tag is treated as a URI
        // string and parsed.
        if (id == ResourceIds.radar_image) {
            if ("radar".equals(v.getTag())) {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(1111));
                return;
            }
            Uri radarUri = Uri.parse((String) v.getTag());
            DaoTransactionFunction callback = new DaoTransactionFunction(this, v, (byte) 16);
            androidx.media3.extractor.metadata.scte35.f handler = this.mapHandler;
            androidx.compose.animation.core.k0 preloadImagesCoroutine = new androidx.compose.animation.core.k0(handler, radarUri, callback, null, (byte) 11);
            // The block runs in GlobalScope with DEFAULT start, so it is scheduled at once and is
            // not tied to the fragment's lifecycle. Its callback was built with this adapter and
            // the clicked view.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) preloadImagesCoroutine);
            return;
        }
        // Clicks on any other view id fall through and do nothing.
        if (id == ResourceIds.wrapper_card_my_station) {
            IdokepApplication.getEventBus().post(new NavigationEvent(5));
        }
    }
}
