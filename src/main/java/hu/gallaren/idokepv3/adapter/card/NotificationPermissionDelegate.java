/*
 * A card presenter for the notification permission card. It inflates a fixed layout and, on each
 * bind, remembers the holder and sets a NavigationClickListener of kind 1 on the whole card. It
 * declares no domain classes, returning the immutable empty list, and its scroll, attach and
 * detach hooks do nothing.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.domainstore.DomainStore;

import java.util.Collections;
import java.util.List;

public final class NotificationPermissionDelegate extends BaseCardPresenter {
    /**
     * The most recently bound holder. It is replaced on every bind and is null before the first
     * one.
     */
    public NotificationPermissionViewHolder holder;

    public NotificationPermissionDelegate(int i, DomainStore domainStore) {
        super(i, domainStore);
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        // Only casts the holder; a holder of another type throws ClassCastException.
        NotificationPermissionViewHolder notificationPermissionViewHolder = (NotificationPermissionViewHolder) holder;
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        (this.holder = (NotificationPermissionViewHolder) holder).itemView.setOnClickListener(new NavigationClickListener((byte) 1));
    }

    @Override
    public final void onScrollStateChanged(int i) {
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new NotificationPermissionViewHolder(layoutInflater.inflate(LayoutResources.card_notification_permission, viewGroup, false));
    }

    @Override
    public final List getDomainClasses() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }
}
