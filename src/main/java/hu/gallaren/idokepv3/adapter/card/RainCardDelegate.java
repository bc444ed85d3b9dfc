/*
 * Runs two cards selected by kind. Kind 0 is the rain card, which reads NowCast from the shared
 * DomainStore on each bind and shows a bar chart only when some probability is present. Otherwise
 * the whole item is set to GONE so it takes no layout space. Any other kind hosts a Compose card
 * whose content is set up once in createViewHolder; its bind does nothing beyond a cast. Attach,
 * detach and scroll hooks do nothing for either kind.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast;
import hu.gallaren.idokep.data.repository.story.StoryReadState;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.maps.CardBinding;
import hu.gallaren.idokepv3.view.CustomBarChart;

import java.util.ArrayList;
import java.util.List;

public final class RainCardDelegate extends BaseCardPresenter {
    // Selects the card: 0 rain card, any other value the Compose story card.
    public final byte kind;

    /**
     * i goes to the base presenter unchanged, and b fixes which card this instance runs.
     */
    public RainCardDelegate(int i, DomainStore domainStore, byte b) {
        super(i, domainStore);
        this.kind = b;
    }

    private final void onItemChanged(int i) {
    }

    private final void onItemRemoved(int i) {
    }

    private final void onItemMoved(RecyclerView.ViewHolder holder) {
    }

    private final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    private final void onViewAttached(RecyclerView.ViewHolder holder) {
    }

    private final void onViewDetached(RecyclerView.ViewHolder holder) {
    }

    /**
     * Only casts the holder for the current kind; a holder of the other type throws
     * ClassCastException.
     */
    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        switch (this.kind) {
            case 0: {
                RainCardViewHolder rainCardViewHolder = (RainCardViewHolder) holder;
                return;
            }
            default: {
                ComposeCardViewHolder2 composeCardViewHolder2 = (ComposeCardViewHolder2) holder;
                return;
            }
        }
    }

    /**
     * For kind 0, decides on every bind whether the card is shown, so a later NowCast without
     * probabilities hides a card that was visible before.
     */
    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        switch (this.kind) {
            case 0: {
                RainCardViewHolder rainCardViewHolder = (RainCardViewHolder) holder;
                DomainStore domainStore = this.domainStore;
                domainStore.getClass();
                // The domain key is NowCast.class, which matches what getDomainClasses declares
                // for kind 0.
                NowCast nowCast = (NowCast) domainStore.domains.get(NowCast.class);
                // Example: a missing NowCast, or one where hasAnyProbability() is false, takes the
                // else branch and makes the whole item GONE. A NowCast with a probability shows
                // the chart container.
                if (nowCast != null && nowCast.hasAnyProbability()) {
                    CardBinding bitmapCache = rainCardViewHolder.binding;
                    View linearLayout = (LinearLayout) bitmapCache.rainChartContainer;
                    // 0 is View.VISIBLE. The empty text is hidden in both branches.
                    linearLayout.setVisibility(0);
                    ((TextView) bitmapCache.emptyText).setVisibility(8);
                    // The item view is made visible again because an earlier bind may have hidden
                    // it.
                    rainCardViewHolder.itemView.setVisibility(0);
                    // Passes the NowCast, the chart view and the bind context to
                    // org.chromium.support_lib_boundary.util.b.v.
                    org.chromium.support_lib_boundary.util.b.v(nowCast, (CustomBarChart) bitmapCache.rainChart, context);
                    // A new click listener of kind 2 replaces the previous one on every bind that
                    // shows the chart.
                    linearLayout.setOnClickListener(new NavigationClickListener2((byte) 2));
                } else {
                    ((LinearLayout) rainCardViewHolder.binding.rainChartContainer).setVisibility(8);
                    ((TextView) rainCardViewHolder.binding.emptyText).setVisibility(8);
                    // Hiding the item view itself, not only its children, lets the card take no
                    // space.
                    rainCardViewHolder.itemView.setVisibility(8);
                }
                return;
            }
            default: {
                ComposeCardViewHolder2 composeCardViewHolder2 = (ComposeCardViewHolder2) holder;
                return;
            }
        }
    }

    @Override
    public final void onScrollStateChanged(int i) {
    }

    /**
     * Kind 0 binds the inflated rain layout through CardBinding. Any other kind inflates a
     * ComposeCardBinding and sets its content lambda once, here, capturing the binding and the
     * parent.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                return new RainCardViewHolder(CardBinding.bind(layoutInflater.inflate(LayoutResources.card_rain, viewGroup, false)));
            default: {
                layoutInflater.getClass();
                viewGroup.getClass();
                // getClass() calls above act only as null checks on both arguments.
                ComposeCardBinding waterTemperatureRepository = ComposeCardBinding.inflate(layoutInflater, viewGroup);
                ComposeView composeView = (ComposeView) waterTemperatureRepository.composeView;
                androidx.compose.foundation.u content = new androidx.compose.foundation.u(waterTemperatureRepository, viewGroup, (byte) 16);
                composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1691214600, true, content));
                // The holder wraps the binding's root view, and the binding itself is not kept.
                return new ComposeCardViewHolder2((ComposeView) waterTemperatureRepository.root);
            }
        }
    }

    @Override
    public final List getDomainClasses() {
        // The rain card depends on NowCast and the story card on StoryReadState. Both are returned as
        // fresh mutable lists.
        switch (this.kind) {
            case 0: {
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(NowCast.class);
                return arrayList;
            }
            default: {
                List list = new ArrayList<>();
                list.add(StoryReadState.class);
                return list;
            }
        }
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }
}
