/*
 * Holder for a header row whose root, the binding's b_3, is a TextView; HeaderItem writes the
 * title into the binding's c_2 view.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final com.google.android.exoplayer2.extractor.g binding;

    public HeaderViewHolder(com.google.android.exoplayer2.extractor.g binding) {
        super((TextView) binding.b_3);
        this.binding = binding;
    }
}
