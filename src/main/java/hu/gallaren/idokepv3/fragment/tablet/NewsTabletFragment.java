/*
 * Shows a news list beside a web view on tablets. The list comes from the domain store's NewsList,
 * and choosing an item loads its mobile URL into a WebViewFragment inside newsContainer.
 * inflateBinding finds the two views and sets their weights. onCacheChecked fills the adapter and
 * opens the selected or first article, and onClick and the launch arguments switch articles later.
 * selectedNewsIndex links these steps, and inflateBinding needs the host activity stored in
 * onAttach. Pull-to-refresh asks the store to reload type 120 at most once a minute, and
 * configuration changes reset the weights.
 */
package hu.gallaren.idokepv3.fragment.tablet;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.news.domain.NewsItem;
import hu.gallaren.idokep.data.repository.news.domain.NewsList;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.tablet.TabletAdapter;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DispatchFunction;
import hu.gallaren.idokepv3.fragment.HiltFragmentBase;
import hu.gallaren.idokepv3.fragment.LoadState;
import hu.gallaren.idokepv3.fragment.ValueSource;
import hu.gallaren.idokepv3.fragment.WebViewFragment;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

import java.util.ArrayList;
import java.util.List;

public class NewsTabletFragment extends HiltFragmentBase implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ValueSource {
    public FrameLayout newsContainer;
    public RecyclerView recyclerView;
    /**
     * -1 means never refreshed, so the first onRefresh always passes the one-minute check.
     */
    public long lastRefreshTime = -1L;
    /**
     * Items of the current NewsList, indexed by selectedNewsIndex and by the position tags on
     * clicked rows.
     */
    public List newsItems;
    public TabletAdapter newsAdapter;
    /**
     * Starts at the int default of 0. In onCacheChecked, -1 falls back to the first item.
     */
    public int selectedNewsIndex;
    /**
     * Set in onAttach and read by inflateBinding for the activity's orientation.
     */
    public Activity hostActivity;
    /**
     * Set once the launch arguments are applied, so later onCacheChecked calls skip them.
     */
    public boolean argumentsConsumed;
    public SelectedLocationHandler selectedLocationHandler;
    public NetworkSpeedMonitor networkSpeedMonitor;
    public com.google.android.gms.measurement.internal.x dataUpdateObservable;

    public NewsTabletFragment() {
        super((byte) 3);
    }

