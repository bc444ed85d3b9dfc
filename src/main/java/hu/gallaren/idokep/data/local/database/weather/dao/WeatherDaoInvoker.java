/*
 * Adapts the WeatherDaoImpl loaders to the one-argument callback RelationUtil calls when a key map
 * exceeds 999 entries. Each instance holds the DAO, the connection of the running query and a kind
 * byte. invoke casts its argument to a LongSparseArray chunk and passes it, with that connection,
 * to one loader: 0 daily forecasts, 1 maps, 2 snow, 3 hourly forecasts, any other value pollen.
 * Each branch returns Unit.
 */
package hu.gallaren.idokep.data.local.database.weather.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherDaoInvoker implements Function1 {
    /**
     * WeatherDaoImpl creates instances with 0 to 4, each matching the loader that creates it.
     */
    public final byte kind;
    public final WeatherDaoImpl dao;
    public final SQLiteConnection connection;

    public WeatherDaoInvoker(WeatherDaoImpl weatherDaoImpl, SQLiteConnection connection, byte kind) {
        this.kind = kind;
        this.dao = weatherDaoImpl;
        this.connection = connection;
    }

    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SQLiteConnection connection = this.connection;
        WeatherDaoImpl weatherDaoImpl = this.dao;
        LongSparseArray map = (LongSparseArray) obj;
        // kind selects which relation is fetched for this chunk of keys
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException on a null chunk before any loader is
                // called.
                map.getClass();
                weatherDaoImpl.loadDailyForecasts(connection, map);
                return unit;
            case 1:
                map.getClass();
                weatherDaoImpl.loadMaps(connection, map);
                return unit;
            case 2:
                map.getClass();
                weatherDaoImpl.loadSnow(connection, map);
                return unit;
            case 3:
                map.getClass();
                weatherDaoImpl.loadHourForecasts(connection, map);
                return unit;
            default:
                map.getClass();
                weatherDaoImpl.loadPollen(connection, map);
                return unit;
        }
    }
}
