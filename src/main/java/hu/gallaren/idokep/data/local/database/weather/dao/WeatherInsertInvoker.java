/*
 * One-argument callback that inserts a captured list through one of WeatherDaoImpl's adapters.
 * invoke casts its argument to the SQLiteConnection to write on. By the kind byte fixed at
 * construction it calls insert on snowAdapter for 0, mapAdapter for 1, dailyAdapter for 2,
 * forecastAdapter for 3 and pollenAdapter for any other value, then returns Unit. Only the
 * reference to the list is stored, so changes made to it before invoke runs are part of the
 * insert.
 */
package hu.gallaren.idokep.data.local.database.weather.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherInsertInvoker implements Function1 {

    public final byte kind;
    public final WeatherDaoImpl dao;
    public final ArrayList entities;

    public WeatherInsertInvoker(WeatherDaoImpl weatherDaoImpl, ArrayList arrayList, byte kind) {
        this.kind = kind;
        this.dao = weatherDaoImpl;
        this.entities = arrayList;
    }

    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.entities;
        WeatherDaoImpl weatherDaoImpl = this.dao;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException on a null connection before the adapter
                // runs.
                connection.getClass();
                weatherDaoImpl.snowAdapter.insert(connection, arrayList);
                return unit;
            case 1:
                connection.getClass();
                weatherDaoImpl.mapAdapter.insert(connection, arrayList);
                return unit;
            case 2:
                connection.getClass();
                weatherDaoImpl.dailyAdapter.insert(connection, arrayList);
                return unit;
            case 3:
                connection.getClass();
                weatherDaoImpl.forecastAdapter.insert(connection, arrayList);
                return unit;
            default:
                connection.getClass();
                weatherDaoImpl.pollenAdapter.insert(connection, arrayList);
                return unit;
        }
    }
}
