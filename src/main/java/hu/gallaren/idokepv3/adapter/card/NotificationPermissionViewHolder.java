/*
 * A plain RecyclerView holder for the notification permission card, adding no state.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationPermissionViewHolder extends RecyclerView.ViewHolder {
    public NotificationPermissionViewHolder(View view) {
        super(view);
    }
}
