package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's expand/collapse animation step that R8 filed under media3's package (media3-ui has no
 * class of this name): each frame sets the view's height to the animated value (kinds 4 and 5).
 */
public final class f implements ValueAnimator.AnimatorUpdateListener {
    public final View a;
    public final byte b;

    public f(View view, byte kind) {
        this.a = view;
        this.b = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = a.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        a.requestLayout();
    }
}
