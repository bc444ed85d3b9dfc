package hu.gallaren.idokep.data.local.database.gallery.dao;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class GalleryDaoImpl implements GalleryDao {
    public static final GalleryDaoCompanion Companion = new GalleryDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    /**
     * Each DAO creates its own insert adapter with a different byte argument; this one uses 7.
     */
    public GalleryDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DatabaseInsertAdapter((byte) 7);
    }
}
