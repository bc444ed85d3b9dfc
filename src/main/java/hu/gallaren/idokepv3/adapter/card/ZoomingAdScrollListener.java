/*
 * Tracks list scrolling around one trigger position and turns it into the ZoomingAdvertView's
 * pinOffset. The ad is pinned when the trigger row enters from the bottom (offset 0) or from the
 * top (offset list height plus ad height). It is unpinned once the row leaves past the opposite
 * edge, and while it is pinned each dy is added to the offset.
 */
package hu.gallaren.idokepv3.adapter.card;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.view.ZoomingAdvertView;

public final class ZoomingAdScrollListener extends RecyclerView.OnScrollListener {
    public final ZoomingAdvertView adView;
    public boolean adPinned = false;
    public float scrollOffset = 0.0f;
    public final int triggerPosition;

    public ZoomingAdScrollListener(ZoomingAdvertView adView, int pinPosition) {
        this.adView = adView;
        this.triggerPosition = pinPosition;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean scrollingDown = dy > 0;
        int firstVisiblePosition = llm.findFirstVisibleItemPosition();
        int lastVisiblePosition = llm.findLastVisibleItemPosition();
        int position = this.triggerPosition;
        boolean infoWindowVisible = this.adPinned;
        // A dy of 0 is handled by the upward branch.
        if (scrollingDown) {
            if (!infoWindowVisible && lastVisiblePosition == position) {
                this.adPinned = true;
                this.scrollOffset = 0.0f;
                infoWindowVisible = true;
            }
            if (infoWindowVisible && firstVisiblePosition > position) {
                this.adPinned = false;
                infoWindowVisible = false;
            }
        } else {
            if (!infoWindowVisible && firstVisiblePosition == position) {
                this.adPinned = true;
                this.scrollOffset = recyclerView.getHeight() + this.adView.getHeight();
                infoWindowVisible = true;
            }
            if (infoWindowVisible && lastVisiblePosition < position) {
                this.adPinned = false;
                infoWindowVisible = false;
            }
        }
        if (infoWindowVisible) {
            this.scrollOffset += dy;
            int heightRecyclerView = recyclerView.getHeight();
            int heightInfoWindow = this.adView.getHeight();
            // No shift until the offset exceeds the ad's height, then the excess as a fraction of
            // list height: a 2000 px list, 500 px ad and offset 1500 give (1500-500)/2000 = 0.5.
            if (this.scrollOffset < heightInfoWindow) {
                this.adView.pinOffset = 0.0f;
            } else {
                this.adView.pinOffset = (this.scrollOffset - heightInfoWindow) / heightRecyclerView;
            }
            // postInvalidate requests a redraw so the new pinOffset is drawn.
            this.adView.postInvalidate();
        }
    }
}
