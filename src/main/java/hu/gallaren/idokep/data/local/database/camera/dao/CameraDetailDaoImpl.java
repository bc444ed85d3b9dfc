/*
 * Ties the camera-detail DAO to the Room database and gives it one insert adapter; no query or
 * write methods are defined here.
 */
package hu.gallaren.idokep.data.local.database.camera.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class CameraDetailDaoImpl implements CameraDetailDao {
    public static final CameraDetailDaoCompanion Companion = new CameraDetailDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public CameraDetailDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        // Tag 4 is handed to DatabaseInsertAdapter unchanged and differs from the tags the other
        // DAOs pass.
        this.insertAdapter = new DatabaseInsertAdapter((byte) 4);
    }
}
