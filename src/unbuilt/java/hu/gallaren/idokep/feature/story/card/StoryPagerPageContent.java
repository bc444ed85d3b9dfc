/*
 * Draws one pager page. An index inside the list lays out the pair of stories stored there as two
 * child cards of one layout node, while the index equal to the list size passes the float state's
 * current value to j.b instead. Each card hands j.d a string, the thumbnail URL of an
 * ExpiringStory or otherwise the title, together with a modifier that r.f combines with a
 * StoryCardClickHandler. Left cards use handler kind 0 and right cards kind 1, so both report
 * their story id to the one onItemClick callback.
 */
package hu.gallaren.idokep.feature.story.card;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.o0;
import androidx.compose.foundation.layout.p0;
import androidx.compose.foundation.layout.r0;
import androidx.compose.foundation.pager.a0;
import androidx.compose.foundation.r;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.m0;
import androidx.compose.runtime.n;
import androidx.compose.runtime.o;
import androidx.compose.runtime.t;
import androidx.compose.runtime.z0;
import androidx.compose.runtime.z2;
import androidx.compose.ui.m;
import androidx.compose.ui.node.f0;

import com.bumptech.glide.h;
import com.bumptech.glide.j;

import hu.gallaren.idokep.data.repository.story.ExpiringStory;
import hu.gallaren.idokep.data.repository.story.Story;

import java.util.List;

import kotlin.jvm.functions.k;
import kotlin.jvm.functions.p;
import kotlin.k0;

public final class StoryPagerPageContent implements p {
    public final List items;
    public final z2 floatState;
    public final k onItemClick;

