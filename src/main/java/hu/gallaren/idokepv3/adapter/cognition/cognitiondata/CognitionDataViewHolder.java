/*
 * Holder for a sky-code row: its binding's root LinearLayout becomes the item view, and the
 * binding keeps the row's child views reachable.
 */
package hu.gallaren.idokepv3.adapter.cognition.cognitiondata;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.maps.BitmapCache;

public final class CognitionDataViewHolder extends RecyclerView.ViewHolder {
    public final BitmapCache binding;

    public CognitionDataViewHolder(BitmapCache binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
