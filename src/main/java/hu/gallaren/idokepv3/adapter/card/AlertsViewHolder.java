/*
 * Holds the alerts card binding and uses its b_3 view, cast to CardView, as the RecyclerView item
 * view.
 */
package hu.gallaren.idokepv3.adapter.card;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class AlertsViewHolder extends RecyclerView.ViewHolder {
    public final com.google.protobuf.j0 binding;

    public AlertsViewHolder(com.google.protobuf.j0 binding_) {
        super((CardView) binding_.b_3);
        this.binding = binding_;
    }
}
