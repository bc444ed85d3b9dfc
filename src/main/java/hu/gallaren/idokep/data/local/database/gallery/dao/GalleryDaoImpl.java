/*
 * Gallery DAO on the Room database: one call clears the stored gallery items and another inserts a
 * list of them. Both run through Room's suspending helper on a writable connection inside a
 * transaction. They return Object because, seen from Java, a suspend call yields either its result
 * or a suspension marker.
 */
package hu.gallaren.idokep.data.local.database.gallery.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.work.impl.model.h;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class GalleryDaoImpl implements GalleryDao {
    public static final GalleryDaoCompanion Companion = new GalleryDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public GalleryDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DatabaseInsertAdapter((byte) 7);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Passes a ready-made block instead of a lambda, and Room runs it as a write in a
        // transaction, just like insertAll.
        return DBUtil.performSuspending(database, false, true, (Function1) new h((byte) 13), continuation);
    }

    @Override
    public Object insertAll(List<GalleryItemEntity> galleryItems, Continuation<? super Unit> continuation) {
        // All items go through insertAdapter in one transaction, so an exception from any single
        // insert rolls back the whole list.
        return DBUtil.performSuspending(database, false, true, c -> {
            insertAdapter.insert(c, galleryItems);
            return Unit.INSTANCE;
        }, continuation);
    }
}
