/*
 * Gives 2 spans to positions 0, 1 and 4, and to position 5 while the fragment's billboard is
 * shown; every other position takes 1 span.
 */
package hu.gallaren.idokepv3.fragment;

public final class DashboardSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final DashboardFirstFragment fragment;

    public DashboardSpanSizeLookup(DashboardFirstFragment dashboardFirstFragment) {
        this.fragment = dashboardFirstFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        // The flag is read on each call. Example: position 5 gets 2 spans when billboardShown is
        // true and 1 when it is false.
        return (i == 0 || i == 1 || i == 4 || (this.fragment.billboardShown && i == 5)) ? 2 : 1;
    }
}