    /**
     * Only LATEST_NEWS changes the screen, by opening the item at selectedNewsIndex in the
     * container. The photo and minute-by-minute options only show a toast, and any other option
     * does nothing.
     */
    public final void show(final RoundMenuOption.RoundMenuSubOption subOption) {
        switch (subOption) {
            case LATEST_NEWS:
                FragmentManager fragmentManager = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // newsItems must already be set; onCacheChecked assigns it just before calling
                // show.
                WebViewFragment newsFragment = WebViewFragment.newInstance(((NewsItem) newsItems.get(selectedNewsIndex)).getMobileUrl());
                fragmentTransaction.replace(ResourceIds.newsContainer, newsFragment, null);
                fragmentTransaction.commit();
                break;
            case LATEST_PHOTOS:
                Toast.makeText(getActivity(), "Latest photos", Toast.LENGTH_SHORT).show();
                break;
            case MINUTE_BY_MINUTE:
                Toast.makeText(getActivity(), "Minute by minute", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCacheChecked() {
        super.onCacheChecked();

        DomainStore domainStore = this.domainStore;
        // Null until the store holds a NewsList, in which case neither block below runs.
        NewsList newsList = (NewsList) domainStore.domains.get(NewsList.class);

        if (getArguments() != null && !argumentsConsumed && newsList != null) {
            newsItems = newsList.getItems();
            int intentSubOption = getArguments().getInt("action");

            // show runs before "news-id" is read, so it uses the index selectedNewsIndex holds at
            // that moment. The new index is used by the article opened further down.
            show(RoundMenuOption.RoundMenuSubOption.values()[intentSubOption]);
            argumentsConsumed = true;
            selectedNewsIndex = getArguments().getInt("news-id");
        }

        if (newsList != null) {
            newsItems = newsList.getItems();
            // A new adapter is built on every call, so the list always shows the latest items.
            newsAdapter = new TabletAdapter(newsItems, networkSpeedMonitor);
            newsAdapter.payload = this;
            this.recyclerView.setAdapter(newsAdapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.recyclerView.setHasFixedSize(true);

            dataUpdateObservable.z(new DispatchFunction(this, (byte) 1));

            // An empty list leaves the article pane as it is.
            if (newsItems.isEmpty()) {
                return;
            }
            FragmentManager fragmentManager = getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Example: a selectedNewsIndex of -1 opens item 0, and 4 opens the fifth item.
            WebViewFragment newsFragment = WebViewFragment.newInstance(((NewsItem) newsItems.get(selectedNewsIndex == -1 ? 0 : selectedNewsIndex)).getMobileUrl());
            fragmentTransaction.replace(ResourceIds.newsContainer, newsFragment, null);
            // Lets the commit go through after the activity has saved its state, at the cost of
            // losing this change if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onUiStateChanged(LoadState state) {
        switch (state) {
            case DATA_VALIDATED:
                recyclerView.setVisibility(View.VISIBLE);
                // findViewHolderForAdapterPosition returns null when the row is not laid out, so
                // only a visible selected row gets the highlight.
                if (recyclerView.findViewHolderForAdapterPosition(selectedNewsIndex) != null) {
                    recyclerView.findViewHolderForAdapterPosition(selectedNewsIndex).itemView.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void handleData(Object data) {

    }

    @Override
    public final int getDomainType() {
        // Matches the type passed to domainStore.refresh in onRefresh.
        return 120;
    }

    @Override
    public final List getDomainClasses() {
        List typeList = new ArrayList();
        typeList.add(NewsList.class);
        return typeList;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // When either required view is missing, this throws and names that view.
        View rootView = inflater.inflate(LayoutResources.fragment_tablet_news, container, false);
        int viewId = ResourceIds.newsContainer;
        FrameLayout newsContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (newsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        } else {
            viewId = ResourceIds.recycler_view_news;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
            } else {
                com.google.android.material.snackbar.d binding = new com.google.android.material.snackbar.d((LinearLayout) rootView,
                        newsContainer, recyclerView);
                this.newsContainer = newsContainer;
                this.recyclerView = recyclerView;
                // Narrow devices (smallest width under 720dp) not in landscape get weights of 3
                // for the list and 4 for the container, giving the list 3/7 of the space, about
                // 43%. Otherwise the layout's own weights stay.
                if (IdokepApplication.instance.getResources().getConfiguration().smallestScreenWidthDp < 720) {
                    // hostActivity is set in onAttach, which runs before the fragment's view is
                    // inflated.
                    Configuration activityConfiguration = hostActivity.getResources().getConfiguration();
                    if (activityConfiguration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
                        layoutParams.weight = 3.0F;
                        this.recyclerView.setLayoutParams(layoutParams);
                        layoutParams = (LinearLayout.LayoutParams) this.newsContainer.getLayoutParams();
                        layoutParams.weight = 4.0F;
                        this.newsContainer.setLayoutParams(layoutParams);
                    }
                }

                return binding;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        this.hostActivity = (Activity) context;
    }

    @Override
    public final void onClick(View view) {
        // Each row's view carries its adapter position as an Integer tag.
        int idx = (Integer) view.getTag();

        // Clears the highlight on every laid-out row; rows without a holder are skipped.
        for (int position = 0; position < newsAdapter.items.size(); ++position) {
            RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null && holder.itemView != null) {
                this.recyclerView.findViewHolderForAdapterPosition(position).itemView.setSelected(false);
            }
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        WebViewFragment newsFragment = WebViewFragment.newInstance(((NewsItem) newsItems.get(idx)).getMobileUrl());
        fragmentTransaction.replace(ResourceIds.newsContainer, newsFragment, null);
        fragmentTransaction.commit();
        recyclerView.findViewHolderForAdapterPosition(idx).itemView.setSelected(true);
    }

    @Override
    public final void onRefresh() {
        long currentTime = System.currentTimeMillis();
        // Example: a refresh at 0 ms reloads, another at 30,000 ms shows the up-to-date toast, and
        // one at 60,000 ms or later reloads again.
        if (currentTime - lastRefreshTime >= 60000L) {
            lastRefreshTime = System.currentTimeMillis();
            domainStore.refresh(120, false);
        } else {
            Toast.makeText(getActivity(), StringResources.text_no_need_to_refresh_data_up_to_date, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Combines the new orientation with the application's smallest width. Narrow non-landscape
        // gets 3:4, and every other case gets 1:2, giving the list a third of the space.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
                && IdokepApplication.instance.getResources().getConfiguration().smallestScreenWidthDp < 720) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params1.weight = 3.0F;
            recyclerView.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) newsContainer.getLayoutParams();
            params2.weight = 4.0F;
            newsContainer.setLayoutParams(params2);
        } else {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params1.weight = 1.0F;
            recyclerView.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) newsContainer.getLayoutParams();
            params2.weight = 2.0F;
            newsContainer.setLayoutParams(params2);
        }

    }

    @Override
    public final int getValue() {
        // Constant 3, the same value this class passes to the superclass constructor.
        return 3;
    }
}
