package hu.gallaren.idokepv3.adapter.card;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding root must be a CardView; it becomes the item view.
 */
public final class AlertsViewHolder extends RecyclerView.ViewHolder {
    public final hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository binding;

    public AlertsViewHolder(hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository binding_) {
        super((CardView) binding_.root);
        this.binding = binding_;
    }
}
