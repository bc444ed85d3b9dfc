/*
 * Room-backed access to nowcast rows and their probability rows. The save methods write through
 * two DatabaseInsertAdapter instances, each inside a write transaction run by DBUtil.
 * loadProbabilities is the relation loader that the lookup callbacks call. It takes a map from
 * nowcast id to an empty, mutable list and fills each list in place from now_cast_probability, so
 * callers must seed the keys before they call it.
 */
package hu.gallaren.idokep.data.local.database.nowcast.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity;
import kotlin.Unit;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.j;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity;

import java.time.ZonedDateTime;
import java.util.List;

public final class NowCastDaoImpl implements NowcastDao {
    public static final NowCastDaoCompanion Companion = new NowCastDaoCompanion();
    /**
     * This is the adapter saveProbabilities inserts through. It is built with this DAO, while
     * insertAdapter is not.
     */
    public final DatabaseInsertAdapter deleteAdapter;
    public final DatabaseInsertAdapter insertAdapter;

    public final RoomDatabase database;

    public NowCastDaoImpl(IdokepRoomDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new DatabaseInsertAdapter((byte) 18);
        this.deleteAdapter = new DatabaseInsertAdapter(this, (byte) 19);
    }

    /**
     * Keys of probabilitiesCollection are nowcast ids and values are lists that receive matching
     * rows. Nothing is returned, because results go into the caller's lists.
     */
    public final void loadProbabilities(SQLiteConnection connection, LongSparseArray probabilitiesCollection) {

        // With no keys there is nothing to query, and this also avoids building an empty IN ()
        // clause.
        if (probabilitiesCollection.isEmpty()) {
            return;
        }
        // Large key sets are handed to Room's recursive chunked fetch
        if (probabilitiesCollection.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(probabilitiesCollection, true, new j(this, connection, (byte) 26));
            return;
        }
        // The column order here fixes the positions 0 to 3 that the row loop reads by index below.
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`nowCastId`,`timestamp`,`probability` FROM `now_cast_probability` WHERE `nowCastId` IN (");
        // Adds one placeholder per key. For keys {5, 9} the SQL ends "IN (?,?)", with 5 bound at
        // index 1 and 9 at index 2.
        StringUtil.appendPlaceholders(_stringBuilder, probabilitiesCollection.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SQLiteStatement _stmt = connection.prepare(_sql);
        int _argIndex = 1;
        int i = 0;
        for (int size = probabilitiesCollection.size(); i < size; i++) {
            _stmt.bindLong(_argIndex, probabilitiesCollection.keyAt(i));
            _argIndex++;
        }
        try {
            int _columnIndexOfNowCastId = SQLiteStatementUtil.getColumnIndex(_stmt, "nowCastId");
            // If the result has no nowCastId column, rows cannot be matched to keys, so the method
            // returns and leaves every list untouched.
            if (_columnIndexOfNowCastId == -1) {
                return;
            }
            while (_stmt.step()) {
                // A row whose nowCastId has no list in the map is skipped.
                List<NowCastProbabilityEntity> list = (List) probabilitiesCollection.get(_stmt.getLong(_columnIndexOfNowCastId));
                if (list != null) {
                    long _tmpId = _stmt.getLong(0);
                    long _tmpNowCastId = _stmt.getLong(1);
                    // Timestamps are stored as text and parsed back to ZonedDateTime, so text that
                    // does not parse throws and stops the loop.
                    ZonedDateTime _tmp = java.time.ZonedDateTime.parse(_stmt.getText(2));
                    // Narrowed from long to int, so a stored value outside the int range would
                    // wrap.
                    int _tmpProbability = (int) _stmt.getLong(3);
                    list.add(new NowCastProbabilityEntity(_tmpId, _tmpNowCastId, _tmp, _tmpProbability));
                }
            }
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object saveNowcast(NowCastEntity nowCast, Continuation<? super Long> continuation) {
        // Resolves with the row id the adapter reports for the inserted nowcast, which is what
        // links probability rows to it through nowCastId.
        return DBUtil.performSuspending(database, false, true, c -> insertAdapter.insertAndReturnId(c, nowCast), continuation);
    }

    @Override
    public Object saveProbabilities(List<NowCastProbabilityEntity> probabilities, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, c -> {
            deleteAdapter.insert(c, probabilities);
            return Unit.INSTANCE;
        }, continuation);
    }
}
