/*
 * Kotlin callback that takes a loaded bitmap and shows it on the owning listener's fragment as map
 * image number index, passing false along with it. A null bitmap is ignored, and Unit is returned
 * in both cases.
 */
package hu.gallaren.idokepv3.fragment;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapResultCallback implements Function1 {
    public final MapsSeekBarListener owner;
    public final int index;

    public BitmapResultCallback(MapsSeekBarListener owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            owner.fragment.showMapImage(bitmap, false, index);
        }
        return Unit.INSTANCE;
    }
}
