package androidx.recyclerview.widget;

import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;

/**
 * The dashboard list's scroll listener (kind 1): keeps the position of the last card in view in
 * the fragment's lastIndex.
 */
public final class l extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final byte kind;

    public l(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((DashboardFirstFragment) owner).lastIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }
}
