/*
 * Holds a list of data-item filters as a SafeParcelable and compares instances by that list.
 * equals uses Objects.equals, so two null lists match, and so do two lists with equal elements in
 * the same order. hashCode hashes the list as the single element of an array. CREATOR is zzh,
 * which reads back the one field written here.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.wearable.zzag;
import com.google.android.gms.internal.wearable.zzah;

import java.util.List;
import java.util.Objects;

public final class zzg extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzg> CREATOR = new zzh();
    private final List zza;

    public zzg(List list) {
        this.zza = list;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof zzg)) {
            return false;
        }
        return Objects.equals(this.zza, ((zzg) obj).zza);
    }

    public final int hashCode() {
        return Objects.hash(this.zza);
    }

    public final String toString() {
        zzag helper = zzah.zza(this);
        helper.zza("dataItemFilters", this.zza);
        return helper.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 1 holds the typed list. With writeNull false, a null list writes nothing, and zzh
        // then reads it back as null.
        SafeParcelWriter.writeTypedList(parcel, 1, this.zza, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
