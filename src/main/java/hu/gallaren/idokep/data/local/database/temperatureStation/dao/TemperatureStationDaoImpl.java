/*
 * Room DAO for temperature stations and their readings. Each of the two insert methods runs one
 * adapter inside a writing transaction through DBUtil.performSuspending. The relation loader fills
 * caller-supplied lists with rows of `temperature_station_data`, matched on userName. It takes an
 * ArrayMap from userName to list and queries all keys with one IN statement. Above 999 keys it
 * leaves the splitting to RelationUtil.
 */
package hu.gallaren.idokep.data.local.database.temperatureStation.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity;
import kotlin.Unit;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity;

import java.util.Iterator;
import java.util.List;

public final class TemperatureStationDaoImpl implements TemperatureStationDao {
    public static final TemperatureStationDaoCompanion Companion = new TemperatureStationDaoCompanion();

    public final RoomDatabase db;

    public final DatabaseInsertAdapter stationDataAdapter;

    public final DatabaseInsertAdapter stationAdapter;

    public TemperatureStationDaoImpl(final IdokepRoomDatabase_Impl __db) {
        this.db = __db;
        // Each adapter gets its own kind byte; only the readings adapter also receives this DAO.
        this.stationAdapter = new DatabaseInsertAdapter((byte) 23);
        this.stationDataAdapter = new DatabaseInsertAdapter(this, (byte) 24);
    }

    /**
     * Appends to each list in _map the readings whose userName equals its key; keys with no
     * readings keep their lists unchanged. With keys "a" and "b" the query ends in IN (?,?),
     * binding "a" at 1 and "b" at 2.
     */
    public final void __fetchRelationshipdataAsRhineTime(final SQLiteConnection _connection, final ArrayMap _map) {
        final java.util.Set keySet = _map.keySet();
        final java.util.Set stringArraySet = keySet;
        if (stringArraySet.isEmpty()) return;
        // Too many keys for one statement: fetch in chunks
        if (_map.size() > 999) {
            // RelationUtil passes sub-maps of at most 999 keys to the callback, which carries this
            // DAO and the same connection.
            RelationUtil.recursiveFetchArrayMap(_map, true, new DaoTransactionFunction(this, _connection, (byte) 5));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`userName`,`time`,`temperature` FROM `temperature_station_data` WHERE `userName` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, stringArraySet.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        // SQLite parameters are 1-based, and one value is bound per key, matching the placeholder
        // count.
        int _argIndex = 1;
        final Iterator it = keySet.iterator();
        while (it.hasNext()) {
            _stmt.bindText(_argIndex, (String) it.next());
            _argIndex++;
        }
        try {
            int _keyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "userName");
            // Without a userName column the rows cannot be routed, so it returns; the finally
            // block still closes the statement.
            if (_keyIndex == -1) {
                return;
            }
            while (_stmt.step()) {
                String _tmpKey = _stmt.getText(_keyIndex);
                // A row whose userName is not a key gives null and is skipped.
                List _tmpRelation = (List) _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    // time is parsed with ZonedDateTime.parse, which throws on text it cannot
                    // read; the stored temperature double is narrowed to float.
                    _tmpRelation.add(new TemperatureStationDataEntity(_stmt.getLong(0), _stmt.getText(1), java.time.ZonedDateTime.parse(_stmt.getText(2)), (float) _stmt.getDouble(3)));
                }
            }
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object insertStation(TemperatureStationEntity entity, Continuation<? super Unit> continuation) {
        // Suspending DAO method. It takes a Continuation and returns Object, which is either Unit
        // or the coroutine suspension marker. performSuspending runs the block with isReadOnly
        // false and inTransaction true.
        return DBUtil.performSuspending(db, false, true, c -> {
            stationAdapter.insert(c, entity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertTemperatureReadings(List<TemperatureStationDataEntity> entities, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, c -> {
            // The whole list goes in one transaction, so a failure part way rolls back the
            // readings already written.
            stationDataAdapter.insert(c, entities);
            return Unit.INSTANCE;
        }, continuation);
    }
}
