/*
 * Reserves one pixel after every item but the last in getItemOffsets, and paints that pixel in
 * onDraw. Both methods use the same test for which items get a line, so the gap and the paint stay
 * in step. A child with no adapter position, such as one being removed, gets neither.
 */
package hu.gallaren.idokepv3.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one pixel line in the given colour between the items of a list laid out in the given
 * orientation (0 horizontal: vertical lines, 1 vertical: horizontal lines). The last item gets none.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final Paint paint = new Paint();

    public DividerDecoration(int orientation, int color) {
        this.orientation = orientation;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With five items, position 4 is last and gets no gap, so a list of zero or one item shows
        // no divider at all.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (orientation == 0) {
            outRect.right = 1;
        } else {
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == 0) {
                // The line fills the reserved pixel just past the child's right edge (horizontal
                // lists) or bottom edge (vertical lists). Being drawn in onDraw, it goes beneath
                // the item views.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            } else {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
