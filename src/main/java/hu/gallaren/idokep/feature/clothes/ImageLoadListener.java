/*
 * Handles Glide load results by writing into Compose state, and the stored kind byte picks one of
 * two unrelated behaviours for the same Object target and MutableState pair. With kind 0, a
 * successful load records the image's width-to-height ratio and then runs a callback, and a
 * failure does nothing. With any other kind, success sets both Boolean states false and failure
 * sets target true and loadedState false. The caller must pair kind with matching argument types,
 * because the casts inside the callbacks are unchecked until a load finishes.
 */
package hu.gallaren.idokep.feature.clothes;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener whose kind picks the behavior: 0 treats loadedState as a MutableFloatState float state and
 * target as a callback; any other value treats both as Boolean states.
 */
public final class ImageLoadListener implements RequestListener {

    public final Object target;
    public final MutableState loadedState;
    /**
     * Selector checked on every callback: 0 takes the ratio-and-callback path; every other value
     * takes the Boolean-state path.
     */
    public final byte kind;

    public ImageLoadListener(Object target, MutableState loadedState, byte kind) {
        this.kind = kind;
        this.target = target;
        this.loadedState = loadedState;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target2, DataSource dataSource, boolean isFirstResource) {
        byte kind = this.kind;
        MutableState loadedState = this.loadedState;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Drawable resource = (Drawable) obj;
                // getClass() on each argument throws NullPointerException if Glide passed null, so
                // null arguments fail here rather than later.
                model.getClass();
                target2.getClass();
                dataSource.getClass();
                // Both sides must be positive, so a drawable with no intrinsic size (Java reports
                // -1) or a zero size leaves the state unchanged, and the division cannot be by
                // zero. The width is cast to float before dividing, so 800 by 600 stores 1.3333
                // rather than the integer result 1.
                if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                    ((MutableFloatState) loadedState).setFloatValue((float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight());
                }
                kotlin.jvm.functions.Function0 onReady = (kotlin.jvm.functions.Function0) target;
                // The callback runs whether or not the ratio was updated.
                onReady.invoke();
                // Returning true tells Glide the listener handled the resource, so Glide does not
                // hand it to the target itself.
                return true;
            }
            default: {
                model.getClass();
                target2.getClass();
                dataSource.getClass();
                // Here both states become false; in onLoadFailed, target becomes true and loadedState false.
                MutableState failedState = (MutableState) target;
                Boolean value = Boolean.FALSE;
                failedState.setValue(value);
                loadedState.setValue(value);
                // Returning false lets Glide go on and deliver the resource to its target as
                // usual.
                return false;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException xVar, Object model, Target target2, boolean isFirstResource) {
        byte kind = this.kind;
        target2.getClass();
        switch (kind) {
            case 0:
                // Kind 0 ignores failures entirely: the ratio keeps its last value and the
                // callback is not run.
                break;
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                this.loadedState.setValue(Boolean.FALSE);
                break;
        }
        // Both kinds return false, so Glide still runs its own failure handling for the target.
        return false;
    }
}
