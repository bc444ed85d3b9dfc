/*
 * Reads and writes weather forecast data in the Room database. Five loaders each take a
 * LongSparseArray from weatherId to a list to fill. Each builds one SELECT … IN query over all
 * keys and appends every returned row, as an entity, to the list of its weatherId. Past 999 keys a
 * loader hands the map to RelationUtil, which calls back through a WeatherDaoInvoker whose kind
 * byte routes each chunk to the same loader. The insert methods run an adapter inside a writing
 * transaction through DBUtil.performSuspending and return Unit, or a Long for the forecast entity.
 */
package hu.gallaren.idokep.data.local.database.weather.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastDailyEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastHoursEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherMapEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherPollenStationEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherSnowResortEntity;

import java.util.List;

public final class WeatherDaoImpl implements WeatherDao {

    public static final WeatherDaoCompanion Companion = new WeatherDaoCompanion();

    /**
     * Used by the suspending insert methods; the loaders instead work on the connection they are
     * given.
     */
    public final RoomDatabase db;
    public final DatabaseInsertAdapter hourlyAdapter;
    public final DatabaseInsertAdapter dailyAdapter;
    public final DatabaseInsertAdapter mapAdapter;
    /**
     * The only adapter of type WeatherInsertAdapter; its kind 0 makes it write `weatherSnow` rows
     * with the query that class builds.
     */
    public final WeatherInsertAdapter snowAdapter;
    public final DatabaseInsertAdapter pollenAdapter;
    public final DatabaseInsertAdapter forecastAdapter;

    public WeatherDaoImpl(IdokepRoomDatabase_Impl idokepRoomDatabase_Impl) {
        // getClass() throws NullPointerException on a null database before any field is set.
        idokepRoomDatabase_Impl.getClass();
        this.db = idokepRoomDatabase_Impl;
        // Each DatabaseInsertAdapter gets its own kind byte; the daily and map adapters also
        // receive this DAO.
        this.hourlyAdapter = new DatabaseInsertAdapter((byte) 25);
        this.dailyAdapter = new DatabaseInsertAdapter(this, (byte) 26);
        this.mapAdapter = new DatabaseInsertAdapter(this, (byte) 27);
        this.pollenAdapter = new DatabaseInsertAdapter((byte) 28);
        this.forecastAdapter = new DatabaseInsertAdapter((byte) 29);
        this.snowAdapter = new WeatherInsertAdapter((byte) 0);
    }

