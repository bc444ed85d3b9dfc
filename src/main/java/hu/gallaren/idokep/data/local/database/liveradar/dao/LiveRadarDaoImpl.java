/*
 * Live radar DAO on the Room database: it inserts one LiveRadarEntity at a time and deletes rows
 * for a given city string. Both calls run through Room's suspending helper as writes inside a
 * transaction.
 */
package hu.gallaren.idokep.data.local.database.liveradar.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity;
import kotlin.Unit;
import androidx.work.impl.model.k;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class LiveRadarDaoImpl implements hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao {
    public static final LiveRadarDaoCompanion Companion = new LiveRadarDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public LiveRadarDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DatabaseInsertAdapter((byte) 9);
    }

    @Override
    public Object insert(LiveRadarEntity item, Continuation<? super Unit> continuation) {
        // The single item goes through insertAdapter inside the transaction. The lambda returns
        // Unit because the suspend function has no result value.
        return DBUtil.performSuspending(database, false, true, c -> {
            insertAdapter.insert(c, item);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteWhere(String city, Continuation<? super Unit> continuation) {
        // The city value is captured in the block that Room runs as a transactional write.
        return DBUtil.performSuspending(database, false, true, new k(city, (byte) 11), continuation);
    }
}
