/*
 * Ties the map region DAO to the Room database and gives it one insert adapter; no query or write
 * methods are defined here.
 */
package hu.gallaren.idokep.data.local.database.maps.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class MapRegionDaoImpl implements MapRegionDao {
    public static final MapRegionDaoCompanion Companion = new MapRegionDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public MapRegionDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        // Tag 14 is handed to DatabaseInsertAdapter unchanged and differs from the tags the other
        // DAOs pass.
        this.insertAdapter = new DatabaseInsertAdapter((byte) 14);
    }
}