    /**
     * Fills each list in _map, keyed by weatherId, with the `weatherHourDailyForecast` rows
     * carrying that weatherId; lists for ids with no rows stay as they were. With keys 7 and 9 the
     * query ends in IN (?,?), binding 7 at index 1 and 9 at index 2.
     */
    public final void loadDailyForecasts(SQLiteConnection _connection, LongSparseArray _map) {
        // With no keys there is nothing to look up, so no statement is prepared.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in chunks
        if (_map.size() > 999) {
            // RelationUtil passes sub-maps of at most 999 keys to the invoker, whose kind 0 calls
            // this method again, so each nested call takes the single-query path below.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new WeatherDaoInvoker(this, _connection, (byte) 0));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("SELECT `id`,`weatherId`,`day`,`time`,`weekday`,`dayTitle`,`sky`,`skyTitle`,`tempMax`,`tempMin`,`sunrise`,`sunset`,`warnIcon`,`warnText`,`holiday`,`adIcon`,`adAvUrl`,`adCtUrl` FROM `weatherHourDailyForecast` WHERE `weatherId` IN (");
        StringBuilder sb = stringBuilder;
        // appendPlaceholders writes one comma-separated ? per key, matching the binds below.
        StringUtil.appendPlaceholders(sb, _map.size());
        sb.append(")");
        SQLiteStatement statement = _connection.prepare(sb.toString());
        // SQLite parameters are 1-based, so count runs one ahead of the 0-based key index.
        int count = 1;
        int index = 0;
        while (true) {
            if (!(index < _map.size())) break;
            statement.bindLong(count, _map.keyAt(index));
            index++;
            count++;
        }
        try {
            // Without a weatherId column the rows cannot be routed, so it returns; the finally
            // block still closes the statement.
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "weatherId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                // Rows are matched by weatherId; a row whose id is not a key gives null and is
                // dropped.
                List list = (List) _map.get(statement.getLong(columnIndex));
                if (list != null) {
                    // Column positions follow the SELECT list. Columns 3, 10 and 11 are parsed
                    // with ZonedDateTime.parse, which throws on unreadable text. Columns 12, 13,
                    // 15, 16 and 17 turn SQL NULL into null. Column 14 becomes a boolean, 1 giving
                    // true and 0 false.
                    list.add(new WeatherForecastDailyEntity(statement.getLong(0), statement.getLong(1), statement.getText(2), java.time.ZonedDateTime.parse(statement.getText(3)), statement.getText(4), statement.getText(5), statement.getText(6), statement.getText(7), statement.getText(8), statement.getText(9), java.time.ZonedDateTime.parse(statement.getText(10)), java.time.ZonedDateTime.parse(statement.getText(11)), statement.isNull(12) ? null : statement.getText(12), statement.isNull(13) ? null : statement.getText(13), (int) statement.getLong(14) != 0, statement.isNull(15) ? null : statement.getText(15), statement.isNull(16) ? null : statement.getText(16), statement.isNull(17) ? null : statement.getText(17)));
                }
            }
        } finally {
            // Closing in finally releases the statement even when a parse throws or the early
            // return is taken.
            statement.close();
        }
    }

