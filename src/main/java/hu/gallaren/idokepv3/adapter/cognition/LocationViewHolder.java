/*
 * Holder for a location card whose map view width is fixed at construction from the height in its
 * layout params.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.view.ViewGroup;

import androidx.appcompat.widget.y2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.view.IdokepLocationView;

public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public final y2 binding;

    public LocationViewHolder(y2 binding) {
        super((CardView) binding.a_2);
        this.binding = binding;

        IdokepLocationView mapView = (IdokepLocationView) binding.b;
        ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
        // The width is the height × 1.7857, so a height of 280 px gives 500 px. The height must be
        // a fixed pixel size for this to give a usable width.
        int screenWidth = (int) (layoutParams.height * 1.7857f);
        layoutParams.width = screenWidth;
        mapView.setLayoutParams(layoutParams);
    }
}
