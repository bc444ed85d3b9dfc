/*
 * Room-backed implementation of the news data access contract, working on one shared database.
 * Each suspending method hands its work to DBUtil as not read-only and inside a transaction, then
 * finishes through the given continuation. Saving goes through a DatabaseInsertAdapter built with
 * this DAO, and deleteAll runs a separate callback object. deleteAndInsert wraps the interface's
 * default implementation in a single transaction.
 */
package hu.gallaren.idokep.data.local.database.news.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import java.util.List;
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.work.impl.model.h;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class NewsDaoImpl implements NewsDao {
    public static final NewsDaoCompanion Companion = new NewsDaoCompanion();
    public final DatabaseInsertAdapter advertDao;
    public final RoomDatabase database;

    public NewsDaoImpl(IdokepRoomDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.advertDao = new DatabaseInsertAdapter(this, (byte) 17);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, (Function1) new h((byte) 27), continuation);
    }

    @Override
    public Object saveAll(List<NewsEntity> news, Continuation<? super Unit> continuation) {
        // The adapter inserts the whole list on the connection Room supplies, and the lambda
        // returns Unit because the block must yield a value.
        return DBUtil.performSuspending(database, false, true, c -> {
            advertDao.insert(c, news);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAndInsert(List<NewsEntity> news, Continuation<? super Unit> continuation) {
        // Calling NewsDao.super runs the interface's default body inside the transaction, so its
        // delete and insert steps commit or roll back together.
        return DBUtil.performInTransactionSuspending(database, (Function1) c -> NewsDao.super.deleteAndInsert(news, (Continuation) c), continuation);
    }
}
