/*
 * Reads a zzi from a SafeParcel: id 1 is a list of zzk filters, and ids 2 and 3 are string lists.
 * All three go to the zzi constructor in id order.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzj implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Each list stays null when its id is absent, so zzi can receive a null in any position.
        ArrayList filterList = null;
        ArrayList<String> firstStrings = null;
        ArrayList<String> secondStrings = null;
        while (parcel.dataPosition() < startObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Skipping unknown ids by their encoded length keeps later headers
                        // aligned.
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        secondStrings = SafeParcelReader.createStringList(parcel, readHeader);
                    }
                } else {
                    firstStrings = SafeParcelReader.createStringList(parcel, readHeader);
                }
            } else {
                filterList = SafeParcelReader.createTypedList(parcel, readHeader, zzk.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
        // Ids 2 and 3 share a type, so swapping firstStrings and secondStrings here would still
        // compile but hand zzi its lists reversed.
        return new zzi(filterList, firstStrings, secondStrings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzi[i];
    }
}
