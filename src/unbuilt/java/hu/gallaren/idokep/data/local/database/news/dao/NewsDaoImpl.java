package hu.gallaren.idokep.data.local.database.news.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class NewsDaoImpl implements NewsDao {
    public static final NewsDaoCompanion Companion = new NewsDaoCompanion();
    public final DatabaseInsertAdapter advertDao;
    public final RoomDatabase database;

    /**
     * Keeps the database, and builds the adapter with a reference back to this DAO.
     */
    public NewsDaoImpl(IdokepRoomDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.advertDao = new DatabaseInsertAdapter(this, (byte) 17);
    }
}
