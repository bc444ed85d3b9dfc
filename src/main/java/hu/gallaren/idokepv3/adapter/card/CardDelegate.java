/*
 * Runs three dashboard cards from one presenter, chosen by kind. Each constructor fixes kind and
 * puts objects of different types into source, state and owner, and every overridden method
 * switches on kind and casts them back. Kind 0 hosts a Compose view and reports a CLOTHING advert
 * view. Kind 1 shows a panorama image advert and keeps the gyroscope listener registered only
 * between attach and detach. Kind 2 fills an hourly forecast strip from the Weather entry in
 * DomainStore through one shared UpcomingWeatherAdapter, and needs createViewHolder to run before
 * bindCard because only createViewHolder stores the title TextView in owner.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.foundation.gestures.s1;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.panoramaimageview.PanoramaImageView;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.HourlyForecast;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.SunEvent;
import hu.gallaren.idokepv3.ArrayIds;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.card.upcomingweather.UpcomingWeatherAdapter;
import hu.gallaren.idokepv3.advert.AdvertShownListener;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.view.recyclerview.CustomLinearLayoutManager;
import hu.gallaren.idokepv3.view.recyclerview.DividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class CardDelegate extends BaseCardPresenter {
    // Selects the card: 0 clothing card, 1 gyroscope advert, 2 upcoming weather.
    public final byte kind;
    /**
     * Holds a Context for kinds 0 and 2 and the NormalImageAdvert for kind 1; the methods cast it
     * according to kind.
     */
    public final Object source;
    /**
     * Holds the fragment for kind 0, the panorama sensor object for kind 1, and the
     * UpcomingWeatherAdapter for kind 2. That adapter is shared by every holder this presenter
     * creates.
     */
    public final Object state;
    /**
     * Left non-final because kind 2 replaces it in createViewHolder with the title TextView. Kind
     * 0 stores the glide object here and kind 1 stores the fragment. For kind 2 it is null until
     * the first holder is created.
     */
    public Object owner;

    /**
     * Builds the kind 0 card. The fragment goes into state, because bindCard reports advert views
     * to it as an AdvertShownListener.
     */
    public CardDelegate(DomainStore domainStore, Context context, DashboardFirstFragment dashboardFirstFragment, com.bumptech.glide.f glide) {
        super(3, domainStore);
        this.kind = (byte) 0;
        // getClass() only checks for null here: a null context throws NullPointerException before
        // any field is assigned.
        context.getClass();
        this.source = context;
        this.state = dashboardFirstFragment;
        this.owner = glide;
    }

    private final void bindHolder(RecyclerView.ViewHolder holder, Context context) {
    }

    private final void onItemChanged(int i) {
    }

    private final void onItemRemoved(int i) {
    }

    private final void onItemMoved(int i) {
    }

    private final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    private final void onViewAttached(RecyclerView.ViewHolder holder) {
    }

    private final void onViewDetached(RecyclerView.ViewHolder holder) {
    }

    /**
     * Only casts the holder, so for kinds 0 and 2 a holder of the wrong type throws
     * ClassCastException. Kind 1 does nothing.
     */
    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        switch (this.kind) {
            case 0: {
                WaterTemperatureViewHolder waterTemperatureViewHolder = (WaterTemperatureViewHolder) holder;
                return;
            }
            case 1:
                break;
            default: {
                UpcomingWeatherViewHolder upcomingWeatherViewHolder = (UpcomingWeatherViewHolder) holder;
                break;
            }
        }
    }

    /**
     * Fills a holder according to kind. For kind 2 it reads Weather from the shared DomainStore
     * and uses owner, which createViewHolder set.
     */
    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        byte kind = this.kind;
        int i = 0;
        Object state = this.state;
        Object source = this.source;
        switch (kind) {
            case 0: {
                WaterTemperatureViewHolder waterTemperatureViewHolder = (WaterTemperatureViewHolder) holder;
                // In kind 0, state is the fragment given to the constructor; no report is made
                // when it is null.
                AdvertShownListener advertShownListener = (AdvertShownListener) state;
                if (advertShownListener != null) {
                    advertShownListener.onAdvertShown(AdvertType.CLOTHING);
                }
                return;
            }
            case 1: {
                // Hands the advert URL, and a GalleryImageLoadListener wrapping the holder's
                // panorama view, to org.acra.util.a.p.
                String advertUrl = ((NormalImageAdvert) source).advertUrl;
                PanoramaImageView panoramaImageView = ((PanoramaAdvertHolder) holder).panoramaView;
                org.acra.util.a.p(advertUrl, new GalleryImageLoadListener(panoramaImageView, (byte) 0));
                // For kind 1, owner is the fragment passed to the constructor; the GYROSCOPE
                // report is skipped when it is null.
                AdvertShownListener dashboardFirstFragment = (DashboardFirstFragment) this.owner;
                if (dashboardFirstFragment != null) {
                    dashboardFirstFragment.onAdvertShown(AdvertType.GYROSCOPE);
                }
                return;
            }
            default: {
                UpcomingWeatherViewHolder upcomingWeatherViewHolder = (UpcomingWeatherViewHolder) holder;
                DomainStore domainStore = this.domainStore;
                domainStore.getClass();
                // With no Weather in the store, nothing on the card changes, not even its
                // visibility.
                Weather weather = (Weather) domainStore.domains.get(Weather.class);
                if (weather != null) {
                    ErrorReporter errorReporter = ErrorReporter.getInstance();
                    Context sourceContext = (Context) source;
                    Resources resources = sourceContext.getResources();
                    errorReporter.getClass();
                    String[] dayNames = resources.getStringArray(ArrayIds.day_names);
                    String todayName = resources.getString(StringResources.today_name);
                    String tomorrowName = resources.getString(StringResources.tomorrow_name);
                    // This is the same adapter instance that createViewHolder attached to the
                    // strip's RecyclerView, so changing its items updates what is on screen.
                    UpcomingWeatherAdapter upcomingWeatherAdapter = (UpcomingWeatherAdapter) state;
                    List list = weather.hourlyForecast;
                    upcomingWeatherAdapter.getClass();
                    // The adapter is refreshed only when the forecast differs from its current items.
                    update:
                    {
                        // A null or empty forecast leaves the adapter's old items in place.
                        // Example: the adapter holds 3 items and the forecast has 3 equal items,
                        // so i reaches 3 and break update skips the refresh. With sizes 3 and 4,
                        // or with item 1 different, the code falls through and the items are
                        // replaced.
                        if (list != null && !list.isEmpty()) {
                            if (list.size() == upcomingWeatherAdapter.items.size()) {
                                while (true) {
                                    if (i >= upcomingWeatherAdapter.items.size()) {
                                        break update;
                                    }
                                    if (!((SunEvent) upcomingWeatherAdapter.items.get(i)).equals(list.get(i))) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                            // The adapter keeps this same list object as its items.
                            upcomingWeatherAdapter.items = list;
                            upcomingWeatherAdapter.notifyDataSetChanged();
                        }
                    }
                    if (list != null) {
                        // Throws if createViewHolder has not stored the title view in owner yet.
                        TextView textView = (TextView) this.owner;
                        int nextHoursTitle = StringResources.next_36_hours;
                        StringBuilder sb = new StringBuilder("");
                        Iterable iterable = list;
                        ArrayList arrayList = new ArrayList<>();
                        // Counts only HourlyForecast entries and skips every other entry in the
                        // mixed list. Example: 37 hourly entries and 2 other entries give "36" for
                        // the title. A non-null list with no hourly entries gives "-1".
                        for (Object item : iterable) {
                            if (item instanceof HourlyForecast) {
                                arrayList.add(item);
                            }
                        }
                        sb.append(arrayList.size() - 1);
                        textView.setText(sourceContext.getString(nextHoursTitle, sb.toString()));
                    }
                    // Runs even when the forecast list is null, so visibility always follows
                    // enabledContents.shortForecastEnabled.
                    setCardVisible(upcomingWeatherViewHolder, weather.enabledContents.shortForecastEnabled);
                }
                return;
            }
        }
    }

    @Override
    public final void onScrollStateChanged(int i) {
    }

    /**
     * Inflates the view for the card's kind. For kind 2 it also stores the title TextView in owner
     * and connects the shared adapter.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        byte kind = this.kind;
        Object state = this.state;
        Object source = this.source;
        int i = 0;
        switch (kind) {
            case 0: {
                // getClass() calls act as null checks on both arguments.
                layoutInflater.getClass();
                viewGroup.getClass();
                ComposeCardBinding waterTemperatureRepository = ComposeCardBinding.inflate(layoutInflater, viewGroup);
                ComposeView composeView = (ComposeView) waterTemperatureRepository.composeView;
                // The content lambda captures the binding, the parent and this presenter, and is
                // installed as the ComposeView's content.
                s1 content = new s1(waterTemperatureRepository, viewGroup, this, (byte) 6);
                composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1497294846, true, content));
                WaterTemperatureViewHolder waterTemperatureViewHolder = new WaterTemperatureViewHolder((ComposeView) waterTemperatureRepository.root);
                // The holder keeps the binding so that onCardDetached can dispose the composition.
                waterTemperatureViewHolder.waterTemperature = waterTemperatureRepository;
                return waterTemperatureViewHolder;
            }
            case 1:
                // The holder receives the same sensor object that onCardAttached registers and
                // onCardDetached unregisters.
                return new PanoramaAdvertHolder(layoutInflater.inflate(LayoutResources.card_gyroscope_ad, viewGroup, false),
                        (NormalImageAdvert) source, (com.gjiazhe.panoramaimageview.a) state);
            default: {
                View inflate = layoutInflater.inflate(LayoutResources.card_upcoming_weather, viewGroup, false);
                // viewId always holds the id being checked at that moment, so the exception below
                // names the first required view that is missing.
                int viewId = ResourceIds.check_morning_push;
                CompoundButton checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                if (checkBox != null) {
                    viewId = ResourceIds.layout_morning_push_promo;
                    View linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
                    if (linearLayout != null) {
                        viewId = ResourceIds.recycle_view_upcoming_weather;
                        if ((RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId) != null) {
                            viewId = ResourceIds.txt_upcoming_weather_title;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId) != null) {
                                // The layout's root must be a CardView, or this cast throws.
                                View cardView = (CardView) inflate;
                                com.google.protobuf.j0 j0Var = new com.google.protobuf.j0(cardView, checkBox, linearLayout, (byte) 5);
                                // Every call overwrites owner, so bindCard writes to the title of
                                // the most recently created holder.
                                this.owner = (TextView) cardView.findViewById(ResourceIds.txt_upcoming_weather_title);
                                RecyclerView recyclerView = (RecyclerView) cardView.findViewById(ResourceIds.recycle_view_upcoming_weather);
                                // The divider colour is read through source, so source must be a
                                // Context.
                                recyclerView.addItemDecoration(new DividerDecoration(0,
                                        ((Context) source).getColor(ColorResources.divider)));
                                recyclerView.setLayoutManager(new CustomLinearLayoutManager(0));
                                // Every holder of this presenter gets the one adapter held in
                                // state.
                                recyclerView.setAdapter((UpcomingWeatherAdapter) state);
                                UpcomingWeatherViewHolder upcomingWeatherViewHolder = new UpcomingWeatherViewHolder(cardView);
                                upcomingWeatherViewHolder.binding = j0Var;
                                linearLayout.setOnClickListener(new androidx.media3.ui.i(upcomingWeatherViewHolder, (byte) 8));
                                // Checking the box runs MorningPushCheckListener, which also hides
                                // the promo. In the visibility call below, i is still 0 (VISIBLE)
                                // and 8 is GONE.
                                checkBox.setOnCheckedChangeListener(new MorningPushCheckListener(j0Var, this));
                                // The promo is hidden once morning push is on or it has been shown enough times.
                                linearLayout.setVisibility(androidx.preference.PreferenceManager.getDefaultSharedPreferences(linearLayout.getContext())
                                        .getBoolean(linearLayout.getResources()
                                        .getString(StringResources.key_push_morning), false)
                                        || IdokepPreferences.INSTANCE.mPrefs.getInt("morning_push_promo",
                                        0) >= 10 ? 8 : i);
                                return upcomingWeatherViewHolder;
                            }
                        }
                    }
                }
                // Reached when any of the four required child views is missing from the inflated
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
        }
    }

    /**
     * Kinds 0 and 2 return a new mutable list holding only Weather.class. Kind 1 returns the
     * immutable Collections.EMPTY_LIST.
     */
    @Override
    public final List getDomainClasses() {
        switch (this.kind) {
            case 0: {
                List list = new ArrayList<>();
                list.add(Weather.class);
                return list;
            }
            case 1:
                return Collections.EMPTY_LIST;
            default: {
                ArrayList list = new ArrayList<>();
                list.add(Weather.class);
                return list;
            }
        }
    }

    /**
     * Only kind 1 acts. It registers the sensor object for gyroscope events while the card is
     * attached.
     */
    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                com.gjiazhe.panoramaimageview.a observer = (com.gjiazhe.panoramaimageview.a) this.state;
                Context context = holder.itemView.getContext();
                SensorManager sensorManager = observer.a;
                if (sensorManager == null) {
                    // "sensor" is Context.SENSOR_SERVICE. The manager is kept in field a and
                    // reused until a detach clears it.
                    sensorManager = (SensorManager) context.getSystemService("sensor");
                    observer.a = sensorManager;
                }
                // Type 4 is Sensor.TYPE_GYROSCOPE, and the rate 0 passed below is
                // SENSOR_DELAY_FASTEST.
                Sensor defaultSensor = sensorManager.getDefaultSensor(4);
                observer.a.registerListener(observer, defaultSensor, 0);
                // Fields b, c and d are set to zero on every attach, after registering.
                observer.b = 0L;
                observer.d = 0.0d;
                observer.c = 0.0d;
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
        switch (this.kind) {
            case 0:
                // Only a WaterTemperatureViewHolder has its composition disposed; any other holder
                // type is ignored.
                if (holder instanceof WaterTemperatureViewHolder) {
                    ((ComposeView) ((WaterTemperatureViewHolder) holder).waterTemperature.composeView).disposeComposition();
                }
                return;
            case 1: {
                com.gjiazhe.panoramaimageview.a observer = (com.gjiazhe.panoramaimageview.a) this.state;
                SensorManager sensorManager = observer.a;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(observer);
                    // Clearing a makes the next attach fetch the SensorManager again. A detach
                    // with a already null does nothing.
                    observer.a = null;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Builds the kind 1 card. It creates the sensor object, gives it an empty LinkedList in f, and
     * sets e; the later assignment below is the value e keeps.
     */
    public CardDelegate(NormalImageAdvert normalImageAdvert, DashboardFirstFragment dashboardFirstFragment, DomainStore domainStore) {
        super(15, domainStore);
        this.kind = (byte) 1;
        this.source = normalImageAdvert;
        com.gjiazhe.panoramaimageview.a observer = new com.gjiazhe.panoramaimageview.a();
        observer.e = 0.3490658503988659;
        observer.f = new LinkedList<>();
        this.state = observer;
        ((com.gjiazhe.panoramaimageview.a) this.state).e = 0.4487989505128276;
        this.owner = dashboardFirstFragment;
    }

    /**
     * Builds the kind 2 card. The adapter starts with an empty list, and owner stays null until
     * createViewHolder runs.
     */
    public CardDelegate(Context context, DomainStore domainStore) {
        super(3, domainStore);
        this.kind = (byte) 2;
        this.source = context;
        this.state = new UpcomingWeatherAdapter(context, new ArrayList<>());
    }
}
