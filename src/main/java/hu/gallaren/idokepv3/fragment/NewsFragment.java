/*
 * Shows the news list: it declares NewsList and StoryReadState as its domain classes, fills a
 * RecyclerView from the stored news, and opens a tapped item's mobile URL in DashboardActivity's
 * web view. inflateBinding looks up the four required views and attaches the listeners.
 * onCacheChecked reads both domains from the DomainStore and builds the adapter, and handleData
 * sets the new-story banner from any StoryReadState it is given. Swipe-to-refresh asks the store
 * to refresh domain 120 at most once a minute. onDestroyView drops the view references.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.news.domain.NewsItem;
import hu.gallaren.idokep.data.repository.news.domain.NewsList;
import hu.gallaren.idokep.data.repository.story.StoryReadState;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.adapter.MultiTypeAdapter;
import hu.gallaren.idokepv3.adapter.card.NavigationClickListener2;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends HiltFragmentBase implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ValueSource,
        View.OnClickListener {
    public com.google.android.gms.measurement.internal.x analytics;

    public SelectedLocationHandler locationHandler;

    public NetworkSpeedMonitor networkSpeed;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public FrameLayout newStoryLayout;

    /**
     * Host context cast to Activity in onAttach; used to reach DashboardActivity's openWebViewUrl.
     */
    public Activity activity;

    /**
     * Starts at -1, so the first refresh always passes the one-minute check: any current time
     * minus -1 is at least 60000.
     */
    public long lastRefreshTime = -1L;

    /**
     * Items from the last NewsList; onClick indexes it by view tag, and LATEST_NEWS reads index 0.
     */
    public List newsItems;

    /**
     * Set after the argument action has run, so later onCacheChecked calls do not repeat it.
     */
    public boolean pendingAction;

    public NewsFragment() {
        super((byte) 2);
    }

    @Override
    public final void handleData(Object obj) {
        if (StoryReadState.class.isInstance(obj)) {
            // Visibility 0 is VISIBLE and 8 is GONE; the banner shows only for the two unread
            // states.
            this.newStoryLayout.setVisibility((obj == StoryReadState.HAS_UNREAD
                    || obj == StoryReadState.HAS_UNREAD_AND_HIGHLIGHTED) ? 0 : 8);
        }
    }

    @Override
    public final void onUiStateChanged(LoadState uiState) {
        switch (uiState) {
            case DATA_VALIDATED:
                // Validated data makes the list visible and stops the spinner; an error only stops
                // the spinner and leaves visibility as it is.
                this.recyclerView.setVisibility(0);
                this.swipeRefreshLayout.setRefreshing(false);
                return;
            case ERROR:
                this.swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                return;
        }
    }

    public final void onRoundMenuOption(RoundMenuOption.RoundMenuSubOption subOption) {
        switch (subOption) {
            case LATEST_NEWS:
                ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(this.activity)).openWebViewUrl(((NewsItem) this.newsItems.get(0)).getMobileUrl());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // The view's tag must be an Integer index into newsItems, or the unboxing cast fails.
        int intValue = (Integer) view.getTag();
        ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(this.activity)).openWebViewUrl(((NewsItem) this.newsItems.get(intValue)).getMobileUrl());
    }

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) ctx;
    }

    @Override
    public final void onRefresh() {
        // Skip refreshing when the last refresh was less than a minute ago
        if (System.currentTimeMillis() - this.lastRefreshTime >= 60000) {
            this.lastRefreshTime = System.currentTimeMillis();
            // Requests the same domain type 120 that getDomainType reports.
            this.domainStore.refresh(120, false);
        } else {
            this.swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.text_no_need_to_refresh_data_up_to_date, 1).show();
        }
    }

    @Override
    public final int getDomainType() {
        return 120;
    }

    @Override
    public final int getValue() {
        return 3;
    }

    @Override
    public final void onDestroyView() {
        // Detaching the adapter first lets it drop its link to the RecyclerView before the view
        // references are cleared.
        this.recyclerView.setAdapter(null);
        this.recyclerView = null;
        this.swipeRefreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater,
                                                       ViewGroup container) {
        // The views are looked up in order and resId holds the last id tried. On failure the
        // exception names the first missing view. Listeners are attached only when all four views
        // are found.
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        int resId = R.id.layout_new_story;
        FrameLayout layoutNewStory = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, resId);
        if (layoutNewStory != null) {
            resId = R.id.recycler_view_news;
            RecyclerView recyclerViewNews = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, resId);
            if (recyclerViewNews != null) {
                resId = R.id.swiperefresh;
                SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, resId);
                if (swiperefresh != null) {
                    resId = R.id.txt_new_story;
                    TextView txtNewStory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, resId);
                    if (txtNewStory != null) {
                        // The layout root must be a LinearLayout, because it is cast before the
                        // binding is built.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        WeatherTaskHandler binding = new WeatherTaskHandler(rootLayout);
                        this.recyclerView = recyclerViewNews;
                        this.swipeRefreshLayout = swiperefresh;
                        this.newStoryLayout = layoutNewStory;
                        // Tapping the new-story banner is handled by NavigationClickListener2,
                        // built with argument 9.
                        layoutNewStory.setOnClickListener(new NavigationClickListener2((byte) 9));
                        this.swipeRefreshLayout.setOnRefreshListener(this);
                        return binding;
                    }
                }
            }
        }
        // resId still holds the id of the first view that was not found, so the exception names
        // it.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final List getDomainClasses() {
        ArrayList list = new ArrayList();
        // Both domain classes are returned together; onCacheChecked reads the same two from the
        // store.
        list.add(NewsList.class);
        list.add(StoryReadState.class);
        return list;
    }

    @Override
    public final void onCacheChecked() {
        super.onCacheChecked();
        DomainStore domainStore = this.domainStore;
        domainStore.getClass();
        NewsList newsList = (NewsList) domainStore.domains.get(NewsList.class);
        DomainStore domainStore2 = this.domainStore;
        domainStore2.getClass();
        StoryReadState storyReadState = (StoryReadState) domainStore2.domains.get(StoryReadState.class);
        // The banner is updated only when a StoryReadState is already stored.
        if (storyReadState != null) {
            this.newStoryLayout.setVisibility((storyReadState == StoryReadState.HAS_UNREAD
                    || storyReadState == StoryReadState.HAS_UNREAD_AND_HIGHLIGHTED) ? 0 : 8);
        }
        // Without a stored NewsList, the adapter and newsItems stay as they were.
        if (newsList != null) {
            this.newsItems = newsList.getItems();
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.newsItems, this.networkSpeed);
            // The adapter is given this fragment as its payload; the fragment also implements
            // View.OnClickListener.
            multiTypeAdapter.payload = this;
            this.recyclerView.setAdapter(multiTypeAdapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.recyclerView.setHasFixedSize(true);
            this.analytics.z(new DispatchFunction(this, (byte) 0));
        }
        // Run the menu action passed in the arguments only once
        if (getArguments() != null && !this.pendingAction) {
            // An absent "action" key yields 0 from getInt, so values()[0] runs; -1 means no
            // action, and any other value must be a valid ordinal.
            int action = getArguments().getInt("action");
            if (action != -1) {
                onRoundMenuOption(RoundMenuOption.RoundMenuSubOption.values()[action]);
                this.pendingAction = true;
            }
        }
    }
}
