/*
 * Card holder for the upcoming weather strip. CardDelegate sets binding right after construction,
 * using the views it has already checked.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UpcomingWeatherViewHolder extends RecyclerView.ViewHolder {
    public com.google.protobuf.j0 binding;

    public UpcomingWeatherViewHolder(View view) {
        super(view);
    }
}
