/*
 * Keeps a ProgressImageBinding and registers its root layout as the item view; MultiTypeAdapter
 * creates it for the first news row.
 */
package hu.gallaren.idokepv3.adapter;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.databinding.ProgressImageBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder
{
    public final ProgressImageBinding binding;

    public HeaderViewHolder(ProgressImageBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