    /**
     * Same flow as loadDailyForecasts over `weatherHourForecast`; chunks come back here through
     * invoker kind 3.
     */
    public final void loadHourForecasts(SQLiteConnection _connection, LongSparseArray _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new WeatherDaoInvoker(this, _connection, (byte) 3));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("SELECT `id`,`time`,`weatherId`,`sky`,`skyTitle`,`temp`,`rain`,`rainPercentage`,`windDirection`,`windSpeed` FROM `weatherHourForecast` WHERE `weatherId` IN (");
        StringBuilder sb = stringBuilder;
        StringUtil.appendPlaceholders(sb, _map.size());
        sb.append(")");
        SQLiteStatement statement = _connection.prepare(sb.toString());
        int count = 1;
        int index = 0;
        while (index < _map.size()) {
            statement.bindLong(count, _map.keyAt(index));
            index++;
            count++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "weatherId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                List list = (List) _map.get(statement.getLong(columnIndex));
                if (list != null) {
                    // time is parsed as ZonedDateTime. temp, windDirection and windSpeed are read
                    // as long and cast to int, which keeps only the low 32 bits, so 4294967301
                    // would become 5.
                    list.add(new WeatherForecastHoursEntity(statement.getLong(0), java.time.ZonedDateTime.parse(statement.getText(1)), statement.getLong(2), statement.getText(3), statement.getText(4), (int) statement.getLong(5), statement.getText(6), statement.getText(7), (int) statement.getLong(8), (int) statement.getLong(9)));
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same flow over `weatherMap`, chunked through invoker kind 1.
     */
    public final void loadMaps(SQLiteConnection _connection, LongSparseArray _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new WeatherDaoInvoker(this, _connection, (byte) 1));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("SELECT `id`,`weatherId`,`mapId`,`ct`,`title`,`type`,`src` FROM `weatherMap` WHERE `weatherId` IN (");
        StringBuilder sb = stringBuilder;
        StringUtil.appendPlaceholders(sb, _map.size());
        sb.append(")");
        SQLiteStatement statement = _connection.prepare(sb.toString());
        int count = 1;
        int index = 0;
        while (index < _map.size()) {
            statement.bindLong(count, _map.keyAt(index));
            index++;
            count++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "weatherId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                List list = (List) _map.get(statement.getLong(columnIndex));
                if (list != null) {
                    // mapId and ct may be NULL and arrive as null; the other text columns are read
                    // without a null check.
                    list.add(new WeatherMapEntity(statement.getLong(0), statement.getLong(1), statement.isNull(2) ? null : statement.getText(2), statement.isNull(3) ? null : statement.getText(3), statement.getText(4), statement.getText(5), statement.getText(6)));
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same flow over `weatherPollen`, chunked through the invoker's default branch, which handles
     * kind 4.
     */
    public final void loadPollen(SQLiteConnection _connection, LongSparseArray _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new WeatherDaoInvoker(this, _connection, (byte) 4));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("SELECT `id`,`weatherId`,`pollenName`,`pollenValue` FROM `weatherPollen` WHERE `weatherId` IN (");
        StringUtil.appendPlaceholders(stringBuilder, _map.size());
        stringBuilder.append(")");
        SQLiteStatement statement = _connection.prepare(stringBuilder.toString());
        int count = 1;
        for (int index = 0; index < _map.size(); index++) {
            statement.bindLong(count, _map.keyAt(index));
            count++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "weatherId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                List list = (List) _map.get(statement.getLong(columnIndex));
                if (list != null) {
                    list.add(new WeatherPollenStationEntity(statement.getLong(0), statement.getLong(1), statement.getText(2), statement.getText(3)));
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same flow over `weatherSnow`, the table snowAdapter writes, chunked through invoker kind 2.
     */
    public final void loadSnow(SQLiteConnection _connection, LongSparseArray _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new WeatherDaoInvoker(this, _connection, (byte) 2));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("SELECT `id`,`weatherId`,`location`,`depth` FROM `weatherSnow` WHERE `weatherId` IN (");
        StringBuilder sb = stringBuilder;
        StringUtil.appendPlaceholders(sb, _map.size());
        sb.append(")");
        SQLiteStatement statement = _connection.prepare(sb.toString());
        int count = 1;
        int index = 0;
        while (index < _map.size()) {
            statement.bindLong(count, _map.keyAt(index));
            index++;
            count++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "weatherId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                List list = (List) _map.get(statement.getLong(columnIndex));
                if (list != null) {
                    list.add(new WeatherSnowResortEntity(statement.getLong(0), statement.getLong(1), statement.getText(2), statement.getText(3)));
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Suspending DAO methods take a Continuation and return Object, which is either the result or
     * the coroutine suspension marker. performSuspending runs the block with isReadOnly false and
     * inTransaction true, so each insert commits or rolls back as a whole.
     */
    @Override
    public Object insertWeatherForecastEntity(WeatherEntity forecast, Continuation<? super Long> continuation) {
        // The Long produced by insertAndReturnId is the method's result.
        return DBUtil.performSuspending(db, false, true, c -> hourlyAdapter.insertAndReturnId(c, forecast), continuation);
    }

    /**
     * Returns Unit once the whole list is in; an exception part way rolls back the rows already
     * written in this call.
     */
    @Override
    public Object insertWeatherForecastDaily(List<WeatherForecastDailyEntity> hours, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, c -> {
            mapAdapter.insert(c, hours);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertWeatherForecastHours(List<WeatherForecastHoursEntity> hours, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, c -> {
            dailyAdapter.insert(c, hours);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertWeatherMaps(List<WeatherMapEntity> hours, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, c -> {
            pollenAdapter.insert(c, hours);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertWeatherPollenStations(List<WeatherPollenStationEntity> hours, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, c -> {
            forecastAdapter.insert(c, hours);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertWeatherSnowResorts(List<WeatherSnowResortEntity> hours, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, c -> {
            snowAdapter.insert(c, hours);
            return Unit.INSTANCE;
        }, continuation);
    }
}
