package hu.gallaren.idokepv3.adapter.card;

import android.animation.AnimatorListenerAdapter;

/**
 * Base of the card animation listeners that act when an animation ends; the kind tells the
 * listeners that share it apart.
 */
public abstract class AnimationEndAdapter extends AnimatorListenerAdapter {
    public final byte kind;

    public AnimationEndAdapter(byte kind) {
        this.kind = kind;
    }
}
