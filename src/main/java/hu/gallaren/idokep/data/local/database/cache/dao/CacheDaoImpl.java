/*
 * Converts stored cache-type names back into CacheType constants. It also holds the Room database
 * passed in and an insert adapter built around this DAO.
 */
package hu.gallaren.idokep.data.local.database.cache.dao;

import androidx.room.RoomDatabase;
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter;
import hu.gallaren.idokep.data.local.database.cache.model.CacheType;
import kotlin.reflect.jvm.internal.types.q;

public final class CacheDaoImpl implements CacheDao {
    /**
     * Created once when the class loads and shared by every CacheDaoImpl.
     */
    public static final CacheDaoCompanion Companion = new CacheDaoCompanion();
    public final RoomDatabase database;
    public final DatabaseInsertAdapter advertDataSource;

    public CacheDaoImpl(IdokepRoomDatabase_Impl idokepRoomDatabase_Impl) {
        this.database = idokepRoomDatabase_Impl;
        // Hands this DAO to the adapter from inside the constructor, after database is assigned,
        // together with a byte argument of 2.
        this.advertDataSource = new DatabaseInsertAdapter(this, (byte) 2);
    }

    /**
     * Matches the exact, case-sensitive constant name: "NEWS" gives CacheType.NEWS, while "news"
     * falls to default. A null argument throws NullPointerException from the string switch.
     */
    public static CacheType parseCacheType(String str) {
        switch (str) {
            case "NOW_CAST":
                return CacheType.NOW_CAST;
            case "LIVE_RADAR":
                return CacheType.LIVE_RADAR;
            case "INTERNATIONAL_MAPS":
                return CacheType.INTERNATIONAL_MAPS;
            case "TEMPERATURE_STATION":
                return CacheType.TEMPERATURE_STATION;
            case "CAMERA_DETAIL":
                return CacheType.CAMERA_DETAIL;
            case "WEATHER_STATION":
                return CacheType.WEATHER_STATION;
            case "CAMERA_LIST":
                return CacheType.CAMERA_LIST;
            case "MAPS":
                return CacheType.MAPS;
            case "NEWS":
                return CacheType.NEWS;
            case "STORY":
                return CacheType.STORY;
            case "COGNITION":
                return CacheType.COGNITION;
            case "GALLERY":
                return CacheType.GALLERY;
            case "LOCAL_WEATHER":
                return CacheType.LOCAL_WEATHER;
            case "ADVERT":
                return CacheType.ADVERT;
            case "WEATHER":
                return CacheType.WEATHER;
            default:
                break;
        }
        // Unknown names reach here with the value appended to the message; if q.u returns, the
        // caller gets null and must handle it.
        q.u("Can't convert value to enum, unknown value: ".concat(str));
        return null;
    }
}
