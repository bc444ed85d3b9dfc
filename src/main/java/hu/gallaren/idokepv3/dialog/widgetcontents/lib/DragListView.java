/*
 * Puts a RecyclerView, created here as the only child filling the frame, under an ItemTouchHelper
 * whose callback turns drag moves into swaps in the adapter's list. A drag begins only through
 * startDrag, called from DragItemAdapter's handle listeners, because the helper's own long-press
 * start is off. The listener hears a start when a row is selected for dragging, positions while it
 * is drawn, and one end with start and final positions on release. setAdapter has to run before
 * any drag, since onMove calls the stored adapter.
 */
package hu.gallaren.idokepv3.dialog.widgetcontents.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are reordered by dragging (the drag-and-drop list library the widget dialog
 * was written against, here over RecyclerView's ItemTouchHelper). A row is picked up by its
 * handle, or by a long press when its holder asks for that; moving it moves its item in the
 * adapter's list.
 */
public class DragListView extends FrameLayout {

    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragging(int itemPosition, float x, float y);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;
    private DragItemAdapter adapter;
    private DragListListener listener;
    private boolean dragEnabled = true;
    private boolean canDragHorizontally = true;
    private int dragStartPosition = RecyclerView.NO_POSITION;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView view, RecyclerView.ViewHolder holder) {
                // Flags are read from the fields at each call, so the setters apply to later
                // drags; vertical is always allowed, horizontal unless turned off, and disabled
                // drag gives no flags, so the helper refuses to start. Swipe flags are always 0,
                // so onSwiped is never reached.
                int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (canDragHorizontally) {
                    flags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
                return makeMovementFlags(dragEnabled ? flags : 0, 0);
            }

            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Runs as the dragged row passes another; dragging A down over A,B,C,D swaps 0
                // with 1, then 1 with 2, then 2 with 3, leaving B,C,D,A.
                adapter.moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
                super.onSelectedChanged(holder, actionState);
                // holder is null when the selection clears, and only a drag, not a swipe or idle,
                // records the start position.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
                    dragStartPosition = holder.getBindingAdapterPosition();
                    if (listener != null) {
                        listener.onItemDragStarted(dragStartPosition);
                    }
                }
            }

            @Override
            public void onChildDraw(Canvas canvas, RecyclerView view, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean active) {
                super.onChildDraw(canvas, view, holder, dX, dY, actionState, active);
                // Reports only while the finger drives the row, not during the settle after
                // release; x and y are the row's position in the list, drag translation included.
                if (active && listener != null) {
                    listener.onItemDragging(holder.getBindingAdapterPosition(), holder.itemView.getX(), holder.itemView.getY());
                }
            }

            @Override
            public void clearView(RecyclerView view, RecyclerView.ViewHolder holder) {
                super.clearView(view, holder);
                // Only a recorded start yields an end, and the reset afterward pairs each start
                // with at most one end: picked up at 2 and dropped at 5 reports (2, 5).
                if (dragStartPosition != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemDragEnded(dragStartPosition, holder.getBindingAdapterPosition());
                }
                dragStartPosition = RecyclerView.NO_POSITION;
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(DragItemAdapter adapter, boolean hasFixedItemSize) {
        this.adapter = adapter;
        // The adapter's handle listeners call startDrag on this view, so it must be set before
        // rows are bound.
        adapter.dragStarter = this;
        recyclerView.setHasFixedSize(hasFixedItemSize);
        recyclerView.setAdapter(adapter);
    }

    public DragItemAdapter getAdapter() {
        return adapter;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        this.canDragHorizontally = canDragHorizontally;
    }

    public void setDragListListener(DragListListener listener) {
        this.listener = listener;
    }

    void startDrag(RecyclerView.ViewHolder holder) {
        if (dragEnabled) {
            touchHelper.startDrag(holder);
        }
    }
}
