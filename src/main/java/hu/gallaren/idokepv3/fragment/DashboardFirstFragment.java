/*
 * Builds the ordered list of dashboard cards for a RecyclerView fragment and gets its dependencies
 * through Hilt. Both onAttach overloads call ensureComponentManager and then inject, which fill
 * the repositories, monitors and stores from the application component one time only; createItems
 * reads those fields, so injection has to come before any items are built. When
 * org.greenrobot.eventbus.g.W() is true, the layout is a two-column grid with one fixed card
 * sequence; otherwise it is a single column whose first cards depend on the fullscreen-forecast
 * preference. onResume rebuilds the adapter when that preference has changed, and hides the
 * notification permission card once the permission is granted.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.domain.ClothesAdvert;
import hu.gallaren.idokep.data.repository.advert.domain.ZoomAdvert;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokepv3.adapter.MultiTypeAdapter;
import hu.gallaren.idokepv3.adapter.card.CurrentWeatherCardAdapter;
import hu.gallaren.idokepv3.adapter.card.CardDelegate;
import hu.gallaren.idokepv3.adapter.card.CurrentWeatherAdapter;
import hu.gallaren.idokepv3.adapter.card.LiveWeatherCardPresenter;
import hu.gallaren.idokepv3.adapter.card.MapsCardPresenter;
import hu.gallaren.idokepv3.adapter.card.NextDaysCardAdapter;
import hu.gallaren.idokepv3.adapter.card.NewsCardAdapter;
import hu.gallaren.idokepv3.adapter.card.NotificationPermissionDelegate;
import hu.gallaren.idokepv3.adapter.card.NotificationPermissionViewHolder;
import hu.gallaren.idokepv3.adapter.card.GalleryCardDelegate;
import hu.gallaren.idokepv3.adapter.card.RainCardDelegate;
import hu.gallaren.idokepv3.adapter.card.WebcamCardDelegate;
import hu.gallaren.idokepv3.adapter.card.ZoomingAdDelegate;
import hu.gallaren.idokepv3.adapter.card.FullScreenWeatherDelegate;
import hu.gallaren.idokepv3.adapter.card.other.OtherInfoCard;
import hu.gallaren.idokepv3.ads.BillboardAdAdapter;
import hu.gallaren.idokepv3.fragment.tablet.CompositeCardAdapter;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;

import java.util.ArrayList;

public class DashboardFirstFragment extends BaseCardFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Context wrapper created lazily by ensureComponentManager; getContext returns it in place of
     * the host context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext still returns the wrapper after super.getContext() has become null.
     */
    public boolean osmdroidConfigured = false;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

    public final Object lock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag keeps the fields from being filled twice.
     */
    public boolean injected = false;

    /**
     * If it reports NetworkSpeed.SLOWEST, createItems leaves out the gallery card in both layouts.
     */
    public NetworkSpeedMonitor networkSpeed;

    /**
     * Set in onAttach(Context) and passed to the card constructors that take a Context.
     */
    public Context context;

    /**
     * Written only by the grid branch of createItems: true when a billboard card was added.
     */
    public boolean billboardShown;

    public int lastIndex = -1;

    public final ArrayList cards = new ArrayList();

    /**
     * Preference value that the current card list was built with; onResume compares it with the
     * live value.
     */
    public boolean lastFullscreenForecast;

    /**
     * Decides whether the clothes, billboard, zoom and gyroscope advert cards are added.
     */
    public AdvertDecisionChain advertDecisionChain2;

    public UserRepository userRepository;

    public RatingRepository ratingRepository;

    public ErrorReporter utilities;

    public BaseAdvertRepository advertRepository;

    public androidx.media3.extractor.metadata.scte35.f
            cardStore;

    /**
     * Filled from advertHelper() and passed to NextDaysCardAdapter.
     */
    public com.google.android.exoplayer2.h player2;

    /**
     * Returns true only when g.W() is false and the "dashboard-fullscreen-forecast" preference is
     * true (default false), so the grid layout never uses fullscreen mode.
     */
    public static boolean isFullscreenForecast() {
        return !org.greenrobot.eventbus.g.W()
                && IdokepPreferences.INSTANCE.mPrefs.getBoolean("dashboard-fullscreen-forecast", false);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager createLayoutManager() {
        // The grid has two spans per row; DashboardSpanSizeLookup decides how many spans each
        // position takes.
        if (org.greenrobot.eventbus.g.W()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new DashboardSpanSizeLookup(this));
            return gridLayoutManager;
        }
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public final boolean isCacheEnabled() {
        // Caching is on only in fullscreen forecast mode, and that mode is never on in the grid
        // layout.
        return isFullscreenForecast();
    }

    @Override
    public final ArrayList createItems() {
        // Tablet layout
        if (org.greenrobot.eventbus.g.W()) {
            ArrayList items = new ArrayList();
            DomainStore domainStore = this.domainStore;
            // Grid order: current weather, context, clothes, maps, next days, optional billboard,
            // composite, news, optional gallery, rain.
            CurrentWeatherCardAdapter currentWeatherCardAdapter = new CurrentWeatherCardAdapter(this,
                    this.cardStore, this.userRepository, domainStore);
            items.add(currentWeatherCardAdapter);
            com.google.android.exoplayer2.h player2 = this.player2;
            DomainStore domainStore2 = this.domainStore;
            CardDelegate contextCard = new CardDelegate(this.context, domainStore2);
            items.add(contextCard);
            BaseAdvertRepository advertRepository = this.advertRepository;
            AdvertType advertType = AdvertType.CLOTHING;
            // The advert is fetched before the decision is checked; the card gets the advert only
            // when decideOnClothes() is true and the fetch returned non-null.
            ClothesAdvert clothesAdvert = (ClothesAdvert) advertRepository.fetchAdvert(advertType);
            if (this.advertDecisionChain2.decideOnClothes()
                    && clothesAdvert != null) {
                DomainStore domainStore3 = this.domainStore;
                CardDelegate clothesCard = new CardDelegate(domainStore3, this.context, this,
                        clothesAdvert.getWeatherState());
                items.add(clothesCard);
            } else {
                DomainStore domainStore4 = this.domainStore;
                // Without an advert, the clothes card is still added, with null fragment and
                // weather state, so the slot keeps its place in the order.
                CardDelegate clothesCard = new CardDelegate(domainStore4, this.context, null, null);
                items.add(clothesCard);
            }
            DomainStore domainStore5 = this.domainStore;
            MapsCardPresenter mapsCard = new MapsCardPresenter(this, domainStore5);
            items.add(mapsCard);
            DomainStore domainStore6 = this.domainStore;
            NextDaysCardAdapter nextDaysCard = new NextDaysCardAdapter(this.context, domainStore6, player2);
            items.add(nextDaysCard);
            if (this.advertDecisionChain2.decide(AdvertType.BILLBOARD)) {
                DomainStore domainStore7 = this.domainStore;
                BillboardAdAdapter billboardCard = new BillboardAdAdapter(domainStore7);
                items.add(billboardCard);
                this.billboardShown = true;
            } else {
                this.billboardShown = false;
            }
            DomainStore domainStore8 = this.domainStore;
            CompositeCardAdapter compositeCard = new CompositeCardAdapter(11, domainStore8);
            // The composite card gets a fresh empty view-holder list right after it is
            // constructed.
            compositeCard.viewHolders = new ArrayList();
            items.add(compositeCard);
            DomainStore domainStore9 = this.domainStore;
            NewsCardAdapter newsCard = new NewsCardAdapter(this, this.context, domainStore9);
            items.add(newsCard);
            if (this.networkSpeed.getSpeed() != NetworkSpeed.SLOWEST) {
                DomainStore domainStore10 = this.domainStore;
                GalleryCardDelegate galleryCard = new GalleryCardDelegate(domainStore10);
                items.add(galleryCard);
            }
            DomainStore domainStore11 = this.domainStore;
            // The grid has a single rain card, placed last and built with arguments 3 and 1.
            RainCardDelegate rainCard = new RainCardDelegate(3, domainStore11, (byte) 1);
            items.add(rainCard);
            return items;
        }
        ArrayList cardList = new ArrayList();
        // In fullscreen mode, the fullscreen weather card and the live weather card take the first
        // two positions; otherwise a single current-weather card does.
        if (isFullscreenForecast()) {
            DomainStore domainStore12 = this.domainStore;
            FullScreenWeatherDelegate fullScreenWeatherCard = new FullScreenWeatherDelegate(this,
                    this.cardStore, this.userRepository, domainStore12);
            cardList.add(fullScreenWeatherCard);
            DomainStore domainStore13 = this.domainStore;
            LiveWeatherCardPresenter liveWeatherCard = new LiveWeatherCardPresenter(this, domainStore13);
            cardList.add(liveWeatherCard);
        } else {
            DomainStore domainStore14 = this.domainStore;
            CurrentWeatherAdapter currentWeatherCard = new CurrentWeatherAdapter(this, this.cardStore,
                    this.userRepository, domainStore14);
            cardList.add(currentWeatherCard);
        }
        // Offer the notification permission card while the permission is missing
        if (Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(),
                "android.permission.POST_NOTIFICATIONS") != 0) {
            DomainStore domainStore15 = this.domainStore;
            NotificationPermissionDelegate notificationPermissionCard = new NotificationPermissionDelegate(18,
                    domainStore15);
            cardList.add(notificationPermissionCard);
        }
        DomainStore domainStore16 = this.domainStore;
        // First of two rain cards in the single-column list; the second, built with 3 and 1, comes
        // after the maps card.
        RainCardDelegate rainCard = new RainCardDelegate(2, domainStore16, (byte) 0);
        cardList.add(rainCard);
        DomainStore domainStore17 = this.domainStore;
        CardDelegate contextCard = new CardDelegate(this.context, domainStore17);
        cardList.add(contextCard);
        BaseAdvertRepository advertRepository2 = this.advertRepository;
        AdvertType advertType2 = AdvertType.CLOTHING;
        ClothesAdvert clothesAdvert2 = (ClothesAdvert) advertRepository2.fetchAdvert(advertType2);
        if (this.advertDecisionChain2.decideOnClothes()
                && clothesAdvert2 != null) {
            DomainStore domainStore18 = this.domainStore;
            CardDelegate clothesCard = new CardDelegate(domainStore18, this.context, this,
                    clothesAdvert2.getWeatherState());
            cardList.add(clothesCard);
        } else {
            DomainStore domainStore19 = this.domainStore;
            // Placeholder clothes card with null fragment and weather state, added when no advert
            // card is shown.
            CardDelegate clothesCard = new CardDelegate(domainStore19, this.context, null, null);
            cardList.add(clothesCard);
        }
        DomainStore domainStore20 = this.domainStore;
        MapsCardPresenter mapsCard = new MapsCardPresenter(this, domainStore20);
        cardList.add(mapsCard);
        DomainStore domainStore21 = this.domainStore;
        RainCardDelegate rainCard2 = new RainCardDelegate(3, domainStore21, (byte) 1);
        cardList.add(rainCard2);
        DomainStore domainStore22 = this.domainStore;
        NextDaysCardAdapter nextDaysCard = new NextDaysCardAdapter(
                this.context, domainStore22, this.player2);
        cardList.add(nextDaysCard);
        if (this.advertDecisionChain2.decide(AdvertType.BILLBOARD)) {
            DomainStore domainStore23 = this.domainStore;
            BillboardAdAdapter billboardCard = new BillboardAdAdapter(domainStore23);
            cardList.add(billboardCard);
        }
        // The count is taken after the billboard and before the zoom ad, so ZoomingAdDelegate
        // receives its own index. Example: not fullscreen, no permission card, billboard shown
        // gives current, rain, context, clothes, maps, rain, next days, billboard = 8 cards, so
        // the zoom card sits at index 8.
        int size = cardList.size();
        BaseAdvertRepository advertRepository3 = this.advertRepository;
        AdvertType advertType3 = AdvertType.ZOOM;
        ZoomAdvert zoomAdvert = (ZoomAdvert) advertRepository3.fetchAdvert(advertType3);
        if (this.advertDecisionChain2.decide(advertType3)
                && zoomAdvert != null && !org.greenrobot.eventbus.g.W()) {
            DomainStore domainStore24 = this.domainStore;
            ZoomingAdDelegate zoomingAdCard = new ZoomingAdDelegate(zoomAdvert, this, size, this, domainStore24);
            cardList.add(zoomingAdCard);
        }
        BaseAdvertRepository advertRepository4 = this.advertRepository;
        AdvertType advertType4 = AdvertType.GYROSCOPE;
        NormalImageAdvert gyroscopeAd = (NormalImageAdvert) advertRepository4.fetchAdvert(
                advertType4);
        // The gyroscope card is added only when the decision chain allows it and the fetched
        // advert is non-null.
        if (this.advertDecisionChain2.decide(advertType4)
                && gyroscopeAd != null && !org.greenrobot.eventbus.g.W()) {
            DomainStore domainStore25 = this.domainStore;
            CardDelegate gyroscopeCard = new CardDelegate(gyroscopeAd, this, domainStore25);
            cardList.add(gyroscopeCard);
        }
        if (this.networkSpeed.getSpeed() != NetworkSpeed.SLOWEST) {
            DomainStore domainStore26 = this.domainStore;
            GalleryCardDelegate galleryCard = new GalleryCardDelegate(domainStore26);
            cardList.add(galleryCard);
        }
        // News, webcam and other-info cards are always added, and they always end the list in this
        // order.
        DomainStore domainStore27 = this.domainStore;
        NewsCardAdapter newsCard = new NewsCardAdapter(this, this.context, domainStore27);
        cardList.add(newsCard);
        DomainStore domainStore28 = this.domainStore;
        WebcamCardDelegate webcamCard = new WebcamCardDelegate(domainStore28);
        cardList.add(webcamCard);
        DomainStore domainStore29 = this.domainStore;
        OtherInfoCard otherInfoCard = new OtherInfoCard(domainStore29);
        cardList.add(otherInfoCard);
        return cardList;
    }

    @Override
    public final RatingRepository createRatingRepository() {
        // Returns the field filled by inject, so it is null if called before attachment.
        return this.ratingRepository;
    }

    public final void ensureComponentManager() {
        // The wrapper is built only once; later calls keep the first wrapper and the first flag
        // value.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.osmdroidConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before the fields are filled, so a second call returns at once.
        if (!this.injected) {
            this.injected = true;
            // Every dependency comes from the singleton component reached through this fragment's
            // generated component.
            FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) ((FragmentMarker4) generatedComponent());
            ApplicationComponentImpl2 applicationComponentImpl = fragmentComponentImpl.singletonComponent;
            this.speedMonitor = (NetworkSpeedMonitor) applicationComponentImpl.networkSpeedMonitorProvider.get();
            this.domainStore = (DomainStore) applicationComponentImpl.domainStoreProvider.get();
            // The same provider is queried three times, for speedMonitor, networkSpeed and
            // networkSpeedMonitor.
            this.networkSpeed = (NetworkSpeedMonitor) applicationComponentImpl.networkSpeedMonitorProvider.get();
            this.advertDecisionChain = (AdvertDecisionChain) applicationComponentImpl.advertDecisionChainProvider
                    .get();
            this.locationRepository = (LocationRepositoryImpl) applicationComponentImpl.locationRepository();
            this.player = applicationComponentImpl.advertHelper();
            this.ratingRepository = applicationComponentImpl.ratingRepository();
            // ErrorReporter and the card store are constructed here, one per fragment, not taken
            // from the component.
            this.utilities = new ErrorReporter();
            this.advertDecisionChain2 = (AdvertDecisionChain) applicationComponentImpl.advertDecisionChainProvider.get();
            this.advertRepository = (BaseAdvertRepository) applicationComponentImpl.advertRepositoryProvider.get();
            this.cardStore = new androidx.media3.extractor.metadata.scte35.f();
            this.userRepository = (UserRepository) applicationComponentImpl.userRepositoryProvider.get();
            this.networkSpeedMonitor = (NetworkSpeedMonitor) applicationComponentImpl.networkSpeedMonitorProvider.get();
            this.player2 = applicationComponentImpl.advertHelper();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment, with the flag false, this returns null rather than a wrapper around a
        // null context.
        if (super.getContext() == null && !this.osmdroidConfigured) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so that Hilt-injected view models
        // can be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // On a repeated attach, the wrapper's activity must be the new activity, or checkState
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onDestroyView() {
        ((java.util.ArrayList) androidx.appcompat.app.n0.j().c).remove(this);
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views it inflates see that
        // wrapper as their context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // Rebuild the cards when the fullscreen forecast setting has changed
        if (this.lastFullscreenForecast != isFullscreenForecast()) {
            // The stored value is updated first, so a later resume with the same setting skips the
            // rebuild.
            this.lastFullscreenForecast = isFullscreenForecast();
            this.items = null;
            this.adapter = new MultiTypeAdapter(getCards(), getActivity());
            this.recyclerView.setAdapter(
                    this.adapter);
        }
        // A result of 0 means granted. Each NotificationPermissionDelegate that has a bound holder
        // is then hidden; delegates without a holder are skipped.
        if (Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(),
                "android.permission.POST_NOTIFICATIONS") == 0) {
            int i = 0;
            while (i < this.items.size()) {
                if ((this.items
                        .get(i) instanceof NotificationPermissionDelegate)) {
                    NotificationPermissionDelegate delegate = (NotificationPermissionDelegate) this.items.get(i);
                    NotificationPermissionViewHolder delegateViewHolder = delegate.holder;
                    if (delegateViewHolder != null) {
                        delegate.setCardVisible(delegateViewHolder, false);
                    }
                }
                i++;
            }
        }
        // The card list is adjusted before the base class resume runs.
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((java.util.ArrayList) androidx.appcompat.app.n0.j().c).add(
                this);
        androidx.recyclerview.widget.RecyclerView.Adapter currentAdapter = this.adapter;
        // An adapter that outlived the previous view is told to rebind everything to the new
        // RecyclerView.
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
        this.cards.clear();
        this.recyclerView.addOnScrollListener(new androidx.recyclerview.widget.l(this, (byte) 1));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
        this.context = context;
        // Records the setting at attach time, so the first onResume rebuilds only if the
        // preference changes after attachment.
        this.lastFullscreenForecast = isFullscreenForecast();
    }
}
