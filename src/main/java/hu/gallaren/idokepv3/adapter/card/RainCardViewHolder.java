/*
 * Holds the rain card's CardBinding. The binding's root must be a CardView; it becomes the item
 * view that RainCardDelegate shows or hides.
 */
package hu.gallaren.idokepv3.adapter.card;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.maps.CardBinding;

public final class RainCardViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public RainCardViewHolder(CardBinding bitmapCache) {
        super((CardView) bitmapCache.root);
        this.binding = bitmapCache;
    }
}
