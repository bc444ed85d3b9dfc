/*
 * A plain RecyclerView holder for the Compose card that RainCardDelegate creates for any kind
 * other than 0.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ComposeCardViewHolder2 extends RecyclerView.ViewHolder {
    public ComposeCardViewHolder2(View view) {
        super(view);
    }
}
