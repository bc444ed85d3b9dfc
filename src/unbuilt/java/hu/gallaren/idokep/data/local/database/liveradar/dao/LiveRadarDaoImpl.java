package hu.gallaren.idokep.data.local.database.liveradar.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class LiveRadarDaoImpl implements hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao {
    public static final LiveRadarDaoCompanion Companion = new LiveRadarDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    /**
     * Each DAO creates its own insert adapter with a different byte argument; this one uses 9,
     * unlike the others.
     */
    public LiveRadarDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DatabaseInsertAdapter((byte) 9);
    }
}
