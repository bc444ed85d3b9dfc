/*
 * Base class for card-list screens. It builds its card presenters lazily, finds which cards react
 * to a given data object, and posts scroll tasks for cards picked by a round-menu option. The
 * fragment's "section" argument is applied once, after the cache check. Across the lifecycle it
 * keeps two event-bus listeners registered from view creation to view destruction, reloads
 * billboard banner ads on resume and tears their views down on pause. On start it resets the set
 * of adverts reported during that start and may show the rating dialog; reported advert types go
 * through the decision chain, which decides the URLs handed to the player.
 */
package hu.gallaren.idokepv3.fragment;

import dramerex.k33;
import dramerex.ob;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokep.data.repository.rating.RatingAwardLambda;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;
import hu.gallaren.idokepv3.ads.AdViewHolder;
import hu.gallaren.idokepv3.ads.BillboardAdAdapter;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.advert.AdvertShownListener;
import hu.gallaren.idokepv3.rating.RatingDialogClickListener;
import hu.gallaren.idokepv3.rating.RatingManager;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCardFragment extends BaseCardRecyclerFragment implements ValueSource, AdvertShownListener {
    /**
     * Must be set before onAdvertShown runs with an activity attached, because it is dereferenced
     * there without a null check.
     */
    public AdvertDecisionChain advertDecisionChain;
    public DashboardEventListener firstListener;
    /**
     * Filled lazily by getCards. getChangedPositions, updateCardsOfType and the listeners read
     * this field directly, so they rely on getCards having run first.
     */
    public List items;
    public LocationRepositoryImpl locationRepository;
    public PermissionGrantedListener permissionListener;
    /**
     * Receives the decision chain's advert URLs through its p method in onAdvertShown.
     */
    public com.google.android.exoplayer2.h player;
    /**
     * Set once the section argument has been applied, so later cache checks do not scroll again.
     */
    public boolean sectionApplied;
    /**
     * Advert types already reported since the last onStart; a type that is already present is
     * ignored.
     */
    public final ArrayList shownAdverts = new ArrayList();

    public abstract ArrayList createItems();

    public abstract RatingRepository createRatingRepository();

    @Override
    public final List getCards() {
        if (this.items == null) {
            this.items = createItems();
        }
        return this.items;
    }

    @Override
    public final ArrayList getChangedPositions(Object obj) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.items.size(); i++) {
            for (Class domain : (List<Class>) ((BaseCardPresenter) this.items.get(i)).domains) {
                if (domain.equals(obj.getClass())) {
                    arrayList.add(Integer.valueOf(i));
                    break;
                }
            }
        }
        return arrayList;
    }

    /**
     * Each presenter whose viewType equals i gets its own posted task carrying its index and i2.
     * Posting queues the task on the RecyclerView's message queue instead of running it inside
     * this call.
     */
    public final void updateCardsOfType(int i, int i2) {
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            if (((BaseCardPresenter) this.items.get(i3)).viewType == i) {
                this.recyclerView.post(new ScrollToPositionTask(this, i3, i2));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.firstListener = new DashboardEventListener(this);
        IdokepApplication.getEventBus().register(this.firstListener);
        this.permissionListener = new PermissionGrantedListener(this);
        IdokepApplication.getEventBus().register(this.permissionListener);
    }

    /**
     * Maps a sub-option to a card view type i and a payload i2, where i2 is -1 when the option has
     * no payload. Example: POLLEN_REPORT gives updateCardsOfType(10, 1). An option outside the six
     * cases leaves i at -1, so nothing happens.
     */
    public final void handleRoundMenuOption(RoundMenuOption.RoundMenuSubOption roundMenuSubOption) {
        if (roundMenuSubOption == null) {
            return;
        }
        int i;
        int i2 = -1;
        switch (roundMenuSubOption) {
            case SHORT_TERM_FORECAST:
                i = 3;
                break;
            case LONG_TERM_FORECAST:
                i = 6;
                break;
            case SNOW_REPORT:
                i = 10;
                i2 = 3;
                break;
            case POLLEN_REPORT:
                i = 10;
                i2 = 1;
                break;
            case LAKE_BALATON:
                i = 10;
                i2 = 2;
                break;
            case MEDICAL_METEOROLOGY:
                i = 10;
                i2 = 0;
                break;
            default:
                i = -1;
                break;
        }
        if (i != -1) {
            updateCardsOfType(i, i2);
        }
    }

    @Override
    public final void onCacheChecked() {
        super.onCacheChecked();
        if (getArguments() == null || this.sectionApplied) {
            return;
        }
        // The value is used as an ordinal of RoundMenuSubOption. Bundle.getInt returns 0 when the
        // key is missing, so in that case the first constant is selected.
        int i = getArguments().getInt("section");
        handleRoundMenuOption(RoundMenuOption.RoundMenuSubOption.values()[i]);
        this.sectionApplied = true;
    }

    @Override
    public final int getValue() {
        return 0;
    }

    @Override
    public final void onAdvertShown(AdvertType advertType) {
        // The type is recorded before the activity check, so a type reported while detached still
        // counts as shown until the next onStart.
        ArrayList arrayList = this.shownAdverts;
        if (arrayList.contains(advertType)) {
            return;
        }
        arrayList.add(advertType);
        if (getActivity() != null) {
            // The two URLs are checked separately; when both are non-empty, the player receives
            // the first and then the second.
            if (this.advertDecisionChain.decide(advertType)) {
                String avUr = this.advertDecisionChain.getAvUr(advertType);
                if (avUr != null && !avUr.isEmpty()) {
                    this.player.p(avUr);
                }
                String av2Url = this.advertDecisionChain.getAv2Url(advertType);
                if (av2Url != null && !av2Url.isEmpty()) {
                    this.player.p(av2Url);
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        // The fetch runs only when a non-empty "city" argument is present, and locationRepository
        // must already be assigned at this point.
        if (getArguments() != null && getArguments().containsKey("city") && !TextUtils.isEmpty((string = getArguments().getString("city")))) {
            this.locationRepository.fetchLocation(string, new StoredLocationDaoLambda((byte) 15));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These calls undo the registrations made in onViewCreated, and nulling the fields drops
        // the listeners' references to this fragment.
        IdokepApplication.getEventBus().unregister(this.firstListener);
        this.firstListener = null;
        IdokepApplication.getEventBus().unregister(this.permissionListener);
        this.permissionListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Iterates getCards, which builds the list if needed. For each billboard presenter with a
        // bound holder, it clears the AdView's a field before that view's teardown calls, then
        // calls e.b() on the object a held, if there was one.
        for (BaseCardPresenter baseCardPresenter : (List<BaseCardPresenter>) getCards()) {
            if (baseCardPresenter instanceof BillboardAdAdapter) {
                AdViewHolder adViewHolder = ((BillboardAdAdapter) baseCardPresenter).adHolder;
                if (adViewHolder != null) {
                    AdView adView = adViewHolder.adView;
                    com.google.android.libraries.ads.mobile.sdk.banner.d dVar = adView.a;
                    adView.a = null;
                    adView.removeAllViews();
                    adView.a();
                    adView.b();
                    if (dVar != null) {
                        ((k33) dVar).e.b();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each billboard presenter loads a fresh banner, matching the teardown done in onPause.
        for (BaseCardPresenter baseCardPresenter : (List<BaseCardPresenter>) getCards()) {
            if (baseCardPresenter instanceof BillboardAdAdapter) {
                ((BillboardAdAdapter) baseCardPresenter).loadBannerAd();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clearing the set lets each advert type be reported again once per start.
        this.shownAdverts.clear();
        RatingRepository ratingRepository = createRatingRepository();
        long currentTimeMillis = System.currentTimeMillis();
        IdokepPreferences idokepPreferences = ratingRepository.preferences;
        // Offer the rating dialog at most every 90 days, once enough points were collected.
        if (currentTimeMillis - idokepPreferences.mPrefs.getLong("rating-last-shown", 0L) > 7776000000L
                && idokepPreferences.mPrefs.getInt("rating-points", 0) >= 21 && getActivity() != null) {
            RatingManager ratingManager = new RatingManager();
            FragmentActivity activity = getActivity();
            new Bundle();
            // The shown time is saved before the dialog appears, so the 90-day wait restarts
            // whichever button the user picks.
            IdokepPreferences.INSTANCE.setRatingLastShown(System.currentTimeMillis());
            // Launches an award of -21 points, the same amount as the threshold, tagged "app
            // rated". It runs in a main-thread scope and this method does not wait for it.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RatingAwardLambda(-21, ratingManager.ratingRepository, "app rated", null, false));
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, hu.gallaren.idokepv3.R.style.IdokepAlertDialog);
            builder.setMessage(StringResources.rating_dialog_message);
            builder.setPositiveButton(StringResources.rating_dialog_positive_button, new ob(ratingManager, activity, (byte) 4))
                    .setNegativeButton(StringResources.rating_dialog_negative_button, new RatingDialogClickListener(ratingManager, activity)).create().show();
        }
    }

    @Override
    public final int getDomainType() {
        return 110;
    }
}
