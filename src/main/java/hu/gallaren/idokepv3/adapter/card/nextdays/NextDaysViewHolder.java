/*
 * Holds one next-days row's l binding for onBindViewHolder, and the binding's b_3, cast to
 * LinearLayout, becomes the row's item view.
 */
package hu.gallaren.idokepv3.adapter.card.nextdays;

import android.widget.LinearLayout;

import androidx.compose.ui.focus.l;
import androidx.recyclerview.widget.RecyclerView;

public final class NextDaysViewHolder extends RecyclerView.ViewHolder {
    public final l binding;

    public NextDaysViewHolder(l binding) {
        super((LinearLayout) binding.b_3);
        this.binding = binding;
    }
}
