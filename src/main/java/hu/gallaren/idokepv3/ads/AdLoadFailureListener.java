/*
 * Load-failure callback that ignores the error; its handler body is empty.
 */
package hu.gallaren.idokepv3.ads;

import com.google.android.libraries.ads.mobile.sdk.common.s;

public final class AdLoadFailureListener implements com.google.android.libraries.ads.mobile.sdk.common.e {
    @Override
    public final void onAdFailedToLoad(s failError) {
    }
}
