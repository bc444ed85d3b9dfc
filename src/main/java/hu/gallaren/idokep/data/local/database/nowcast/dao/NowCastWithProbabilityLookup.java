/*
 * Room query callback that loads the nowcast at an exact latitude and longitude together with its
 * probability rows. It runs the same statement twice. The first pass gathers every matching
 * nowcast id as a key with an empty list. NowCastDaoImpl.loadProbabilities then fills those lists.
 * The second pass reads the first row and pairs it with its filled list, and the result is null
 * when nothing matches.
 */
package hu.gallaren.idokep.data.local.database.nowcast.dao;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity;
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastWithProbability;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NowCastWithProbabilityLookup implements Function1<SQLiteConnection, NowCastWithProbability> {
    public final float latitude;
    public final float longitude;
    public final NowCastDaoImpl nowCastDao;

    public NowCastWithProbabilityLookup(float latitude, float longitude, NowCastDaoImpl nowCastDao) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.nowCastDao = nowCastDao;
    }

    @Override
    public final NowCastWithProbability invoke(SQLiteConnection connection) {
        SQLiteStatement _stmt = connection.prepare("SELECT * FROM now_cast WHERE latitude = ? AND longitude = ?");
        try {
            _stmt.bindDouble(1, this.latitude);
            _stmt.bindDouble(2, this.longitude);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            int _columnIndexOfCacheid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cacheId");
            // Map from nowcast id to the list that loadProbabilities appends to.
            LongSparseArray _collectionNowcastProbability = new LongSparseArray();
            while (_stmt.step()) {
                long _tmpKey = _stmt.getLong(_columnIndexOfId);
                // Duplicate ids share one list. If two rows carry id 3, only one key and one list
                // are created.
                if (!_collectionNowcastProbability.containsKey(_tmpKey)) {
                    _collectionNowcastProbability.put(_tmpKey, new ArrayList());
                }
            }
            // Rewinds the statement so the same bound query can be stepped again for the second
            // pass.
            _stmt.reset();
            // Must run between the two passes so the lists are filled before the result is built.
            // With no keys it returns at once and the lists stay empty.
            this.nowCastDao.loadProbabilities(connection, _collectionNowcastProbability);
            NowCastWithProbability _result = null;
            if (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                float _tmpLatitude = (float) _stmt.getDouble(_columnIndexOfLatitude);
                float _tmpLongitude = (float) _stmt.getDouble(_columnIndexOfLongitude);
                long _tmpCacheId = _stmt.getLong(_columnIndexOfCacheid);
                NowCastEntity _tmpNowCast = new NowCastEntity(_tmpId, _tmpLatitude, _tmpLongitude, _tmpCacheId);
                // Every id seen in the first pass was given a list, so for a row present in both
                // passes this lookup finds one.
                Object tmpItem = _collectionNowcastProbability.get(_stmt.getLong(_columnIndexOfId));
                if (tmpItem != null) {
                    _result = new NowCastWithProbability(_tmpNowCast, (List) tmpItem);
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
