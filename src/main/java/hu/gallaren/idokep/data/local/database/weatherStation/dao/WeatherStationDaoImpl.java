/*
 * Reads and writes weather-station rows through Room on the database passed to the constructor.
 * Each save method runs one of two insert adapters inside a suspending write transaction:
 * primaryHelper for a single station and secondaryHelper for a list of station-data rows.
 * readStationDataForUsers loads data rows for a set of user ids into lists that the caller has
 * already placed in the map, keyed by userId. Key sets above 999 are handed to
 * RelationUtil.recursiveFetchArrayMap together with a DaoTransactionFunction built from this DAO
 * and the same connection.
 */
package hu.gallaren.idokep.data.local.database.weatherStation.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherInsertAdapter;
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationDataEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WeatherStationDaoImpl implements WeatherStationDao {
    public static final WeatherStationDaoCompanion Companion = new WeatherStationDaoCompanion();
    /**
     * Used only by save(WeatherStationEntity); the two adapters differ only in the byte passed to
     * the constructor.
     */
    public final WeatherInsertAdapter primaryHelper;
    /**
     * Used only by save(List<WeatherStationDataEntity>).
     */
    public final WeatherInsertAdapter secondaryHelper;
    public final RoomDatabase database;

    public WeatherStationDaoImpl(final IdokepRoomDatabase_Impl database) {
        super();
        this.database = database;
        this.primaryHelper = new WeatherInsertAdapter((byte) 1);
        this.secondaryHelper = new WeatherInsertAdapter((byte) 2);
    }

    /**
     * The caller must put an empty list into the map for every userId it wants filled. Rows are
     * appended to those lists and nothing is returned, so results are seen only through the map.
     */
    public final void readStationDataForUsers(final SQLiteConnection connection,
            final ArrayMap<String, List<WeatherStationDataEntity>> weatherStationDataMap) {
        final Set<String> keySet = weatherStationDataMap.keySet();
        // An empty map means there are no ids to bind, so no query is prepared.
        if (keySet.isEmpty()) return;
        // Too many keys for one query's bound parameters: fetch in chunks
        if (weatherStationDataMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(weatherStationDataMap, true,
                    new DaoTransactionFunction(this, connection, (byte) 10));
            return;
        }
        String _sql = "SELECT `id`,`userId`,`timestamp`,`temperature`,`airPressure`,`windDirection`,"
                + "`windSpeed`,`relativeHumidity`,`rainIntensity`,`dailyRain` "
                + "FROM `weather_station_data` WHERE `userId` IN (";
        StringBuilder sb = new StringBuilder(_sql);
        // Appends one comma-separated "?" per key; for example, three keys give "... IN (?,?,?)".
        StringUtil.appendPlaceholders(sb, keySet.size());
        sb.append(")");
        _sql = sb.toString();
        final SQLiteStatement _stmt = connection.prepare(_sql);
        // SQLite parameter indexes start at 1, and each key takes the next index in key-set order,
        // matching the placeholders.
        int _argIndex = 1;
        final Iterator<String> keysIterator = keySet.iterator();
        while (keysIterator.hasNext()) {
            final String _item = keysIterator.next();
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
        }
        // The try starts only after binding, but every path out of it, including the early return,
        // closes the statement in finally.
        try {
            final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            // Without a userId column no row can be matched to a key, so nothing is added.
            if (_columnIndexOfUserId == -1) return;
            while (_stmt.step()) {
                final String _tmpKey = _stmt.getText(_columnIndexOfUserId);
                final List<WeatherStationDataEntity> _tmpRelation = weatherStationDataMap.get(_tmpKey);
                // Rows whose userId is not a key of the map are skipped rather than creating new
                // lists.
                if (_tmpRelation == null) continue;
                // The fixed indexes 0 to 9 follow the order of the SELECT list, so any change to
                // that list must be mirrored here.
                final long _tmpId = _stmt.getLong(0);
                final String _tmpUserId = _stmt.getText(1);
                final long _tmpTimestamp = _stmt.getLong(2);
                final Float _tmpTemperature;
                if (_stmt.isNull(3)) {
                    _tmpTemperature = null;
                } else {
                    // The database value is read as a double and narrowed to float. The isNull
                    // checks keep SQL NULL as a null Float instead of 0, and the same pattern
                    // repeats for the six readings below.
                    _tmpTemperature = (float) _stmt.getDouble(3);
                }
                final Float _tmpAirPressure;
                if (_stmt.isNull(4)) {
                    _tmpAirPressure = null;
                } else {
                    _tmpAirPressure = (float) _stmt.getDouble(4);
                }
                final Float _tmpWindDirection;
                if (_stmt.isNull(5)) {
                    _tmpWindDirection = null;
                } else {
                    _tmpWindDirection = (float) _stmt.getDouble(5);
                }
                final Float _tmpWindSpeed;
                if (_stmt.isNull(6)) {
                    _tmpWindSpeed = null;
                } else {
                    _tmpWindSpeed = (float) _stmt.getDouble(6);
                }
                final Float _tmpRelativeHumidity;
                if (_stmt.isNull(7)) {
                    _tmpRelativeHumidity = null;
                } else {
                    _tmpRelativeHumidity = (float) _stmt.getDouble(7);
                }
                final Float _tmpRainIntensity;
                if (_stmt.isNull(8)) {
                    _tmpRainIntensity = null;
                } else {
                    _tmpRainIntensity = (float) _stmt.getDouble(8);
                }
                final Float _tmpDailyRain;
                if (_stmt.isNull(9)) {
                    _tmpDailyRain = null;
                } else {
                    _tmpDailyRain = (float) _stmt.getDouble(9);
                }
                final WeatherStationDataEntity _item_1 = new WeatherStationDataEntity(
                        _tmpId, _tmpUserId, _tmpTimestamp, _tmpTemperature, _tmpAirPressure,
                        _tmpWindDirection, _tmpWindSpeed, _tmpRelativeHumidity, _tmpRainIntensity,
                        _tmpDailyRain);
                // The entity is added to the list already stored in the map, so the caller's map
                // sees it directly.
                _tmpRelation.add(_item_1);
            }
        } finally {
            _stmt.close();
        }
    }

    /**
     * Java view of a suspend function: the continuation comes last, and the Object result is
     * either Unit or the coroutine suspension marker.
     */
    @Override
    public Object save(WeatherStationEntity weatherStation, Continuation<? super Unit> continuation) {
        // The two flags ask Room for a writable connection inside a transaction, so the insert is
        // rolled back as a whole if it throws.
        return DBUtil.performSuspending(database, false, true, c -> {
            primaryHelper.insert(c, weatherStation);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object save(List<WeatherStationDataEntity> weatherStationData, Continuation<? super Unit> continuation) {
        // The whole list is inserted in one transaction, so a failure part way leaves none of
        // these rows written.
        return DBUtil.performSuspending(database, false, true, c -> {
            secondaryHelper.insert(c, weatherStationData);
            return Unit.INSTANCE;
        }, continuation);
    }
}
