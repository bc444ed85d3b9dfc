/*
 * Holds one hourly forecast row: a binding whose c_2 view is the row root, plus the Context that
 * the adapter uses to load strings while it binds the row.
 */
package hu.gallaren.idokepv3.adapter.card.upcomingweather;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.cct.internal.s;

public final class HourlyViewHolder extends RecyclerView.ViewHolder {

    public final s binding;
    public final Context context;

    public HourlyViewHolder(s binding, Context context) {
        super((LinearLayout) binding.c_2);
        this.binding = binding;
        this.context = context;
    }
}