    public StoryPagerPageContent(List items, z2 floatState, k onItemClick) {
        this.items = items;
        this.floatState = floatState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeObj, Object pageObj, Object composerObj, Object changedObj) {
        a0 pagerScope = (a0) scopeObj;
        int pageIndex = ((Number) pageObj).intValue();
        n composer = (n) composerObj;
        int changeFlags = ((Number) changedObj).intValue();
        // The result is discarded; the call only makes a null scope throw NullPointerException
        // here.
        pagerScope.getClass();
        // When both bits of 48 are clear, the flags gain 32 if d(pageIndex) returns true and 16
        // otherwise. For example, 0 becomes 32 or 16.
        if ((changeFlags & 48) == 0) {
            changeFlags |= ((m0) composer).d(pageIndex) ? 32 : 16;
        }
        // This needs bits 16 and 128 set and bit 1 clear. For example, 144 gives true, 145 gives
        // false because bit 1 is set, and 160 gives false because bit 16 is clear.
        boolean shouldSkip = (changeFlags & 145) == 144;
        m0 composerImpl = (m0) composer;
        // N receives bit 1 as 0 or 1 and the negated skip test. The page content is emitted only
        // when N returns true; otherwise only Q runs.
        if (composerImpl.N((changeFlags & 1) != 0 ? 1 : 0, !shouldSkip)) {
            l1 pagerLocal = o.a;
            List itemList = this.items;
            // The page after the last pair of stories is drawn from the float state alone.
            if (pageIndex == itemList.size()) {
                composerImpl.V(-1960391279);
                j.b(this.floatState.getFloatValue(), composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.V(-1960267186);
                // Indexes from 0 to size-1 reach this line. With three pairs, for example, page 3
                // took the branch above, while any index above the size makes List.get throw
                // IndexOutOfBoundsException.
                kotlin.p pairOfItems = (kotlin.p) itemList.get(pageIndex);
                // Both pair fields are cast to Story, so the list must hold kotlin.p pairs of
                // stories; any other element type fails here with ClassCastException.
                Story leftItem = (Story) pairOfItems.a;
                Story rightItem = (Story) pairOfItems.b;
                androidx.compose.ui.j sizedModifierChain = m.Companion;
                androidx.compose.ui.b.Companion.getClass();
                androidx.compose.ui.d verticalAlignment = androidx.compose.ui.a.k;
                o0 buildRowMeasure = androidx.compose.foundation.layout.m0.a(e.a_2, verticalAlignment, composerImpl, 0);
                int hash = Long.hashCode(composerImpl.T);
                androidx.compose.runtime.internal.k currentCompositionLocalMap = composerImpl.l();
                m layoutNode = h.k(composerImpl, sizedModifierChain);
                androidx.compose.ui.node.e.Companion.getClass();
                androidx.compose.ui.node.d constructor = androidx.compose.ui.node.d.a;
                composerImpl.Z();
                // Whichever of k(f0.R) or i0() runs, the same t.u and t.p calls follow and hand
                // over the values built just above.
                if (composerImpl.S) {
                    composerImpl.k(f0.R);
                } else {
                    composerImpl.i0();
                }
                t.u(composerImpl, buildRowMeasure, androidx.compose.ui.node.d.d);
                t.u(composerImpl, currentCompositionLocalMap, androidx.compose.ui.node.d.c);
                t.u(composerImpl, hash, androidx.compose.ui.node.d.e);
                androidx.compose.ui.node.d childLookup = androidx.compose.ui.node.d.a;
                t.p(composerImpl);
                t.u(composerImpl, layoutNode, androidx.compose.ui.node.d.b);

                String leftUrl;
                // An ExpiringStory with a null thumbnailUrl falls back to its title, and a plain
                // Story always uses its title, so leftUrl may hold a title rather than a URL.
                if (leftItem instanceof ExpiringStory) {
                    ExpiringStory expiringStory = (ExpiringStory) leftItem;
                    leftUrl = expiringStory.thumbnailUrl;
                    if (leftUrl == null) {
                        leftUrl = leftItem.title;
                    }
                } else {
                    leftUrl = leftItem.title;
                }

                k onClick = this.onItemClick;
                // Because | does not short-circuit, f and h both run on every pass, even when f
                // already returns true.
                boolean leftChanged = composerImpl.f(onClick) | composerImpl.h(leftItem);
                Object leftHandler = composerImpl.K();
                z0 emptyValue = androidx.compose.runtime.m.b;
                // Remembered click handler, recreated when the callback or the story changes.
                if (leftChanged || leftHandler == emptyValue) {
                    leftHandler = new StoryCardClickHandler(onClick, leftItem, (byte) 0);
                    composerImpl.f0(leftHandler);
                }
                // Both cards receive the same chain built from 1.0f and r0.b_3; only the handler
                // given to r.f differs.
                m clickableModifier = r.f(p0.a(sizedModifierChain, 1.0f).c(r0.b_3), (kotlin.jvm.functions.a) leftHandler);
                j.d(clickableModifier, leftUrl, composerImpl, 0);
                String rightUrl;
                if (rightItem instanceof ExpiringStory) {
                    ExpiringStory expiringStory = (ExpiringStory) rightItem;
                    rightUrl = expiringStory.thumbnailUrl;
                    if (rightUrl == null) {
                        rightUrl = rightItem.title;
                    }
                } else {
                    rightUrl = rightItem.title;
                }

                boolean rightChanged = composerImpl.f(onClick) | composerImpl.h(rightItem);
                Object rightHandler = composerImpl.K();
                if (rightChanged || rightHandler == emptyValue) {
                    // StoryCardClickHandler treats kind 1 exactly like kind 0, so the right card
                    // also passes its story id.
                    rightHandler = new StoryCardClickHandler(onClick, rightItem, (byte) 1);
                    composerImpl.f0(rightHandler);
                }
                j.d(r.f(p0.a(sizedModifierChain, 1.0f).c(r0.b_3), (kotlin.jvm.functions.a) rightHandler), rightUrl, composerImpl, 0);
                // p(true) follows the two cards, and p(false) then ends this branch just as the
                // size branch ends after its own V call.
                composerImpl.p(true);
                composerImpl.p(false);
            }
        } else {
            composerImpl.Q();
        }
        return k0.a;
    }
}
