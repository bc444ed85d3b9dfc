/*
 * Bare holder for the loading row that keeps only the view it is given.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View view) {
        super(view);
    }
}
