/*
 * Implements LikedGalleryDao on the Room database. It holds one insert adapter built with a
 * reference to this DAO and offers deletion of a single entry by its string id.
 */
package hu.gallaren.idokep.data.local.database.gallery.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import androidx.work.impl.model.k;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class GalleryDetailDaoImpl implements LikedGalleryDao {
    public static final GalleryDetailDaoCompanion Companion = new GalleryDetailDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public GalleryDetailDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DatabaseInsertAdapter(this, (byte) 8);
    }

    @Override
    public Object deleteById(String id, Continuation<? super Unit> continuation) {
        // The id is captured in the block given to Room, which runs it as a write inside a
        // transaction. The Object result is either Unit or a suspension marker.
        return DBUtil.performSuspending(database, false, true, new k(id, (byte) 9), continuation);
    }
}
