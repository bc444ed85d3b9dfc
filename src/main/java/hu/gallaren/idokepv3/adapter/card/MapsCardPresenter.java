/*
 * Presents the dashboard maps card: a ViewPager of weather maps with a page indicator and a more
 * row that posts navigation event 1. bindCard filters the maps from the stored Weather by type,
 * user preferences and map keys, feeds them to the shared MainMapSliderAdapter and sizes the pager
 * from the screen width. While the card is attached, an optional auto-scroll task is posted on the
 * handler with a 3 second delay; each page selection reposts it, a drag cancels it, and detaching
 * removes pending posts.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokep.data.repository.weather.domain.WeatherMap;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.adapter.card.mainmap.MainMapSliderAdapter;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;

import java.util.ArrayList;
import java.util.List;

public final class MapsCardPresenter extends BaseCardPresenter implements View.OnClickListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * Created in createViewHolder and replaced on each call; bindCard writes filtered maps into
     * its item list.
     */
    public MainMapSliderAdapter mapsAdapter;
    /**
     * Pending auto-scroll runnable; null until onCardAttached first enables scrolling, and kept
     * after detach.
     */
    public com.google.android.gms.wearable.h autoScrollTask;
    public final DashboardFirstFragment fragment;
    public final AdvertDecisionChain advertChain;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so posts run on that
     * thread.
     */
    public final Handler handler = new Handler();

    public MapsCardPresenter(DashboardFirstFragment fragment, DomainStore domainStore) {
        super(5, domainStore);
        this.fragment = fragment;
        // The advert decision chain is fetched through a Hilt entry point from the application
        // instance rather than injected.
        this.advertChain = (AdvertDecisionChain) ((ApplicationComponentImpl2) (CardsEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, CardsEntryPoint.class)).advertDecisionChainProvider.get();
    }

    /**
     * Only state 1 cancels the pending auto-scroll. Nothing here reschedules it; onPageSelected does
     * that on its next call.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
        // ViewPager's state 1 is the dragging state, so a user swipe stops the timer.
        if (i != 1) {
            return;
        }
        com.google.android.gms.wearable.h task1 = this.autoScrollTask;
        if (task1 != null) {
            this.handler.removeCallbacks(task1);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.card_maps, parent, false);
        // id always holds the last view looked up, so the exception at the end names the first
        // child that is missing.
        int id = R.id.indicator_card_maps;
        CirclePageIndicator indicator = (CirclePageIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, id);

        if (indicator != null) {
            id = R.id.pager_card_maps;
            ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);

            if (pager != null) {
                id = R.id.wrapper_card_maps_more;
                LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);

                if (layout != null) {
                    CardView cardView = (CardView) view;
                    com.google.protobuf.j0 binding = new com.google.protobuf.j0(cardView, indicator, pager, layout);
                    ProtoCardHolder holder = new ProtoCardHolder(cardView);
                    holder.protoData = binding;

                    // A new adapter replaces the field each time a holder is created, so bindCard
                    // fills the adapter of the most recent holder.
                    this.mapsAdapter = new MainMapSliderAdapter(this.fragment, layoutInflater);
                    PagerPageListener pageChangeListener = new PagerPageListener(this, (byte) 0);
                    pager.addOnPageChangeListener(pageChangeListener);
                    pager.setAdapter(this.mapsAdapter);

                    indicator.setViewPager(pager);
                    return holder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onPageScrolled(int i, float v, int i_0) {
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        ProtoCardHolder holder_ = (ProtoCardHolder) holder;
        DomainStore domainStore = this.domainStore;
        domainStore.getClass();
        Weather weather = (Weather) domainStore.domains.get(Weather.class);
        // The card stays visible when Weather is absent; only a loaded Weather with maps disabled
        // hides it.
        this.setCardVisible(holder_, weather == null || weather.enabledContents.mapsEnabled);
        com.google.protobuf.j0 protoData = holder_.protoData;
        if (weather != null) {
            List maps = weather.maps;
            ArrayList arrayList = new ArrayList();
            if (maps != null) {
                for (WeatherMap map : (List<WeatherMap>) maps) {
                    String mapId = map.getMapId();
                    String type = map.getType();

                    // Maps without an id and ad-type maps are skipped; external maps are kept
                    // regardless of preferences.
                    if (mapId != null && !"ad".equals(type)) {
                        if ("external".equals(type)) {
                            arrayList.add(map);
                        } else {
                            // Other maps are kept only when their id matches the radar, sky or
                            // temperature key and that map's preference, true by default, is on.
                            IdokepPreferences prefs = IdokepPreferences.INSTANCE;
                            if (prefs.mPrefs.getBoolean("dashboar-map-radar", true) && mapId.equals(context.getString(R.string.key_dashboard_map_radar))) {
                                arrayList.add(map);
                            } else if (prefs.mPrefs.getBoolean("dashboar-map-sky", true) && mapId.equals(context.getString(R.string.key_dashboard_map_sky))) {
                                arrayList.add(map);
                            } else if (prefs.mPrefs.getBoolean("dashboar-map-temperature", true) && mapId.equals(context.getString(R.string.key_dashboard_map_temperature))) {
                                arrayList.add(map);
                            }
                        }
                    }
                }
            }
            MainMapSliderAdapter adapter = this.mapsAdapter;
            ArrayList items = adapter.items;
            // An empty filter result leaves the adapter's previous items in place rather than
            // clearing the pager.
            if (!arrayList.isEmpty()) {
                items.clear();
                items.addAll(arrayList);
                adapter.notifyDataSetChanged();
            }
            View pager = (ViewPager) protoData.c;
            ViewGroup.LayoutParams params = pager.getLayoutParams();
            boolean bl = org.greenrobot.eventbus.g.W();
            // Height follows the x value returned for the context: with 1080 it is 771 pixels, or
            // 385 when g.W() is true, since the cast truncates.
            int width = androidx.versionedparcelable.a.o(context).x;
            if (bl) {
                params.height = (int) (width * 0.5f * 0.7142f);
            } else {
                params.height = (int) (width * 0.7142f);
            }
            pager.setLayoutParams(params);
            ((LinearLayout) protoData.d_2).setOnClickListener(this);
            ((ViewPager) protoData.c).removeOnPageChangeListener(this);
            ((ViewPager) protoData.c).addOnPageChangeListener(this);
            return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // Only reschedules when a task exists, so selection before onCardAttached enabled
        // scrolling does nothing.
        com.google.android.gms.wearable.h task = this.autoScrollTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            this.handler.postDelayed(this.autoScrollTask, 3000L);
        }
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
        boolean sliderMap = IdokepPreferences.INSTANCE.mPrefs.getBoolean("dashboar-map-animation", false);
        // Auto-scroll starts when the animation preference is on or either slider-map advert
        // decision passes; decide is only called when the earlier checks are false.
        if (!(sliderMap
                ||
                this.advertChain.decide(AdvertType.SLIDER_MAP)
                ||
                this.advertChain.decide(AdvertType.SLIDER_MAP_GOOGLE))) {
            return;
        }
        ViewPager pager = (ViewPager) ((ProtoCardHolder) holder).protoData.c;
        com.google.android.gms.wearable.h task = this.autoScrollTask;
        if (task != null) {
            // Any earlier task is removed before a new one is built, so only one auto-scroll stays
            // pending.
            this.handler.removeCallbacks(task);
        }
        this.autoScrollTask = new com.google.android.gms.wearable.h(this, pager, (byte) 7);
        this.handler.postDelayed(this.autoScrollTask, 3000L);
    }

    /**
     * Only pending callbacks are removed. The task field is kept, so onPageSelected can post it again.
     */
    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
        com.google.android.gms.wearable.h task = this.autoScrollTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
    }

    @Override
    public final void onClick(View v) {
        IdokepApplication.getEventBus().post(new NavigationEvent(1));
    }
}
