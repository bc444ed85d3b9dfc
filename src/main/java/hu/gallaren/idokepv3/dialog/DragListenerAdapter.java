/*
 * Implements all three DragListView.DragListListener callbacks as empty methods, so it can be
 * registered wherever drag events need no handling.
 */
package hu.gallaren.idokepv3.dialog;

import hu.gallaren.idokepv3.dialog.widgetcontents.lib.DragListView;

public final class DragListenerAdapter implements DragListView.DragListListener {

    public void onItemDragStarted(int position) {
    }

    public void onItemDragging(int itemPosition, float x, float y) {
    }

    public void onItemDragEnded(int fromPosition, int toPosition) {
    }

}
