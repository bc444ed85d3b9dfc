/*
 * Row holder for the other-information card; createViewHolder sets binding right after
 * construction, so it is null until then.
 */
package hu.gallaren.idokepv3.adapter.card.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.databinding.TemperatureCardBinding;

public final class OtherCardViewHolder extends RecyclerView.ViewHolder {
    public TemperatureCardBinding binding;

    public OtherCardViewHolder(View view) {
        super(view);
    }
}
