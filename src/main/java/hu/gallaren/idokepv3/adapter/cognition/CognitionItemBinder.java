/*
 * Lets each list entry report its row type and fill a RecyclerView holder given to it.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public interface CognitionItemBinder {
    CognitionItemType getViewType();

    void bind(RecyclerView.ViewHolder holder, Context context);
}
