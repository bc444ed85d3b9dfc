/*
 * Abstract fragment that shows a list of cards in a RecyclerView over a weather background image,
 * with pull-to-refresh. inflateBinding looks up the required views, keeps them in fields and
 * attaches the gallery swipe helper and layout manager; onCacheChecked then builds the adapter
 * from the subclass's getCards(). handleData notifies only the positions the subclass reports as
 * changed and reloads the background when local weather arrives, while onUiStateChanged switches
 * list visibility and the refresh spinner. The view fields are valid only between inflateBinding
 * and onDestroyView, which nulls them.
 */
package hu.gallaren.idokepv3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.BoolResources;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.adapter.MultiTypeAdapter;
import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;
import hu.gallaren.idokepv3.adapter.card.NavigationClickListener2;
import hu.gallaren.idokepv3.adapter.card.gallery.GallerySwipeCallback;
import hu.gallaren.idokepv3.utils.ObjectCollector;
import hu.gallaren.idokepv3.utils.StackBlurTransformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public abstract class BaseCardRecyclerFragment extends DomainBaseFragment<com.google.protobuf.j0> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * -1 means no user refresh has completed yet, so the first pull always passes the one-minute
     * check in onRefresh because now minus -1 is far above 60000.
     */
    public long lastRefreshTime = -1L;
    public RecyclerView recyclerView;
    public ImageView backgroundImage;
    public ImageView overlayImage;
    public View nightOverlay;
    public TextView authorText;
    public SwipeRefreshLayout swipeRefresh;
    public ExtendedFloatingActionButton cognitionButton;
    public MultiTypeAdapter adapter;
    /**
     * Set by requestData and cleared by the next onRefresh, so it lets exactly one refresh skip
     * the one-minute throttle.
     */
    public boolean forceRefresh;
    /**
     * Set by onRefresh and cleared by the first handleData call after it, which also stamps
     * lastRefreshTime.
     */
    public boolean refreshRequested;
    /**
     * Lazily filled cache for getDomainClasses; once built it is reused and not recomputed.
     */
    public ArrayList<Class> dataClasses;
    @Inject
    public NetworkSpeedMonitor networkSpeedMonitor;

    /**
     * Created in inflateBinding; onCacheChecked later stores the gallery card's adapter position
     * in it.
     */
    public GallerySwipeCallback galleryCard;

    @Override
    public final void onUiStateChanged(LoadState newState) {
        // INITIALIZING and ERROR hide the list, DATA_VALIDATED and CACHE_BUILT show it; only
        // DATA_VALIDATED and ERROR stop the refresh spinner.
        switch (newState) {
            case INITIALIZING:
                recyclerView.setVisibility(View.GONE);
                break;
            case DATA_VALIDATED:
                recyclerView.setVisibility(View.VISIBLE);

                // The adapter is null until onCacheChecked runs, so early state changes only
                // toggle visibility.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();

                }
                swipeRefresh.setRefreshing(false);
                break;
            case CACHE_BUILT:
                recyclerView.setVisibility(View.VISIBLE);
                // The lightweight path blurs the remote image straight into backgroundImage; the
                // full path runs when LocalWeather data arrives in handleData.
                loadBackground(true);
                break;
            case ERROR:
                recyclerView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                break;
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public final void loadBackground(boolean lightWeight) {
        LocalWeather localWeather = (LocalWeather) domainStore.domains.get(LocalWeather.class);

        // Without a loaded LocalWeather domain the current background is left untouched.
        if (localWeather == null) {
            return;
        }

        try {
            String backgroundImage = localWeather.getBackgroundImage();
            // Remote images are loaded only at DEFAULT network speed; any other speed falls back
            // to the bundled dashboard background.
            boolean imageLoadAllowed = networkSpeedMonitor.getSpeed() == NetworkSpeed.DEFAULT;
            if (backgroundImage != null && imageLoadAllowed) {
                // The author credit is shown only when g.W() returns false; otherwise the text is
                // emptied.
                if (!org.greenrobot.eventbus.g.W()) {
                    authorText.setText(getString(StringResources.author, localWeather.getBackgroundAuthor()));
                } else {
                    authorText.setText("");
                }

                this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                overlayImage.setVisibility(View.VISIBLE);
                // The overlay is made visible but fully transparent before any image is loaded
                // into it.
                overlayImage.setAlpha(0f);
                if (lightWeight) {
                    jp.wasabeef.glide.transformations.BlurTransformation blurTransformation = new jp.wasabeef.glide.transformations.BlurTransformation();
                    com.bumptech.glide.Glide.with(IdokepApplication.instance).load(backgroundImage).apply(new com.bumptech.glide.request.RequestOptions().transform(blurTransformation)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).listener(null).into(this.backgroundImage);
                } else {
                    // The full path hands the view and URL to a.o, then loads a stack-blurred copy
                    // into overlayImage rather than into backgroundImage.
                    org.acra.util.a.o(this.backgroundImage, backgroundImage, null);
                    StackBlurTransformation transformation = new StackBlurTransformation();
                    com.bumptech.glide.Glide.with(IdokepApplication.instance).load(backgroundImage).apply(new com.bumptech.glide.request.RequestOptions().transform(transformation)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).listener(null).into(overlayImage);
                }
            } else {
                // Fallback: the local resource is stretched with FIT_XY, the overlay is hidden and
                // the night dimming is reset to zero even in night mode.
                authorText.setText("");
                this.backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
                this.backgroundImage.setImageResource(localWeather.getDashboardBackground());
                overlayImage.setVisibility(View.GONE);
                nightOverlay.setAlpha(0f);

            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    public abstract ArrayList<Integer> getChangedPositions(Object result);

    public abstract List<BaseCardPresenter> getCards();

    @Override
    public final void handleData(Object result) {
        // Only the first result after a user refresh records the refresh time.
        if (refreshRequested) {
            lastRefreshTime = System.currentTimeMillis();
            refreshRequested = false;
        }
        if (adapter != null) {

            ArrayList<Integer> changedPositions = getChangedPositions(result);
            for (Integer position : changedPositions) {
                // Positions that arrive while the RecyclerView is computing layout are skipped and
                // get no notification for this result.
                if (!recyclerView.isComputingLayout()) {
                    adapter.notifyItemChanged(position);
                }
            }
        }

        if (result instanceof LocalWeather) {
            loadBackground(false);
        }

        // The host activity must be a DashboardActivity, otherwise this cast throws.
        if (result instanceof Weather) {
            ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(getActivity())).updateMenuItemVisibility((Weather) result);
        }
    }

    @Override
    public void onCacheChecked() {
        super.onCacheChecked();
        adapter = new MultiTypeAdapter(getCards(), getActivity());
        // The number of off-screen item views kept cached is 10 when g.W() is true and 4
        // otherwise.
        recyclerView.setItemViewCacheSize(org.greenrobot.eventbus.g.W() ? 10 : 4);
        // Position of the gallery card (type 12), or -1 if there is none
        List cards = adapter.items;
        int galleryPosition = -1;
        for (int i = 0; i < cards.size(); i++) {
            if (((BaseCardPresenter) cards.get(i)).viewType == 12) {
                galleryPosition = i;
                break;
            }
        }
        // For cards of view types [3, 12, 5] galleryPosition is 1; with no type-12 card it stays
        // -1.
        galleryCard.swipedPosition = galleryPosition;
        // Must come before setAdapter, since RecyclerView rejects changing stable ids once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        DashboardActivity activity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(getActivity());
        activity.updateMenuItemVisibility((Weather) domainStore.domains.get(Weather.class));
    }


    @Override
    public final void onRefresh() {
        // Refreshing within a minute of the last refresh is skipped unless forced
        if (System.currentTimeMillis() - lastRefreshTime < 60000 * 1 && !forceRefresh) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), StringResources.text_no_need_to_refresh_data_up_to_date, Toast.LENGTH_LONG).show();
        } else {
            forceRefresh = false;
            refreshRequested = true;
            // Shows the list and the lightweight background at once, before the refreshed data
            // comes back.
            onUiStateChanged(LoadState.CACHE_BUILT);
            domainStore.refresh(getDomainType(), true);
        }
    }

    @Override
    public final void requestData() {
        // Does not fetch anything itself; it only lets the next pull-to-refresh bypass the
        // throttle.
        forceRefresh = true;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // id always holds the last looked-up view id, so the exception below names the first
        // required view that is missing.
        View view = inflater.inflate(LayoutResources.fragment_content_recycler_view, container, false);
        int id = ResourceIds.floating_cognition_button;
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ResourceIds.img_background;
            ImageView background = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (background != null) {
                id = ResourceIds.img_background_2;
                ImageView secondBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (secondBackground != null) {
                    id = ResourceIds.night_overlay;
                    View overlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (overlay != null) {
                        id = ResourceIds.recycler_view_base;
                        RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (recycler != null) {
                            id = ResourceIds.swiperefresh_recycler_fragment;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (refreshLayout != null) {
                                id = ResourceIds.txt_author_background;
                                TextView author = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (author != null) {
                                    com.google.protobuf.j0 binding = new com.google.protobuf.j0((FrameLayout) view, button,
                                            background, secondBackground, overlay, recycler, refreshLayout, author);
                                    this.recyclerView = recycler;
                                    this.backgroundImage = background;
                                    this.overlayImage = secondBackground;
                                    this.nightOverlay = overlay;
                                    this.authorText = author;
                                    this.swipeRefresh = (SwipeRefreshLayout) binding.d_2;
                                    this.cognitionButton = button;

                                    // The cognition button is shown only on DashboardFirstFragment
                                    // and hidden for every other subclass.
                                    this.cognitionButton.setVisibility(this instanceof DashboardFirstFragment ? View.VISIBLE : View.GONE);
                                    this.cognitionButton.setOnClickListener(new NavigationClickListener2((byte) 10));

                                    // In night mode the overlay dims the background by 25 percent;
                                    // in day mode it is transparent.
                                    this.nightOverlay.setAlpha(getContext().getResources().getBoolean(BoolResources.isNightMode) ? 0.25f : 0f);

                                    // The gallery callback must exist before onCacheChecked writes
                                    // swipedPosition into it.
                                    galleryCard = new GallerySwipeCallback();
                                    new ItemTouchHelper(galleryCard).attachToRecyclerView(this.recyclerView);

                                    // createLayoutManager can be overridden; the default is a
                                    // LinearLayoutManager.
                                    this.recyclerView.setLayoutManager(createLayoutManager());

                                    this.swipeRefresh.setOnRefreshListener(this);

                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final List getDomainClasses() {
        // Built once: the HashSet merges each card's domain classes without duplicates, then
        // LocalWeather is appended because loadBackground reads it.
        if (dataClasses == null) {
            Set<Class> set = new HashSet<>();
            List<BaseCardPresenter> cards = getCards();
            for (BaseCardPresenter card : cards) {
                List domains = card.domains;
                if (domains != null) {
                    set.addAll(domains);
                }
            }
            dataClasses = new ArrayList<>(set);
            dataClasses.add(LocalWeather.class);
        }
        return dataClasses;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Registered with ObjectCollector for as long as the view exists; onDestroyView removes
        // it.
        ObjectCollector.getInstance().object.add(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        ObjectCollector.getInstance().object.remove(this);
        // The adapter is detached before the references are dropped, and super is called only
        // after all view fields are cleared.
        recyclerView.setAdapter(null);
        adapter = null;
        recyclerView = null;
        backgroundImage = null;
        overlayImage = null;
        nightOverlay = null;
        authorText = null;
        swipeRefresh = null;
        cognitionButton = null;
        super.onDestroyView();
    }
}
