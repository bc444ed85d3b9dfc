/*
 * Runnable that smooth-scrolls a BaseCardFragment's list to a position. It then registers a
 * ScrollIdleListener carrying that position and the offset, which handles the rest of the
 * positioning.
 */
package hu.gallaren.idokepv3.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final BaseCardFragment fragment;
    public final int position;
    public final int offset;

    public ScrollToPositionTask(BaseCardFragment baseCardFragment, int i, int i2) {
        this.fragment = baseCardFragment;
        this.position = i;
        this.offset = i2;
    }

    @Override
    public final void run() {
        BaseCardFragment baseCardFragment = this.fragment;
        RecyclerView recyclerView = baseCardFragment.recyclerView;
        // Does nothing once the fragment has no RecyclerView.
        if (recyclerView != null) {
            int i = this.position;
            recyclerView.smoothScrollToPosition(i);
            // The listener is added after the scroll has started, and each run adds one more
            // listener.
            baseCardFragment.recyclerView.addOnScrollListener(new ScrollIdleListener(baseCardFragment, i, this.offset));
        }
    }
}
