package hu.gallaren.idokepv3.adapter.card.other;

import android.view.View;

import androidx.recyclerview.widget.p1;

import hu.gallaren.idokepv3.databinding.TemperatureCardBinding;

public final class OtherCardViewHolder extends p1 {
    public TemperatureCardBinding binding;

    /**
     * binding is assigned by createViewHolder after construction and is null until then.
     */
    public OtherCardViewHolder(View view) {
        super(view);
    }
}
