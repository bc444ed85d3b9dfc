/*
 * Snapshot of a navigation history split into entries before the current one, an optional current
 * entry and entries after it, plus the current index. Equality, hashing and the text form use only
 * the index and the merged list, which is built on first use and cached. So two snapshots that
 * split the same entries differently still compare equal when their indices match.
 */
package androidx.navigationevent;

import androidx.activity.g0;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class NavigationEventHistory {
    public final g0 a;
    public final List b;
    public final List c;
    public final int currentIndex;
    /**
     * Null until the first getMergedHistory call, then reused, so later changes to the before or
     * after lists do not show in it.
     */
    public ListBuilder e;

    public NavigationEventHistory(g0 current, List before, List after, int currentIndex) {
        this.a = current;
        this.b = before;
        this.c = after;
        this.currentIndex = currentIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        return this.currentIndex == navigationEventHistory.currentIndex && getMergedHistory().equals(navigationEventHistory.getMergedHistory());
    }

    // Built lazily once: the entries before, the current one if present, then the entries after.
    public final List getMergedHistory() {
        ListBuilder cached = this.e;
        if (cached == null) {
            ListBuilder builder = com.bumptech.glide.k.l();
            builder.addAll(this.b);
            g0 current = this.a;
            if (current != null) {
                builder.add(current);
            }
            builder.addAll(this.c);
            ListBuilder built = com.bumptech.glide.k.f(builder);
            this.e = built;
            cached = built;
        }
        cached.getClass();
        return cached;
    }

    @Override
    public final int hashCode() {
        // For example, currentIndex 2 adds 62 to the merged list's hash.
        return getMergedHistory().hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + getMergedHistory() + ")";
    }

    public NavigationEventHistory() {
        // Empty history: no current entry, no entries on either side, and index -1.
        this(null, EmptyList.INSTANCE, EmptyList.INSTANCE, -1);
    }
}
