/*
 * Holder for sun-event rows; its binding field stays null until onCreateViewHolder assigns it
 * right after construction.
 */
package hu.gallaren.idokepv3.adapter.card.upcomingweather;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SunriseViewHolder extends RecyclerView.ViewHolder {

    public androidx.compose.runtime.internal.c binding;

    public SunriseViewHolder(View view) {
        super(view);
    }

}
