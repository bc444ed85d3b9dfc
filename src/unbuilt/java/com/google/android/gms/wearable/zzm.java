/*
 * Rebuilds an AppTheme.Description from a SafeParcel that holds two ints. Id 1 becomes the first
 * constructor argument and id 2 the second, and other ids are skipped.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzm implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Zero is what the constructor receives for a field the parcel leaves out; for example, a
        // parcel holding only id 2 = 5 yields Description(0, 5).
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < startObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    secondValue = SafeParcelReader.readInt(parcel, readHeader);
                }
            } else {
                firstValue = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Throws a parse exception if the position is not exactly at the end offset after the
        // loop.
        SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
        return new AppTheme.Description(firstValue, secondValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AppTheme.Description[i];
    }
}
