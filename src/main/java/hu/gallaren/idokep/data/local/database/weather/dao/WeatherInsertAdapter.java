/*
 * Room insert adapter for three tables, chosen by the kind byte given at construction. Kind 0
 * writes snow resort rows to `weatherSnow`, 1 writes weather stations to `weather_station`, and
 * any other value writes station readings to `weather_station_data`. EntityInsertAdapter prepares
 * the SQL from createQuery and calls bind for each entity. For a given kind the two methods must
 * therefore agree on table, column order and parameter count. WeatherDaoImpl builds one instance
 * with kind 0.
 */
package hu.gallaren.idokep.data.local.database.weather.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.weather.model.WeatherSnowResortEntity;
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationDataEntity;
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity;

public final class WeatherInsertAdapter extends EntityInsertAdapter {
    /**
     * Final and set once, so an instance only ever writes one table.
     */
    public final byte kind;

    public WeatherInsertAdapter(byte b) {
        super();
        this.kind = b;
    }

    /**
     * Parameters are 1-based and follow the column list of createQuery for the same kind. The
     * entity must be of the class that kind expects, or the cast throws ClassCastException.
     */
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                WeatherSnowResortEntity entity2 = (WeatherSnowResortEntity) entity;
                // The two getClass() calls throw NullPointerException on a null statement or
                // entity before anything is bound.
                statement.getClass();
                entity2.getClass();
                // An id of 0 becomes NULL through nullif in the query.
                statement.bindLong(1, entity2.getId());
                statement.bindLong(2, entity2.getWeatherId());
                statement.bindText(3, entity2.getLocation());
                statement.bindText(4, entity2.getDepth());
                return;
            case 1:
                WeatherStationEntity entity3 = (WeatherStationEntity) entity;
                statement.getClass();
                entity3.getClass();
                statement.bindText(1, entity3.getUserName());
                statement.bindLong(2, entity3.getCacheId());
                statement.bindText(3, entity3.getLocation());
                String str = entity3.getWebPage();
                // webPage, cameraPermission and camId are optional and are bound as SQL NULL when
                // absent.
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str);
                }
                Integer num = entity3.getCameraPermission();
                if (num == null) {
                    statement.bindNull(5);
                } else {
                    // The Integer is unboxed and widened to long.
                    statement.bindLong(5, num.intValue());
                }
                String str2 = entity3.getCamId();
                if (str2 == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindText(6, str2);
                    return;
                }
            default:
                WeatherStationDataEntity entity4 = (WeatherStationDataEntity) entity;
                statement.getClass();
                entity4.getClass();
                statement.bindLong(1, entity4.getId());
                statement.bindText(2, entity4.getUserId());
                // timestamp is bound as a long with no conversion.
                statement.bindLong(3, entity4.getTimestamp());
                Float f = entity4.getTemperature();
                if (f == null) {
                    statement.bindNull(4);
                } else {
                    // Each optional Float reading is widened to double, so 21.5f binds as 21.5,
                    // and null binds NULL.
                    statement.bindDouble(4, (double) f.floatValue());
                }
                Float f2 = entity4.getAirPressure();
                if (f2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, (double) f2.floatValue());
                }
                Float f3 = entity4.getWindDirection();
                if (f3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, (double) f3.floatValue());
                }
                Float f4 = entity4.getWindSpeed();
                if (f4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, (double) f4.floatValue());
                }
                Float f5 = entity4.getRelativeHumidity();
                if (f5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, (double) f5.floatValue());
                }
                Float f6 = entity4.getRainIntensity();
                if (f6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, (double) f6.floatValue());
                }
                Float f7 = entity4.getDailyRain();
                if (f7 == null) {
                    statement.bindNull(10);
                    return;
                } else {
                    statement.bindDouble(10, (double) f7.floatValue());
                    return;
                }
        }
    }

    /**
     * INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing.
     */
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) sends NULL instead of 0 for id, so an entity with id 0 lets SQLite
                // choose the key when id is the table's integer primary key.
                return "INSERT OR REPLACE INTO `weatherSnow` (`id`,`weatherId`,`location`,`depth`) VALUES (nullif(?, 0),?,?,?)";
            case 1:
                // No nullif here: userName is bound as given.
                return "INSERT OR REPLACE INTO `weather_station` (`userName`,`cacheId`,`location`,`webPage`,`cameraPermission`,`camId`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `weather_station_data` (`id`,`userId`,`timestamp`,`temperature`,`airPressure`,`windDirection`,`windSpeed`,`relativeHumidity`,`rainIntensity`,`dailyRain`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }
}
