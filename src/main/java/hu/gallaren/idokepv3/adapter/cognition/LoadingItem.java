/*
 * Placeholder row of the LOADING type. When the check in bind is true, it gets full-span params of
 * -1 by -1, that is MATCH_PARENT in both directions, unlike the WRAP_CONTENT height used for
 * headers and the creator card.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LoadingItem implements CognitionItemBinder {

    @Override
    public CognitionItemType getViewType() {
        return CognitionItemType.LOADING;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Context context) {
        LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
        if (org.greenrobot.eventbus.g.W()) {
            StaggeredGridLayoutManager.LayoutParams fullSpan = new StaggeredGridLayoutManager.LayoutParams(-1, -1);
            fullSpan.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(fullSpan);
        }
    }
}
