/*
 * Rebuilds an Asset from a SafeParcel by reading fields until the object's end offset. Id 2 is
 * read as a byte array, 3 as a string, 4 as a ParcelFileDescriptor and 5 as a Uri. Any field that
 * is absent stays null, and the four values go to the Asset constructor in that id order.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzd implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the offset where this object ends, not where it starts, and
        // the loop reads until that offset.
        int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        String text = null;
        ParcelFileDescriptor fileDescriptor = null;
        Uri uri = null;
        while (parcel.dataPosition() < startObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            // Unknown ids, such as 1, are skipped by their encoded size so that
                            // the next header is read at the right offset.
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                        } else {
                            uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                        }
                    } else {
                        fileDescriptor = SafeParcelReader.createParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    }
                } else {
                    text = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, readHeader);
            }
        }
        // Fails with a parse exception unless the reads stopped exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
        return new Asset(bytes, text, fileDescriptor, uri);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Asset[i];
    }
}
