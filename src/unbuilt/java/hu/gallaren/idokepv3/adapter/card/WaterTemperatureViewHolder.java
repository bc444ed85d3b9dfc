package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.p1;

import hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperature;

/**
 * waterTemperature starts null; the constructor only passes the view up.
 */
public final class WaterTemperatureViewHolder extends p1 {
    public WaterTemperature waterTemperature;

    public WaterTemperatureViewHolder(View view) {
        super(view);
    }
}
