/*
 * Room query callback that finds a nowcast row by exact latitude and longitude and maps it to a
 * NowCastEntity, or returns null if no row matches. The float coordinates are widened to double
 * for binding, so a row matches only when its stored values equal those widened floats. Values
 * that are read back are narrowed to float again.
 */
package hu.gallaren.idokep.data.local.database.nowcast.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity;

import kotlin.jvm.functions.Function1;

public final class NowCastLookup implements Function1<SQLiteConnection, NowCastEntity> {
    public final float latitude;
    public final float longitude;

    public NowCastLookup(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final NowCastEntity invoke(SQLiteConnection connection) {
        SQLiteStatement _stmt = connection.prepare("SELECT * FROM now_cast WHERE latitude = ? AND longitude = ?");
        double lat = this.latitude;
        try {
            _stmt.bindDouble(1, lat);
            _stmt.bindDouble(2, this.longitude);
            // The OrThrow lookups fail before any row is read if an expected column is missing
            // from the result.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            int _columnIndexOfCacheid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cacheId");
            NowCastEntity _result = null;
            // Steps only once, so at most one row is read: further matches are ignored, and no
            // match leaves the result null.
            if (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                float _tmpLatitude = (float) _stmt.getDouble(_columnIndexOfLatitude);
                float _tmpLongitude = (float) _stmt.getDouble(_columnIndexOfLongitude);
                long _tmpCacheId = _stmt.getLong(_columnIndexOfCacheid);
                _result = new NowCastEntity(_tmpId, _tmpLatitude, _tmpLongitude, _tmpCacheId);
            }
            return _result;
        } finally {
            // Closing in finally releases the statement on both the return path and the exception
            // path.
            _stmt.close();
        }
    }
}
