/*
 * Adapts a list of resizable widget content items for the drag list, showing each item's title in
 * a one-TextView row. onCreateViewHolder builds the row and attaches its binding, onBindViewHolder
 * fills in the title, and getUniqueItemId exposes each item's unique id.
 */
package hu.gallaren.idokepv3.dialog.widgetcontents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.ItemResizableWidgetContentBinding;
import hu.gallaren.idokepv3.dialog.widgetcontents.lib.DragItemAdapter;
import hu.gallaren.idokepv3.widget.resizable.ResizableContentItem;

public final class ResizableWidgetContentAdapter extends DragItemAdapter {

    @Override
    public long getUniqueItemId(int position) {
        // The same id the dialog stores each item's order under; a list entry that is not a
        // ResizableContentItem makes this cast throw.
        return ((ResizableContentItem) mItemList.get(position)).getUniqueId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResizableWidgetViewHolder viewHolder = (ResizableWidgetViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        final ResizableContentItem itemdata = (ResizableContentItem) mItemList.get(position);
        // The title is a string resource id, which setText resolves to text.
        viewHolder.binding.text.setText(itemdata.getTitleResource());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View rootView = layoutInflater.inflate(LayoutResources.item_resizable_widget_content, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The row layout's root must itself be a TextView; the binding uses it as both root and
        // text view.
        final TextView textView = (TextView) rootView;
        final ItemResizableWidgetContentBinding binding = new ItemResizableWidgetContentBinding(textView, textView);
        final ResizableWidgetViewHolder holder = new ResizableWidgetViewHolder(textView, ResourceIds.text, false);
        // Must be set before binding, because onBindViewHolder reads binding.text to show the title.
        holder.binding = binding;
        return holder;
    }

}
