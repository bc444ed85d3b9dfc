/*
 * Reads a zzg back from a SafeParcel: id 1 becomes a list built with zzk.CREATOR and other ids are
 * skipped. If id 1 never appears, the zzg gets a null list.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzh implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList filterList = null;
        while (parcel.dataPosition() < startObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                filterList = SafeParcelReader.createTypedList(parcel, readHeader, zzk.CREATOR);
            }
        }
        // Rejects the parcel if reading did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
        return new zzg(filterList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzg[i];
    }
}
