/*
 * Combines a webcam card and an other-info card into one list item. getDomainClasses builds the
 * child presenters and gathers their domains, and createViewHolder inflates a LinearLayout
 * container that holds each child's view followed by a divider. The bind, scroll and attach calls
 * are then forwarded to every child in list order. cardAdapters and viewHolders are parallel
 * lists, so child i is bound with holder i. getDomainClasses must run before any other method,
 * because it is the only place cardAdapters is assigned.
 */
package hu.gallaren.idokepv3.fragment.tablet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;
import hu.gallaren.idokepv3.adapter.card.WebcamCardDelegate;
import hu.gallaren.idokepv3.adapter.card.other.OtherInfoCard;
import hu.gallaren.idokepv3.domainstore.DomainStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several card presenters stacked inside a single view holder.
 */
public final class CompositeCardAdapter extends BaseCardPresenter {
    /**
     * Child presenters in display order; null until getDomainClasses runs.
     */
    public ArrayList cardAdapters;
    /**
     * Child holders from the latest createViewHolder call, indexed the same way as cardAdapters.
     */
    public ArrayList viewHolders = new ArrayList();

    /**
     * Ignores the given holder and binds each child to its own holder from viewHolders, so
     * createViewHolder must have run first.
     */
    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        for (int i = 0; i < cardAdapters.size(); i++) {
            ((BaseCardPresenter) cardAdapters.get(i)).onBind((RecyclerView.ViewHolder) viewHolders.get(i), context);
        }
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        for (int i = 0; i < cardAdapters.size(); i++) {
            ((BaseCardPresenter) cardAdapters.get(i)).bindCard((RecyclerView.ViewHolder) viewHolders.get(i), context);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(LayoutResources.card_composite, parent, false);
        // Clearing first keeps only the children of the most recent composite. With two adapters
        // the container ends up holding four views in order: webcam, divider, other-info, divider.
        ArrayList holders = this.viewHolders;
        holders.clear();
        for (int i = 0; i < cardAdapters.size(); i++) {
            RecyclerView.ViewHolder childHolder = ((BaseCardPresenter) cardAdapters.get(i)).createViewHolder(layoutInflater, linearLayout);
            holders.add(childHolder);
            linearLayout.addView(childHolder.itemView);
            linearLayout.addView(layoutInflater.inflate(LayoutResources.card_composite_divider, linearLayout, false));
        }
        return new TabletViewHolder(linearLayout);
    }

    /**
     * Forwards the scroll state unchanged to every child.
     */
    @Override
    public final void onScrollStateChanged(int i) {
        for (BaseCardPresenter baseCardPresenter : (ArrayList<BaseCardPresenter>) this.cardAdapters) {
            baseCardPresenter.onScrollStateChanged(i);
        }
    }

    /**
     * Rebuilds the children on each call and replaces any earlier list. The returned list joins
     * each child's domains in order, keeping duplicates.
     */
    @Override
    public final List getDomainClasses() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new WebcamCardDelegate(domainStore));
        arrayList.add(new OtherInfoCard(domainStore));
        this.cardAdapters = arrayList;
        ArrayList domainClasses = new ArrayList<>();
        for (int i = 0; i < cardAdapters.size(); i++) {
            domainClasses.addAll(((BaseCardPresenter) cardAdapters.get(i)).domains);
        }
        return domainClasses;
    }

    /**
     * Unlike the bind methods, this passes the outer composite holder to each child rather than
     * the child's own holder.
     */
    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
        for (int i = 0; i < cardAdapters.size(); i++) {
            ((BaseCardPresenter) cardAdapters.get(i)).onCardAttached(holder);
        }
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
        for (int i = 0; i < cardAdapters.size(); i++) {
            ((BaseCardPresenter) cardAdapters.get(i)).onCardDetached(holder);
        }
    }

    /**
     * The card type and domain store go to the base class, and getDomainClasses later hands the
     * domain store to each child.
     */
    public CompositeCardAdapter(int cardType, DomainStore domainStore) {
        super(cardType, domainStore);
    }
}
