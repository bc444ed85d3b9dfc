/*
 * Section header row in the cognition list. bind sets the title from a string resource id, and
 * when the check in bind is true it makes the row span the full width of a staggered grid.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class HeaderItem implements CognitionItemBinder {

    /**
     * Must be a string resource id, because setText(int) resolves it when the row is bound.
     */
    public final int titleResId;

    public HeaderItem(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public CognitionItemType getViewType() {
        return CognitionItemType.HEADER;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Context context) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        if (org.greenrobot.eventbus.g.W()) {
            StaggeredGridLayoutManager.LayoutParams fullSpan = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            fullSpan.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(fullSpan);
        }
        ((TextView) viewHolder.binding.c_2).setText(titleResId);
    }
}
