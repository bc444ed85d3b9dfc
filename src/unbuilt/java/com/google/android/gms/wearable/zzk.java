/*
 * Pairs a Uri with an int filter type as a SafeParcelable value. Equality and hash cover both
 * fields, and toString labels them uri and filterType. writeToParcel stores the Uri as id 1 and
 * the int as id 2.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.wearable.zzag;
import com.google.android.gms.internal.wearable.zzah;

import java.util.Objects;

public final class zzk extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzk> CREATOR = new zzl();
    private final Uri zza;
    private final int zzb;

    public zzk(Uri uri, int filterType) {
        this.zza = uri;
        this.zzb = filterType;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof zzk)) {
            return false;
        }
        zzk other = (zzk) obj;
        // Objects.equals lets two null Uris match. A zzk with the same Uri but a different filter
        // type is unequal.
        return Objects.equals(this.zza, other.zza) && this.zzb == other.zzb;
    }

    public final int hashCode() {
        return Objects.hash(this.zza, this.zzb);
    }

    public final String toString() {
        zzag helper = zzah.zza(this);
        helper.zza("uri", this.zza);
        helper.zzb("filterType", this.zzb);
        return helper.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags i pass through to the Uri's own parcel write. With writeNull false, a null Uri
        // emits no id 1 field.
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, i, false);
        SafeParcelWriter.writeInt(parcel, 2, this.zzb);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
