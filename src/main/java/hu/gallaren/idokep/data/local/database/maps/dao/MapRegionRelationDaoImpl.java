/*
 * Implements MapDao over the Room database for maps and their regions. Writes go through two
 * insert adapters, one for map rows and one for region rows. Each write, like the clear-all call,
 * runs through Room's suspending helper on a writable connection inside a transaction.
 * fetchMapRegions serves relation loading: given a LongSparseArray from map id to a list, it
 * queries mapRegion with an IN clause over the keys and adds a MapRegionEntity for each row to the
 * matching list. Arrays of more than 999 keys are handed to Room's chunking helper.
 */
package hu.gallaren.idokep.data.local.database.maps.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.work.impl.model.h;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.j;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;
import hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity;

import java.util.List;

public final class MapRegionRelationDaoImpl implements MapDao {
    public static final MapRegionDaoHelper Companion = new MapRegionDaoHelper();
    public final RoomDatabase database;
    /**
     * Writes MapEntity rows and reports the id of each inserted map.
     */
    public final DatabaseInsertAdapter mapInsertAdapter;
    /**
     * Writes MapRegionEntity rows; it is kept apart from mapInsertAdapter because the two tables
     * take different entity types.
     */
    public final DatabaseInsertAdapter mapRegionInsertAdapter;

    public MapRegionRelationDaoImpl(IdokepRoomDatabase_Impl database) {
        this.database = database;
        this.mapInsertAdapter = new DatabaseInsertAdapter((byte) 15);
        this.mapRegionInsertAdapter = new DatabaseInsertAdapter((byte) 16);
    }

    // Fills each map id's list with its regions; more than 999 ids are fetched in batches
    public final void fetchMapRegions(SQLiteConnection connection, LongSparseArray regionsByMapId) {
        String name;
        // With no keys there is nothing to load, and an empty IN () list would not be valid SQL.
        if (regionsByMapId.isEmpty()) {
            return;
        }
        // 999 matches SQLite's classic limit on bound parameters per statement. Room's helper
        // splits the keys into smaller sub-arrays and hands each one to the callback built here.
        if (regionsByMapId.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(regionsByMapId, true, new j(this, connection, (byte) 22));
        } else {
            // The SELECT column order is fixed, and the positional reads 0 to 18 below depend on
            // it.
            StringBuilder query = new StringBuilder("SELECT `id`,`mapId`,`icon`,`name`,`centerLat`,`centerLng`,`info`,`image`,`backgroundLow`,`backgroundHigh`,`videoMp4`,`videoWebm`,`animUrls`,`topLeftLat`,`topLeftLng`,`bottomRightLat`,`bottomRightLng`,`defaultZoomLevel`,`transparentFramesUrl` FROM `mapRegion` WHERE `mapId` IN (");
            // Adds one ? per key, separated by commas; for example, three keys give (?,?,?).
            StringUtil.appendPlaceholders(query, regionsByMapId.size());
            query.append(")");
            SQLiteStatement statement = connection.prepare(query.toString());
            int count = regionsByMapId.size();
            // SQLite bind positions start at 1, so the key at index 0 binds to parameter 1.
            int argIndex = 1;
            for (int index = 0; index < count; index++) {
                statement.bindLong(argIndex, regionsByMapId.keyAt(index));
                argIndex++;
            }
            try {
                // If the result has no mapId column, the method returns without reading any rows;
                // the finally block still closes the statement.
                int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "mapId");
                if (columnIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Rows are appended to the list already stored for their mapId, so the caller
                    // must put a list in for every key beforehand. Rows whose key has no list are
                    // skipped.
                    List list = (List) regionsByMapId.get(statement.getLong(columnIndex));
                    if (list != null) {
                        long id = statement.getLong(0);
                        long mapId = statement.getLong(1);
                        String icon = statement.isNull(2) ? null : statement.getText(2);
                        // name is read without a null check, unlike the nullable columns around
                        // it.
                        name = statement.getText(3);
                        // Coordinates stored as REAL are read as double and narrowed to Float, and
                        // a NULL column yields null rather than 0.
                        Float centerLat = statement.isNull(4) ? null : Float.valueOf((float) statement.getDouble(4));
                        Float centerLng = statement.isNull(5) ? null : Float.valueOf((float) statement.getDouble(5));
                        String info = statement.isNull(6) ? null : statement.getText(6);
                        String image = statement.isNull(7) ? null : statement.getText(7);
                        String backgroundLow = statement.isNull(8) ? null : statement.getText(8);
                        String backgroundHigh = statement.isNull(9) ? null : statement.getText(9);
                        String videoMp4 = statement.isNull(10) ? null : statement.getText(10);
                        String videoWebm = statement.isNull(11) ? null : statement.getText(11);
                        String animUrls = statement.isNull(12) ? null : statement.getText(12);
                        Float topLeftLat = statement.isNull(13) ? null : Float.valueOf((float) statement.getDouble(13));
                        Float topLeftLng = statement.isNull(14) ? null : Float.valueOf((float) statement.getDouble(14));
                        Float bottomRightLat = statement.isNull(15) ? null : Float.valueOf((float) statement.getDouble(15));
                        Float bottomRightLng = statement.isNull(16) ? null : Float.valueOf((float) statement.getDouble(16));
                        // The zoom level is read as a long and then cast to int.
                        Integer defaultZoomLevel = statement.isNull(17) ? null : Integer.valueOf((int) statement.getLong(17));
                        list.add(new MapRegionEntity(id, mapId, icon, name, centerLat, centerLng, info, image, backgroundLow, backgroundHigh, videoMp4, videoWebm, animUrls, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng, defaultZoomLevel, statement.isNull(18) ? null : statement.getText(18)));
                    }
                }
            } finally {
                // Runs on every exit, including the early return and any exception thrown while
                // stepping through rows.
                statement.close();
            }
        }
    }

    @Override
    public Object insert(MapEntity map, Continuation<? super Long> continuation) {
        // The lambda returns whatever insertAndReturnId gives, and that value becomes the suspend
        // call's Long result.
        return DBUtil.performSuspending(database, false, true, c -> mapInsertAdapter.insertAndReturnId(c, map), continuation);
    }

    @Override
    public Object insert(List<MapRegionEntity> regions, Continuation<? super Unit> continuation) {
        // The whole region list is inserted in one transaction, so a failure part-way through
        // rolls all of it back.
        return DBUtil.performSuspending(database, false, true, c -> {
            mapRegionInsertAdapter.insert(c, regions);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Uses a prebuilt block instead of a lambda; like the inserts, it runs as a write inside a
        // transaction.
        return DBUtil.performSuspending(database, false, true, (Function1) new h((byte) 26), continuation);
    }
}
