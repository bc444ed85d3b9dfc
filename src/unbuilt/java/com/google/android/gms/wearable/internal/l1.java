/*
 * Converts a zzfx response into a zzhp, mapping zza through zziy.zza, then passes the result to
 * the inherited c().
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

public final class l1 extends y0 {
    public l1(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    @Override
    public final void zzo(zzfx response) {
        c(new zzhp(zziy.zza(response.zza), response.zzb));
    }
}
