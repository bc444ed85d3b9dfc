/*
 * Presents the next-days forecast card. createViewHolder inflates the card, checks its required
 * views, wires an expand/collapse listener and attaches one shared NextDaysAdapter to the card's
 * RecyclerView. bindCard reads Weather from the domain store and replaces the adapter's daily
 * items only when the list size or any item differs. On a replace it also recomputes the overall
 * temperature span across all days, then writes the forecast titles into the holder's binding.
 * Weather is the only domain class this card declares, and the scroll, attach and detach callbacks
 * do nothing.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.ForecastInfo;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.adapter.card.nextdays.NextDaysAdapter;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.recyclerview.CustomLinearLayoutManager;
import hu.gallaren.idokepv3.view.recyclerview.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NextDaysCardAdapter extends BaseCardPresenter {

    /**
     * Created once in the constructor and set on every RecyclerView this presenter inflates, so
     * bindCard's item updates all go to this one instance.
     */
    public final NextDaysAdapter nextDaysAdapter;
    /**
     * Set in createViewHolder from the context-derived width minus one horizontal card margin on
     * each side.
     */
    public int cardWidth;
    public final Context context;

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        // Only casts the holder, which throws ClassCastException for any other holder type; all
        // content is filled in bindCard.
        NextDaysViewHolder viewHolder = (NextDaysViewHolder) holder;
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        NextDaysViewHolder viewHolder = (NextDaysViewHolder) holder;
        Weather weather = (Weather) this.domainStore.domains.get(Weather.class);
        // Without Weather nothing changes, neither the list nor the titles.
        if (weather == null) {
            return;
        }

        ForecastInfo forecastInfo = weather.forecastInfo;

        NextDaysAdapter adapter = this.nextDaysAdapter;
        List dailyForecast = weather.dailyForecast;
        ArrayList adapterItems = adapter.items;

        // A null or empty forecast leaves the adapter's current items untouched rather than
        // clearing them; the titles below are still updated.
        if (dailyForecast == null || dailyForecast.isEmpty()) {
        } else {
            // A size change forces a full reload. With equal sizes the else branch compares items
            // pairwise and reloads only on a mismatch, so unchanged data triggers no
            // notifyDataSetChanged.
            if (adapterItems.size() != dailyForecast.size()) {
                adapterItems.clear();
                adapterItems.addAll(dailyForecast);
                // MAX_VALUE and MIN_VALUE mark both extremes as unset. The first item replaces
                // both, and later items only widen them. Example: days (max 10, min 2) then (max
                // 14, min -1) give globalMaxTemp 14, globalMinTemp -1 and tempRange 15.
                adapter.globalMaxTemp = Integer.MAX_VALUE;
                adapter.globalMinTemp = Integer.MIN_VALUE;

                for (DailyForecastItem item : (List<DailyForecastItem>) dailyForecast) {
                    int currentMax = item.getTempMax();
                    int currentMin = item.getTempMin();

                    if (adapter.globalMaxTemp == Integer.MAX_VALUE || adapter.globalMinTemp == Integer.MIN_VALUE) {
                        adapter.globalMaxTemp = currentMax;
                        adapter.globalMinTemp = currentMin;
                    } else {
                        if (currentMax > adapter.globalMaxTemp) {
                            adapter.globalMaxTemp = currentMax;
                        }

                        if (currentMin < adapter.globalMinTemp) {
                            adapter.globalMinTemp = currentMin;
                        }
                    }
                }

                // tempRange is written only once both extremes hold real values; while either is
                // still its sentinel, the previous range is kept.
                if (adapter.globalMaxTemp != Integer.MAX_VALUE && adapter.globalMinTemp != Integer.MIN_VALUE) {
                    adapter.tempRange = adapter.globalMaxTemp - adapter.globalMinTemp;
                }

                // A single full refresh after the items and extremes are in place, so rows rebind
                // against the new range.
                adapter.notifyDataSetChanged();
            } else {
                boolean anyItemDiffer = false;

                for (int j = 0; j < dailyForecast.size(); ++j) {
                    // Equality uses DailyForecastItem.equals, element by element in order; the
                    // loop stops at the first difference.
                    if (!((DailyForecastItem) adapterItems.get(j)).equals(dailyForecast.get(j))) {
                        anyItemDiffer = true;
                        break;
                    }
                }

                // Same reload and min/max recomputation as the size-change branch above.
                if (anyItemDiffer) {
                    adapterItems.clear();
                    adapterItems.addAll(dailyForecast);
                    adapter.globalMaxTemp = Integer.MAX_VALUE;
                    adapter.globalMinTemp = Integer.MIN_VALUE;

                    for (DailyForecastItem item : (List<DailyForecastItem>) dailyForecast) {
                        int currentMax = item.getTempMax();
                        int currentMin = item.getTempMin();

                        if (adapter.globalMaxTemp == Integer.MAX_VALUE || adapter.globalMinTemp == Integer.MIN_VALUE) {
                            adapter.globalMaxTemp = currentMax;
                            adapter.globalMinTemp = currentMin;
                        } else {
                            if (currentMax > adapter.globalMaxTemp) {
                                adapter.globalMaxTemp = currentMax;
                            }

                            if (currentMin < adapter.globalMinTemp) {
                                adapter.globalMinTemp = currentMin;
                            }
                        }
                    }

                    if (adapter.globalMaxTemp != Integer.MAX_VALUE && adapter.globalMinTemp != Integer.MIN_VALUE) {
                        adapter.tempRange = adapter.globalMaxTemp - adapter.globalMinTemp;
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        }

        androidx.compose.runtime.internal.c binding = viewHolder.binding;
        TextView toggleText = (TextView) binding.e;
        // The title is written here only while this view's tag is unset or COLLAPSED; any other
        // tag leaves its current text in place.
        if (toggleText.getTag() == null || toggleText.getTag() == ExpandState.COLLAPSED) {
            // Titles are upper-cased with the device's default locale.
            toggleText.setText(forecastInfo.getTitle().toUpperCase(Locale.getDefault()));
        }

        ((TextView) binding.f_2).setText(forecastInfo.getTitle().toUpperCase(Locale.getDefault()));
        ((TextView) binding.c).setText(forecastInfo.getNextDays());
        ((TextView) binding.d_2).setText(forecastInfo.getThisWeek());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container) {
        Context context = this.context;
        // Example: an x of 1080 px and a 16 px card_margin_horizontal give cardWidth 1080 - 2 * 16
        // = 1048.
        this.cardWidth = androidx.versionedparcelable.a.o(context).x - context.getResources().getDimensionPixelSize(Dimens.card_margin_horizontal) * 2;

        int layoutId = LayoutResources.card_next_days;
        View rootView = inflater.inflate(layoutId, container, false);

        // viewId is updated before each lookup so that the exception at the end names the first
        // view that was missing.
        int viewId = ResourceIds.content_container;
        LinearLayout contentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (contentContainer != null) {
            viewId = ResourceIds.expand_button_container;
            LinearLayout expandButtonContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (expandButtonContainer != null) {
                viewId = ResourceIds.expand_collapse_button;
                ImageView expandCollapseButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (expandCollapseButton != null) {
                    viewId = ResourceIds.foreground_card_next_days_more;
                    TextView foregroundNextDays = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (foregroundNextDays != null) {
                        viewId = ResourceIds.foreground_card_week_more;
                        TextView foregroundWeek = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (foregroundWeek != null) {
                            viewId = ResourceIds.recycle_view_next_days;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (recyclerView != null) {
                                viewId = ResourceIds.txt_card_next_days_footer;
                                TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (footerText != null) {
                                    viewId = ResourceIds.txt_card_next_days_title;
                                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                    if (textView != null) {
                                        CardView root = (CardView) rootView;
                                        // All nine views go into the binding that bindCard later
                                        // reads through the holder.
                                        androidx.compose.runtime.internal.c binding = new androidx.compose.runtime.internal.c(root, contentContainer, expandButtonContainer, expandCollapseButton, foregroundNextDays, foregroundWeek, recyclerView, footerText, textView);


                                        NextDaysViewHolder holder = new NextDaysViewHolder(root);
                                        holder.binding = binding;

                                        // The expand container starts tagged COLLAPSED.
                                        expandButtonContainer.setTag(ExpandState.COLLAPSED);

                                        // The listener receives this presenter together with the
                                        // content container, footer text and expand/collapse
                                        // button.
                                        expandButtonContainer.setOnClickListener(new ExpandToggleListener(this, contentContainer, footerText, expandCollapseButton));

                                        int dividerColor = context.getColor(ColorResources.divider_dark);

                                        DividerDecoration decoration = new DividerDecoration(0, dividerColor);

                                        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(0);
                                        recyclerView.setLayoutManager(layoutManager);

                                        // setHasFixedSize(true) tells RecyclerView that adapter
                                        // content changes do not alter its own size, so it can
                                        // skip relayout of itself on updates.
                                        recyclerView.setHasFixedSize(true);
                                        recyclerView.addItemDecoration(decoration);

                                        recyclerView.setAdapter(this.nextDaysAdapter);

                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the resource name of the
        // last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final List getDomainClasses() {
        // A fresh list on each call, holding only Weather, the one domain class bindCard reads.
        ArrayList classes = new ArrayList();
        classes.add(Weather.class);
        return classes;
    }

    /**
     * Scrolling, attach and detach need no handling for this card.
     */
    @Override
    public final void onScrollStateChanged(int newState) {

    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }

    /**
     * The context is used for the child adapter and kept for the width and colour lookups in
     * createViewHolder.
     */
    public NextDaysCardAdapter(Context context, DomainStore domainStore, com.google.android.exoplayer2.h taggedWorker) {
        super(6, domainStore);
        this.nextDaysAdapter = new NextDaysAdapter(context, taggedWorker);
        this.context = context;
    }
}
