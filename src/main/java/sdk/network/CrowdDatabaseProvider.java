/*
 * Creates the single MeasurementDatabase of the process lazily with double-checked locking, so
 * concurrent callers share one instance kept in MeasurementDatabase.instance.
 */
package sdk.network;

import android.content.Context;

/**
 * Hands out the one MeasurementDatabase of the process.
 */
public final class CrowdDatabaseProvider {

    public static MeasurementDatabase getInstance(Context context) {
        MeasurementDatabase db = MeasurementDatabase.instance;
        if (db == null) {
            synchronized (CrowdDatabaseProvider.class) {
                db = MeasurementDatabase.instance;
                if (db == null) {
                    // The application context keeps the shared database from holding an Activity.
                    db = new MeasurementDatabase(context.getApplicationContext(), "crowd_sdk.db", null, 3);
                    MeasurementDatabase.instance = db;
                }
            }
        }
        return db;
    }
}
