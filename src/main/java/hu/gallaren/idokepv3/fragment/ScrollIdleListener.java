/*
 * One-shot scroll listener: when the RecyclerView comes to rest, it passes the stored payload to
 * the presenter at the stored position, then removes itself.
 */
package hu.gallaren.idokepv3.fragment;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;

public final class ScrollIdleListener extends RecyclerView.OnScrollListener {
    public final BaseCardFragment fragment;
    public final int position;
    public final int payload;

    public ScrollIdleListener(BaseCardFragment baseCardFragment, int i, int i2) {
        this.fragment = baseCardFragment;
        this.position = i;
        this.payload = i2;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so other states leave the listener attached.
        // The position must still index the fragment's items when the listener fires.
        if (i == 0) {
            ((BaseCardPresenter) this.fragment.items.get(this.position)).onScrollStateChanged(this.payload);
            recyclerView.removeOnScrollListener(this);
        }
    }
}
