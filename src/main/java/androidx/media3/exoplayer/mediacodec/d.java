package androidx.media3.exoplayer.mediacodec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hu.gallaren.idokepv3.view.DelayedAutoCompleteTextView;

/**
 * The app's handler that R8 filed under media3's package (media3 has no class of this name): the
 * delayed filtering of DelayedAutoCompleteTextView (kind 6); message 100 carries the typed text.
 */
public final class d extends Handler {
    public final DelayedAutoCompleteTextView a;
    public final byte b;

    public d(DelayedAutoCompleteTextView view, byte kind) {
        super(Looper.getMainLooper());
        this.a = view;
        this.b = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            DelayedAutoCompleteTextView.performFilteringNow(a, (CharSequence) msg.obj, msg.arg1);
        }
    }
}
