/*
 * Row holder for the content lists: the constructor passes its arguments to the drag adapter's
 * base holder, and the adapter sets the row binding right after creating it.
 */
package hu.gallaren.idokepv3.dialog.widgetcontents;

import android.view.View;

import hu.gallaren.idokepv3.databinding.ItemResizableWidgetContentBinding;
import hu.gallaren.idokepv3.dialog.widgetcontents.lib.DragItemAdapter;

public final class ResizableWidgetViewHolder extends DragItemAdapter.ViewHolder {

    public ItemResizableWidgetContentBinding binding;

    public ResizableWidgetViewHolder(final View itemView, int handleId, boolean dragOnLongPress){
        super(itemView, handleId, dragOnLongPress);
    }

}
