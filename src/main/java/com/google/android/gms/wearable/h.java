package com.google.android.gms.wearable;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The app's task that R8 filed under play-services-wearable's package (the library has no class of
 * this name): the maps card slider's auto-scroll (kind 7), which shows the next page and wraps to
 * the first after the last. The presenter posts it again when the page changes.
 */
public final class h implements Runnable {
    public final Object a;
    public final ViewPager b;
    public final byte c;

    public h(Object presenter, ViewPager pager, byte kind) {
        this.a = presenter;
        this.b = pager;
        this.c = kind;
    }

    @Override
    public void run() {
        PagerAdapter adapter = b.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            b.setCurrentItem((b.getCurrentItem() + 1) % adapter.getCount());
        }
    }
}
