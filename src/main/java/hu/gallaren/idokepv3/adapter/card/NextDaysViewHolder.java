/*
 * Card holder whose binding field is filled after construction by
 * NextDaysCardAdapter.createViewHolder and read by bindCard.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NextDaysViewHolder extends RecyclerView.ViewHolder {
    public androidx.compose.runtime.internal.c binding;

    public NextDaysViewHolder(View view) {
        super(view);
    }
}
