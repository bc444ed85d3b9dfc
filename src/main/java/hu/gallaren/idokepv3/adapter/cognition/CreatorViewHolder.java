/*
 * Wraps the creator card binding, sizes its map view once when the holder is constructed, and
 * gives each of the card's five tappable layouts its own NavigationClickListener2.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.adapter.card.NavigationClickListener2;
import hu.gallaren.idokepv3.databinding.CardCognitionCreatorBinding;
import hu.gallaren.idokepv3.view.IdokepLocationView;

public final class CreatorViewHolder extends RecyclerView.ViewHolder {

    public final CardCognitionCreatorBinding binding;

    public CreatorViewHolder(CardCognitionCreatorBinding binding, Context context) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;

        IdokepLocationView mapView = (IdokepLocationView) binding.locationView;
        ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
        // The width is 45% of the x value returned by a.o(context), and the height is 0.56 of that
        // width. For example, x = 1080 gives 486 by 272 pixels, since 486 × 0.56 = 272.16 and the
        // cast truncates.
        int screenWidth = (int) (androidx.versionedparcelable.a.o(context).x * 0.45f);
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (layoutParams.width * 0.56f);
        mapView.setLayoutParams(layoutParams);

        ((LinearLayout) binding.skycodeSelectedLayout).setOnClickListener(new NavigationClickListener2((byte) 4));
        ((LinearLayout) binding.keyboardHiderLayout).setOnClickListener(new NavigationClickListener2((byte) 5));
        ((LinearLayout) binding.skycodeSelectorLayout).setOnClickListener(new NavigationClickListener2((byte) 6));
        ((LinearLayout) binding.attachVideoLayout).setOnClickListener(new NavigationClickListener2((byte) 7));
        ((LinearLayout) binding.broadcastLayout).setOnClickListener(new NavigationClickListener2((byte) 8));
    }
}
