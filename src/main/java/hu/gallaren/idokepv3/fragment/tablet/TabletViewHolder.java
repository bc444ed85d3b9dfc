/*
 * A RecyclerView row holder that keeps only the item view, adding no fields or binding logic.
 */
package hu.gallaren.idokepv3.fragment.tablet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabletViewHolder extends RecyclerView.ViewHolder {

    public TabletViewHolder(final View itemView) {
        super(itemView);
    }
}
