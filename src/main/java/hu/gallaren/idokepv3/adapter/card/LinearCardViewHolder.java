/*
 * Non-final holder keeping a binding object; its b_3 field, cast to LinearLayout, serves as the
 * RecyclerView item view.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class LinearCardViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.datatransport.runtime.h binding;

    public LinearCardViewHolder(com.google.android.datatransport.runtime.h binding_) {
        super((LinearLayout) (binding_.b_3));
        this.binding = binding_;
    }
}
