/*
 * Holds a binding object and uses its b_3 field, cast to View, as the RecyclerView item view.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ComposeCardViewHolder extends RecyclerView.ViewHolder {
    public final androidx.compose.ui.focus.l binding;

    public ComposeCardViewHolder(androidx.compose.ui.focus.l binding_) {
        super((View) binding_.b_3);
        this.binding = binding_;
    }
}
