/*
 * Presents the full-screen current-weather card in the dashboard RecyclerView, reading its data
 * from the shared DomainStore by domain class. createViewHolder inflates the layout into a
 * LinearCardViewHolder, onBind puts placeholder content in place, and bindCard applies the stored
 * Weather and the user session before handing the holder, this presenter and the store to z2.J. As
 * a View.OnClickListener, onClick turns taps on the radar image and the my-station wrapper into
 * event-bus posts or into a coroutine load through radarLoader.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.z2;


public final class FullScreenWeatherDelegate extends BaseCardPresenter implements View.OnClickListener {
    public final Context context;
    public final DashboardFirstFragment fragment;
    public final androidx.media3.extractor.metadata.scte35.f radarLoader;
    public final UserRepository userSession;

    public FullScreenWeatherDelegate(DashboardFirstFragment fragment, androidx.media3.extractor.metadata.scte35.f radarLoader, UserRepository userSession, DomainStore domainStore) {
        super(16, domainStore);
        this.fragment = fragment;
        this.radarLoader = radarLoader;
        this.userSession = userSession;
        // Taken once from the fragment; Fragment.getContext() is null while the fragment is
        // detached, so the presenter has to be built after attachment.
        this.context = fragment.getContext();
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final List<Class<?>> getDomainClasses() {
        // A new list is built on each call; bindCard reads only Weather itself, and the store
        // holding the rest is passed on to z2.J.
        List<Class<?>> domains = new ArrayList<>();
        domains.add(LocalWeather.class);
        domains.add(Weather.class);
        domains.add(LiveRadarItem.class);
        domains.add(StoryReadState.class);
        return domains;
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        LinearCardViewHolder cardHolder = (LinearCardViewHolder) holder;
        ((TextView) cardHolder.binding.i).setText("-");
        // The layout in binding.m is VISIBLE (0) only for a logged-in user and GONE (8) otherwise.
        com.google.android.datatransport.runtime.h binding = cardHolder.binding;
        ((TextView) binding.j).setText(StringResources.text_unknown);
        ((LinearLayout) binding.m).setVisibility(this.userSession.isLoggedIn() ? 0 : 8);
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        LinearCardViewHolder cardHolder = (LinearCardViewHolder) holder;
        // Without a Weather entry setCardVisible is skipped, and the row keeps its current
        // visibility.
        Weather weather = (Weather) this.domainStore.domains.get(Weather.class);
        if (weather != null) {
            setCardVisible(cardHolder, weather.enabledContents.currentWeatherEnabled);
        }
        // When the flag from n0.j() is true, the CardView in binding.d is GONE and gets no click
        // listener; otherwise it is VISIBLE and uses a LocationPermissionClickListener built with
        // byte 1.
        boolean localWeatherDisabled = androidx.appcompat.app.n0.j().b;
        ((CardView) cardHolder.binding.d).setVisibility(localWeatherDisabled ? 8 : 0);
        if (!localWeatherDisabled) {
            ((CardView) cardHolder.binding.d).setOnClickListener(new LocationPermissionClickListener(context, (byte) 1));
        }
        // Short-circuit: getUser() runs only for a logged-in session, and the flag also needs a
        // user with a weather station.
        boolean userIsPremium = this.userSession.isLoggedIn() && this.userSession.getUser().getHasWeatherStation();
        DashboardFirstFragment fragment = this.fragment;
        // z2.J gets the context captured at construction, not the context argument.
        z2.J(cardHolder, this.context, fragment, this, userIsPremium, this.domainStore);
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onScrollStateChanged(int state) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void setCardVisible(RecyclerView.ViewHolder holder, boolean visible) {
        // Visible means MATCH_PARENT (-1) in both dimensions; hidden means GONE plus a 0×0 size,
        // so the row takes no space in the list; setLayoutParams at the end applies the new size.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (visible) {
            layoutParams.height = -1;
            layoutParams.width = -1;
            holder.itemView.setVisibility(0);
        } else {
            holder.itemView.setVisibility(8);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(LayoutResources.card_full_screen_weather, parent, false);
        return new LinearCardViewHolder(com.google.android.datatransport.runtime.h.b(view));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.radar_image) {
            // The literal is compared first so a null tag does not throw; a tag equal to radar
            // posts MapNavigationEvent 1111 and loads nothing.
            if ("radar".equals(v.getTag())) {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(1111));
                return;
            }
            // Any other tag must be a String holding a URI; the URI, radarLoader and a
            // DaoTransactionFunction built from this presenter, the tapped view and byte 17 go
            // into the k0 object.
            Uri uri = Uri.parse((String) v.getTag());
            DaoTransactionFunction daoTransactionFunction = new DaoTransactionFunction(this, v, (byte) 17);
            androidx.media3.extractor.metadata.scte35.f fVar = this.radarLoader;
            androidx.compose.animation.core.k0 loadJob = new androidx.compose.animation.core.k0(fVar, uri, daoTransactionFunction, null, (byte) 11);
            // The k0 object is the coroutine body, cast to Function2 and launched on GlobalScope
            // with default start, so it begins at once and is not tied to any lifecycle.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) loadJob);
            return;
        }
        // The my-station wrapper posts NavigationEvent 5; any other id is ignored.
        if (id == ResourceIds.wrapper_card_my_station) {
            IdokepApplication.getEventBus().post(new NavigationEvent(5));
        }
    }
}
