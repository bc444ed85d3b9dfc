/*
 * Rebuilds a ConnectionConfiguration from a SafeParcel. Field ids 2 through 21 are read, each into
 * a local of the matching type, until the object's end offset. All twenty values are then passed
 * to the constructor in ascending id order. Id 1 and any other id fall to the default branch and
 * are skipped.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzf implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // This is the end offset of this object, and every read in the loop must stay before it.
        int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        String stringField8 = null;
        String stringField10 = null;
        String stringField11 = null;
        ArrayList<String> stringListField13 = null;
        // Absent strings, the string list and both nested filter objects stay null.
        zzi filtersField16 = null;
        zzg filtersField18 = null;
        // Absent int fields stay 0.
        int intField4 = 0;
        int intField5 = 0;
        int intField20 = 0;
        int intField19 = 0;
        int intField12 = 0;
        boolean flagField14 = false;
        boolean flagField7 = false;
        boolean flagField9 = false;
        boolean flagField21 = false;
        boolean flagField6 = false;
        // Ids 15 and 17 default to true, unlike the other flags. A parcel that omits every flag
        // therefore yields true for these two and false for 6, 7, 9, 14 and 21.
        boolean flagField17 = true;
        boolean flagField15 = true;
        while (parcel.dataPosition() < startObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // If a field id appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    intField4 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    flagField6 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    flagField7 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    flagField9 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    stringField11 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    intField12 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 13:
                    stringListField13 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 14:
                    flagField14 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 15:
                    flagField15 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 16:
                    // Id 16 is a nested zzi, read whole by zzi.CREATOR within this field's length.
                    filtersField16 = SafeParcelReader.createParcelable(parcel, readHeader, zzi.CREATOR);
                    break;
                case 17:
                    flagField17 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 18:
                    // Id 18 is a nested zzg, which zzh decodes into its list of zzk filters.
                    filtersField18 = SafeParcelReader.createParcelable(parcel, readHeader, zzg.CREATOR);
                    break;
                case 19:
                    intField19 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 20:
                    intField20 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 21:
                    flagField21 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                // Skipping by the size in the header keeps the position aligned for the next
                // header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws a parse exception unless the loop stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
        // The argument order is the id order. For example, the 11th argument is the int from id 12
        // and the 15th is the zzi from id 16. Reordering either side would compile but silently
        // swap values of the same type.
        return new ConnectionConfiguration(stringField2, stringField3, intField4, intField5, flagField6, flagField7, stringField8, flagField9, stringField10, stringField11, intField12, stringListField13, flagField14, flagField15, filtersField16, flagField17, filtersField18, intField19, intField20, flagField21);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized array used for Parcelable array reads; its elements start null.
        return new ConnectionConfiguration[i];
    }
}
