/*
 * Holds the MeasurementDatabase instance that the database's getInstance returns for the context
 * passed at construction.
 */
package sdk.network;

import android.content.Context;

public final class AppPreferences {

    public static final EmptyMarker Companion = new EmptyMarker();

    public final MeasurementDatabase database;

    public AppPreferences(Context context) {
        this.database = MeasurementDatabase.Companion.getInstance(context);
    }
}
