/*
 * Animator update listener that slides the map player's end layout vertically by the fragment's
 * bottomLayoutOffset. Kind 0 and the other kinds move it in opposite directions. Both read the
 * animated value as a fraction and skip the update while the player binding is null.
 */
package hu.gallaren.idokepv3.fragment;

import android.animation.ValueAnimator;

import hu.gallaren.idokepv3.databinding.MapPlayerBinding;

public final class MapsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapsFragment fragment;
    public final byte kind;

    public MapsAnimationListener(MapsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                MapsFragment fragmentMaps0 = this.fragment;
                if (fragmentMaps0.binding2 != null) {
                    // The animator must produce Float values, otherwise this cast fails.
                    final float fraction = (Float) valueAnimator.getAnimatedValue();
                    MapPlayerBinding bindingPlayer = (MapPlayerBinding) fragmentMaps0.binding2;
                    // Moves from 0 to -offset: with an offset of 120 and a fraction of 0.5 the
                    // translation is -60.
                    bindingPlayer.endLayout.setTranslationY(-(float) fragmentMaps0.bottomLayoutOffset * fraction);
                }
                break;
            default:
                MapsFragment fragmentMaps1 = this.fragment;
                final float fraction1 = (Float) valueAnimator.getAnimatedValue();
                MapPlayerBinding bindingPlayer1 = (MapPlayerBinding) fragmentMaps1.binding2;
                if (bindingPlayer1 != null) {
                    // Moves from -offset back to 0: with an offset of 120, a fraction of 0 gives
                    // -120 and a fraction of 1 gives 0.
                    bindingPlayer1.endLayout.setTranslationY(-((float) fragmentMaps1.bottomLayoutOffset) + (float) fragmentMaps1.bottomLayoutOffset * fraction1);
                }
                break;

        }
    }
}
