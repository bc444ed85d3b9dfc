package hu.gallaren.idokep.feature.clothes;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.h1;
import androidx.compose.runtime.z2;

import com.bumptech.glide.load.engine.x;

/**
 * Glide listener whose kind picks the behavior: 0 treats loadedState as a z2 float state and
 * target as a callback; any other value treats both as Boolean states.
 */
public final class ImageLoadListener implements com.bumptech.glide.request.g {

    public final Object target;
    public final h1 loadedState;
    public final byte kind;

    public ImageLoadListener(Object target, h1 loadedState, byte kind) {
        this.kind = kind;
        this.target = target;
        this.loadedState = loadedState;
    }

    @Override
    public final boolean i(Object obj, Object model, com.bumptech.glide.request.target.c target2, com.bumptech.glide.load.a dataSource, boolean isFirstResource) {
        byte kind = this.kind;
        h1 loadedState = this.loadedState;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Drawable resource = (Drawable) obj;
                model.getClass();
                target2.getClass();
                dataSource.getClass();
                // The aspect ratio is stored only when both intrinsic sizes are positive; the
                // callback runs either way.
                if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                    ((z2) loadedState).setFloatValue((float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight());
                }
                kotlin.jvm.functions.a onReady = (kotlin.jvm.functions.a) target;
                onReady.invoke();
                return true;
            }
            default: {
                model.getClass();
                target2.getClass();
                dataSource.getClass();
                // Here both states become false; in b, target becomes true and loadedState false.
                h1 failedState = (h1) target;
                Boolean value = Boolean.FALSE;
                failedState.setValue(value);
                loadedState.setValue(value);
                return false;
            }
        }
    }

    @Override
    public final boolean b(x xVar, com.bumptech.glide.request.target.c target2) {
        byte kind = this.kind;
        target2.getClass();
        switch (kind) {
            case 0:
                break;
            default:
                ((h1) this.target).setValue(Boolean.TRUE);
                this.loadedState.setValue(Boolean.FALSE);
                break;
        }
        return false;
    }
}
