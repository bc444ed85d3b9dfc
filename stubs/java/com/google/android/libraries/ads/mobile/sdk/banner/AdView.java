package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.e;
import com.google.android.libraries.ads.mobile.sdk.common.s;

/**
 * Stand-in for the mobile ads SDK's banner view (the SDK is not served): an empty frame. A load request is answered
 * with a load failure, so the app's failure handling runs; a holds no banner.
 */
public class AdView extends FrameLayout {
    public d a;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the banner; the stand-in holds none. */
    public final void a() {
        a = null;
    }

    /** Stops the view's ad work; the stand-in has none. */
    public final void b() {
    }

    public final void c(f request, e listener) {
        listener.onAdFailedToLoad(new s());
    }
}
