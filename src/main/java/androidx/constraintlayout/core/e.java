package androidx.constraintlayout.core;

import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity;
import java.util.Comparator;

/**
 * The app's comparators that R8 filed under constraintlayout's package (the library has no class of
 * this name): kind 7 orders the stored locations (snackbar.d.c) by their last use, newest first, so
 * that StoredLocationRepository.storeLocation drops the one used longest ago, and so does the DAO's
 * observed list, whose first row the toolbar's place spinner shows.
 */
public final class e implements Comparator<Object> {
    public final byte kind;

    public e(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((StoredLocationEntity) b).getInsertionTime().compareTo(((StoredLocationEntity) a).getInsertionTime());
    }
}
