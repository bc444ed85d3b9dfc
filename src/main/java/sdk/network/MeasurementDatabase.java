package sdk.network;

import dramerex.x7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.crypto.SecretKey;

import sdk.data.SampleBase;
import sdk.data.enums.MeasurementType;
import sdk.network.data.manager.TestExecutionRecord;
import sdk.data.model.time.TrueTime;
import sdk.network.data.local.db.Measurement;

public final class MeasurementDatabase extends SQLiteOpenHelper {

    public static volatile MeasurementDatabase instance;
    public static final CrowdDatabaseProvider Companion = new CrowdDatabaseProvider();

    /**
     * Returns the new row id, or -1 when the sample's timestamp is at or before the fixed cutoff
     * or when any step fails. The stored timestamp is the insert time, not the sample's own time.
     */
    public long insertMeasurement(
            MeasurementType type,
            SampleBase value
    ) {
        try {
            String plainText = androidx.media3.common.audio.h.h(value);

            if (value.getTime().getTimestamp() > 1767225600000L) {
                EncryptionHelper encryptionHelper = EncryptionHelper.instance;
                String cipherText = encryptionHelper.encrypt(plainText, encryptionHelper.getKey());

                ContentValues values = new ContentValues();
                values.put("timestamp", System.currentTimeMillis());
                // The type is stored by enum name and read back with valueOf, so renaming a
                // MeasurementType constant makes older rows unreadable.
                values.put("measurement_type", type.name());
                values.put("measurement_value", cipherText);

                return getWritableDatabase().insert("measurement", null, values);
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public void deleteMeasurements(ArrayList<Long> ids) {
        // An empty list returns without opening the database.
        if (!ids.isEmpty()) {
            SQLiteDatabase db = getWritableDatabase();
            String ids_join = kotlin.collections.CollectionsKt.joinToString(
                    ids, ",", "", "", -1, "...",
                    new kotlinx.serialization.builtins.a((byte) 12)
            );

            String whereClause = x7.C("id IN (", ids_join, ")");
            String[] whereArgs = new String[ids.size()];
            int index = 0;
            for (long id : ids) {
                whereArgs[index++] = String.valueOf(id);
            }

            try {
                db.delete("measurement", whereClause, whereArgs);
            } catch (Exception e) {
            }
        }
    }

    public void insertStatsRecord(TestExecutionRecord statsRecord) {
        try {
            String plainText = androidx.media3.common.audio.h.h(statsRecord);
            EncryptionHelper encryptionHelper = EncryptionHelper.instance;
            String cipherText = encryptionHelper.encrypt(plainText, encryptionHelper.getKey());

            // Unlike measurements, stats keep the record's own timestamp. Records at or before the
            // cutoff are dropped without any signal to the caller.
            if (statsRecord.getTimestampMillis() > 1767225600000L) {
                ContentValues values = new ContentValues();
                values.put("timestamp", statsRecord.getTimestampMillis());
                values.put("stats_data", cipherText);
                getWritableDatabase().insert("stats", null, values);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes stats older than the start of the UTC day that contains timestamp. Example: 13:45
     * UTC gives a 00:00 UTC cutoff, so earlier days are removed and that whole day stays.
     */
    public void deleteStatsBefore(TrueTime timestamp) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = "timestamp < ?";

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timestamp.getTimestamp());
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and zeroing them
        // truncates the time to midnight UTC.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);

        String[] whereArgs = {String.valueOf(calendar.getTimeInMillis())};

        try {
            db.delete("stats", whereClause, whereArgs);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns up to 200 rows, oldest insert time first. A row whose decryption fails is still
     * returned, with empty plainText.
     */
    public ArrayList<Measurement> getRecentMeasurements() {
        EncryptionHelper encryptionHelper = EncryptionHelper.instance;
        ArrayList<Measurement> result = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String limit_str = String.valueOf(200);
        Cursor cursor = null;

        try {
            SecretKey key = encryptionHelper.getKey();
            cursor = db.query("measurement", null, null, null, null, null, "timestamp", limit_str);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                String string = cursor.getString(cursor.getColumnIndexOrThrow("measurement_type"));
                string.getClass();
                // An unknown type name throws and ends the loop, but rows already read are still
                // returned.
                MeasurementType measurementType = MeasurementType.valueOf(string);

                String cipherText = cursor.getString(cursor.getColumnIndexOrThrow("measurement_value"));
                String plainText = "";
                try {
                    plainText = encryptionHelper.decrypt(cipherText, key);
                } catch (Exception ignored) {}

                result.add(new Measurement(id, timestamp, measurementType, plainText));
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Any database error returns false, the same result as an absent fingerprint.
     */
    public boolean hasFingerprint(long fingerprint) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            try (Cursor cursor = db.query(
                    "cell_fingerprint",
                    new String[]{"id"},
                    "fingerprint = ?",
                    new String[]{String.valueOf(fingerprint)},
                    null, null, null, "1"
            )) {
                return cursor.moveToFirst();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Values are stored encrypted. A missing row and a value that fails to decrypt both read as
     * null.
     */
    public String getStringPreference(String key) {
        String stored;
        try (Cursor query = getReadableDatabase()
                .query("preferences", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            stored = query.moveToFirst() ? query.getString(0) : null;
        }
        if (stored == null) {
            return null;
        }
        try {
            EncryptionHelper encryptionHelper = EncryptionHelper.instance;
            return encryptionHelper.decrypt(stored, encryptionHelper.getKey());
        } catch (Exception e) {
            return null;
        }
    }

    public long getLongPreference(String key, long defaultValue) {
        String stringPreference = getStringPreference(key);
        Long parsed = stringPreference != null ? kotlin.text.StringsKt.toLongOrNull(stringPreference) : null;
        return parsed != null ? parsed : defaultValue;
    }

    public void setLongPreference(String key, long value) {
        setStringPreference(key, String.valueOf(value));
    }

    public void setStringPreference(String key, String value) {
        String encrypted = null;
        if (value != null) {
            try {
                EncryptionHelper encryptionHelper = EncryptionHelper.instance;
                encrypted = encryptionHelper.encrypt(value, encryptionHelper.getKey());
            } catch (Exception unused) {
                // If encryption fails the write is skipped and any old value stays.
                return;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.put("value", encrypted);
        getWritableDatabase().insertWithOnConflict("preferences", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Enable Write-Ahead Logging for better performance and concurrency
        db.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because of the UNIQUE constraint on cell_fingerprint, inserting a duplicate fingerprint
        // fails instead of adding a second row.
        String createMeasurementTable = "\n        CREATE TABLE measurement (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            timestamp INTEGER NOT NULL,\n            measurement_type TEXT NOT NULL,\n            measurement_value TEXT NOT NULL\n        )";
        db.execSQL(createMeasurementTable);
        String createPreferencesTable = "\n        CREATE TABLE preferences (\n            key TEXT PRIMARY KEY,\n            value TEXT\n        )";
        db.execSQL(createPreferencesTable);
        String createStatsTable = "\n        CREATE TABLE stats (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            timestamp INTEGER NOT NULL,\n            stats_data TEXT NOT NULL\n        )";
        db.execSQL(createStatsTable);
        String createCellFingerprintTable = "\n        CREATE TABLE cell_fingerprint (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            fingerprint INTEGER NOT NULL,\n            UNIQUE(fingerprint)\n        )";
        db.execSQL(createCellFingerprintTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative: a version 1 database gets both tables, and a version 2 database
        // gets only cell_fingerprint. These definitions must match onCreate.
        if (oldVersion < 2) {
            String createStatsTable = "\n        CREATE TABLE stats (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            timestamp INTEGER NOT NULL,\n            stats_data TEXT NOT NULL\n        )";
            db.execSQL(createStatsTable);
        }
        if (oldVersion < 3) {
            String createCellFingerprintTable = "\n        CREATE TABLE cell_fingerprint (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            fingerprint INTEGER NOT NULL,\n            UNIQUE(fingerprint)\n        )";
            db.execSQL(createCellFingerprintTable);
        }
    }

    public MeasurementDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
