/*
 * Runs when an expand animation ends and records the finished state in the view's tag. State 0
 * writes ExpandState.EXPANDED, which lets ExpandToggleListener accept the next click. Any other
 * value writes CardState.EXPANDED.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.Animator;
import android.view.View;

import hu.gallaren.idokepv3.adapter.card.other.CardState;

public final class ExpandEndListener extends AnimationEndAdapter {
    public final byte state;
    public final View view;

    public ExpandEndListener(View view, byte state) {
        super((byte) 1);
        this.state = state;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator a) {
        byte state = this.state;
        View view = this.view;
        switch (state) {
            case 0:
                view.setTag(ExpandState.EXPANDED);
                break;
            default:
                view.setTag(CardState.EXPANDED);
                break;
        }
    }
}
