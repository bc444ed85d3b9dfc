/*
 * Builds and fills the tablet current-weather card, adding a rain-chart section on top of what
 * CurrentWeatherAdapter already binds. createViewHolder inflates the layout, checks that each
 * required child view is present, and puts the rain section's object into a VideoWeatherHolder's
 * player field. bindWeatherDetails later reads that field back, so holders passed to it must come
 * from this createViewHolder. The card adds NowCast to its domain classes. Each details bind looks
 * NowCast up in the domain store to choose between showing the chart and showing the empty text.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.maps.CardBinding;
import hu.gallaren.idokepv3.view.CustomBarChart;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

public final class CurrentWeatherCardAdapter extends CurrentWeatherAdapter {

    /**
     * Routes the general bind to the parent's header binding; the cast requires a
     * CurrentWeatherHolder.
     */
    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        super.bindWeatherHeader((CurrentWeatherHolder) holder, context);
    }

    /**
     * Card binding goes through this class's bindWeatherDetails, so the parent's details and the
     * rain section are filled in one call.
     */
    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        bindWeatherDetails((CurrentWeatherHolder) holder, context);
    }

    @Override
    public final void bindWeatherDetails(CurrentWeatherHolder holder, Context context) {
        // The parent fills the shared weather views first; the code below only touches the rain
        // views.
        super.bindWeatherDetails(holder, context);
        // The cast to VideoWeatherHolder holds for holders built by createViewHolder below, which
        // returns only that type.
        com.google.android.exoplayer2.extractor.n binding = ((VideoWeatherHolder) holder).player;
        // NowCast may be absent from the store; null, like a NowCast without any probability, goes
        // to the empty-state branch below.
        NowCast nowCast = (NowCast) this.domainStore.domains.get(NowCast.class);
        // Shows the rain chart when the nowcast has data, otherwise the empty text
        if (nowCast != null && nowCast.hasAnyProbability()) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the chart container is shown and
            // the empty text removed from layout. The two click listeners differ only in the byte
            // passed to NavigationClickListener2.
            CardBinding rainBinding = (CardBinding) binding.c;
            ((LinearLayout) rainBinding.rainChartContainer).setVisibility(0);
            ((TextView) rainBinding.emptyText).setVisibility(8);
            ((LinearLayout) rainBinding.rainChartContainer).setOnClickListener(new NavigationClickListener2((byte) 0));
            org.chromium.support_lib_boundary.util.b.v(nowCast, (CustomBarChart) rainBinding.rainChart, context);
            // Returning here keeps the empty-state settings below from overriding the chart that
            // was just shown.
            return;
        }
        // Empty state is the reverse of the branch above: chart hidden, empty text shown, and the
        // listener placed on the empty text instead of the chart container.
        CardBinding rainBinding = (CardBinding) binding.c;
        ((LinearLayout) rainBinding.rainChartContainer).setVisibility(8);
        ((TextView) rainBinding.emptyText).setVisibility(0);
        ((TextView) rainBinding.emptyText).setOnClickListener(new NavigationClickListener2((byte) 1));
    }

    @Override
    public final List getDomainClasses() {
        // Extends the parent's list rather than replacing it. The cast needs the parent to return
        // an ArrayList; any other List type throws ClassCastException here.
        List classes = super.getDomainClasses();
        ((ArrayList) classes).add(NowCast.class);
        return classes;
    }

    /**
     * All dependencies go straight to CurrentWeatherAdapter; this subclass keeps no fields of its
     * own.
     */
    public CurrentWeatherCardAdapter(DashboardFirstFragment dashboardFirstFragment, androidx.media3.extractor.metadata.scte35.f cardHelper, UserRepository userRepository, DomainStore domainStore) {
        super(dashboardFirstFragment, cardHelper, userRepository, domainStore);
    }

    @Override
    public final CurrentWeatherHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each lookup below first stores its ID in viewId, so when a view is missing the exception
        // at the end names exactly that ID. For example, if play_button is absent, viewId still
        // holds play_button when the nesting falls through.
        int layoutId = LayoutResources.card_current_weather_tablet;
        View rootView = inflater.inflate(layoutId, parent, false);

        int viewId = ResourceIds.bottom_layout;
        // Most views found here are only checked for presence and then dropped. The rain include
        // is the only one turned into a binding, and the root is wrapped for the holder.
        LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (bottomLayout != null) {
            viewId = ResourceIds.container_layout;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (cardView != null) {
                viewId = ResourceIds.error_no_background_location;
                CardView cardError = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (cardError != null) {
                    viewId = ResourceIds.img_current_weather;
                    ImageView imgCurrentWeather = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (imgCurrentWeather != null) {
                        viewId = ResourceIds.layout_current_weather;
                        LinearLayout layoutCurrentWeather = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (layoutCurrentWeather != null) {
                            viewId = ResourceIds.play_button;
                            ImageView playButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (playButton != null) {
                                viewId = ResourceIds.radar_image;
                                ProgressImageView progressImageView = (ProgressImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (progressImageView != null) {
                                    viewId = ResourceIds.rain_include;
                                    View rainInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                    if (rainInclude != null) {
                                        // The rain include gets its own CardBinding;
                                        // bindWeatherDetails later casts a field of holder.player
                                        // to CardBinding to reach the rain views.
                                        CardBinding binding = CardBinding.bind(rainInclude);
                                        viewId = ResourceIds.story_guide;
                                        ImageView storyGuide = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                        if (storyGuide != null) {
                                            viewId = ResourceIds.top_layout;
                                            LinearLayout topLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                            if (topLayout != null) {
                                                viewId = ResourceIds.txt_card_current_weather_temperature;
                                                TextView txtTemperature = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                if (txtTemperature != null) {
                                                    viewId = ResourceIds.txt_card_current_weather_temperature_suffix;
                                                    TextView txtTemperatureSuffix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (txtTemperatureSuffix != null) {
                                                        viewId = ResourceIds.txt_card_current_weather_text;
                                                        TextView txtWeatherText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                        if (txtWeatherText != null) {
                                                            viewId = ResourceIds.txt_card_radar;
                                                            TextView txtRadar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                            if (txtRadar != null) {
                                                                viewId = ResourceIds.wrapper_card_current_weather_alerts_content;
                                                                LinearLayout wrapperAlertsContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                if (wrapperAlertsContent != null) {
                                                                    viewId = ResourceIds.wrapper_card_current_weather_temperature;
                                                                    RelativeLayout wrapperTemperature = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (wrapperTemperature != null) {
                                                                        viewId = ResourceIds.wrapper_card_my_station;
                                                                        LinearLayout wrapperMyStation = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (wrapperMyStation != null) {
                                                                            // The layout's root must be a LinearLayout for this
                                                                            // cast to succeed.
                                                                            LinearLayout root = (LinearLayout) rootView;
                                                                            com.google.android.exoplayer2.extractor.n cardBinding = new com.google.android.exoplayer2.extractor.n(root, binding, (byte) 28);

                                                                            com.google.android.datatransport.runtime.h headerBinding = com.google.android.datatransport.runtime.h.b(root);

                                                                            // The holder is built from the header binding, and
                                                                            // the rain-section object is attached afterwards
                                                                            // through the public player field.
                                                                            VideoWeatherHolder holder = new VideoWeatherHolder(headerBinding);
                                                                            holder.player = cardBinding;

                                                                            return holder;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the last tried ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
