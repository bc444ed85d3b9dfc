/*
 * Wraps an Android Context in a public final field, alongside a shared, empty companion instance.
 */
package hu.gallaren.idokep.common.oldDb;

import android.content.Context;

public final class LegacyDatabase {
    public static final LegacyDbCompanion Companion = new LegacyDbCompanion();
    public final Context context;

    public LegacyDatabase(Context context) {
        this.context = context;
    }
}
