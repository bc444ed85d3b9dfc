/*
 * Ends a collapse animation. When the animator finishes, it marks the header view as collapsed
 * through its tag and hides the details view with GONE. The state byte picks the tag type: 0 uses
 * ExpandState, which ExpandToggleListener reads, and any other value uses CardState.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import hu.gallaren.idokepv3.adapter.card.other.CardState;

public final class CollapseEndListener extends AnimationEndAdapter {
    public final View header;
    public final View details;
    public final byte state;

    public CollapseEndListener(View header, View details, byte state) {
        super((byte) 1);
        this.state = state;
        this.header = header;
        this.details = details;
    }

    @Override
    public final void onAnimationEnd(Animator a) {
        View header = this.header;
        View details = this.details;
        byte state = this.state;
        switch (state) {
            case 0:
                // The tag is set only at the end, so the header stays RUNNING for the whole
                // animation and ExpandToggleListener ignores clicks until then.
                header.setTag(ExpandState.COLLAPSED);
                ((LinearLayout) details).setVisibility(View.GONE);
                break;
            default:
                header.setTag(CardState.COLLAPSED);
                details.setVisibility(View.GONE);
                break;
        }
    }
}
