/*
 * Holds a gallery card binding object and passes its b_3 field, cast to CardView, to RecyclerView
 * as the item view.
 */
package hu.gallaren.idokepv3.adapter.card;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryCardViewHolder extends RecyclerView.ViewHolder {
    public final com.google.firebase.messaging.p binding;

    public GalleryCardViewHolder(com.google.firebase.messaging.p binding) {
        super((CardView)binding.b_3);
        this.binding = binding;
    }
}
