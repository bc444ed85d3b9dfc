/*
 * Ties the cognition DAO to the Room database and gives it one insert adapter; no query or write
 * methods are defined here.
 */
package hu.gallaren.idokep.data.local.database.cognition.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class CognitionDaoImpl implements CognitionDao {
    public static final CognitionDaoCompanion Companion = new CognitionDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public CognitionDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        // Unlike most sibling DAOs, this passes itself to the adapter along with its tag, so the
        // adapter is built holding a reference back to this DAO.
        this.insertAdapter = new DatabaseInsertAdapter(this, (byte) 6);
    }
}
