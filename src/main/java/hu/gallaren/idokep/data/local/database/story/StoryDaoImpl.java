/*
 * Keeps the Room database it is given and builds one insert adapter from the byte 21.
 * DaoTransactionFunction case 0 reads entityAdapter from this class to insert an OpenedStoryEntity
 * on a connection.
 */
package hu.gallaren.idokep.data.local.database.story;

import androidx.room.RoomDatabase;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;

public final class StoryDaoImpl implements StoryDao {
    public static final StoryDaoStub Companion = new StoryDaoStub();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter entityAdapter;

    public StoryDaoImpl(IdokepRoomDatabase_Impl database) {
        // getClass() makes a null database fail at once with NullPointerException.
        database.getClass();
        this.database = database;
        this.entityAdapter = new DatabaseInsertAdapter((byte) 21);
    }
}
