/*
 * Card holder wrapping a root view, with a ComposeCardBinding field assigned after construction
 * rather than passed in.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WaterTemperatureViewHolder extends RecyclerView.ViewHolder {
    public ComposeCardBinding waterTemperature;

    public WaterTemperatureViewHolder(View view) {
        super(view);
    }
}
