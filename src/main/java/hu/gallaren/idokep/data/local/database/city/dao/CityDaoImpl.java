/*
 * Ties the city DAO to the Room database and gives it one insert adapter; no query or write
 * methods are defined here.
 */
package hu.gallaren.idokep.data.local.database.city.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class CityDaoImpl implements CityDao {
    public static final CityDaoCompanion Companion = new CityDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public CityDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        // Tag 5 is handed to DatabaseInsertAdapter unchanged and differs from the tags the other
        // DAOs pass.
        this.insertAdapter = new DatabaseInsertAdapter((byte) 5);
    }
}
