/*
 * A RelativeLayout subclass that adds nothing beyond building itself from a Context.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import android.content.Context;
import android.widget.RelativeLayout;

public final class b extends RelativeLayout {
    public b(Context context) {
        super(context);
    }
}
