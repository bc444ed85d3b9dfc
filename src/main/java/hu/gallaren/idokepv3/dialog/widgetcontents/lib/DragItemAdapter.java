package hu.gallaren.idokepv3.dialog.widgetcontents.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter of a DragListView: holds the items in their current order, and lets each row's holder
 * start a drag from its handle (on touch) or from a long press on the row.
 */
public abstract class DragItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List mItemList;
    DragListView dragStarter;

    public DragItemAdapter() {
        setHasStableIds(true);
    }

    public void setItemList(List itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public List getItemList() {
        return mItemList;
    }

    public abstract long getUniqueItemId(int position);

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    void moveItem(int fromPosition, int toPosition) {
        Collections.swap(mItemList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder dragHolder = (ViewHolder) holder;
        if (dragHolder.dragOnLongPress) {
            dragHolder.handleView.setOnLongClickListener(v -> {
                dragStarter.startDrag(dragHolder);
                return true;
            });
        } else {
            dragHolder.handleView.setOnTouchListener((View v, MotionEvent event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragStarter.startDrag(dragHolder);
                }
                return false;
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View handleView;
        public final boolean dragOnLongPress;

        /** The handle is the view with handleResId in the row, or the row itself. */
        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View handle = itemView.findViewById(handleResId);
            this.handleView = handle != null ? handle : itemView;
            this.dragOnLongPress = dragOnLongPress;
        }
    }
}
