// Piece of androidx.work.impl.model.j (j.java): the whole merged class as it stood. j.java keeps the write and relation
// steps the app builds (4, 6, 8, 10, 22, 26) on the data layer's DAO names; WorkManager's tag insert (0), the ixdatra
// preference edit (1) and the steps nothing builds stay here unchanged.
package androidx.work.impl.model;

import android.content.SharedPreferences;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixdatra.PreferenceStore;
import com.ixdatra.PreferenceWriter;

import hu.gallaren.idokep.data.local.database.advert.AdvertDaoImpl;
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity;
import hu.gallaren.idokep.data.local.database.cache.dao.CacheDaoImpl;
import hu.gallaren.idokep.data.local.database.cache.model.CacheEntity;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDaoImpl;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDaoImpl;
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity;
import hu.gallaren.idokep.data.local.database.city.dao.CityDaoImpl;
import hu.gallaren.idokep.data.local.database.city.entity.CityEntity;
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl;
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDaoImpl;
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryLikeDaoImpl;
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryEntity;
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDaoImpl;
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity;
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl;
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity;
import hu.gallaren.idokep.data.local.database.location.LocationDaoImpl;
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity;
import hu.gallaren.idokep.data.local.database.location.entity.SavedLocationEntity;
import hu.gallaren.idokep.data.local.database.maps.dao.MapDaoImpl;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDaoImpl;
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity;
import hu.gallaren.idokep.data.local.database.news.dao.NewsDaoImpl;
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowcastDaoImpl;
import hu.gallaren.idokep.data.local.database.nowcast.model.NowcastEntity;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoImpl;
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that, depending on {@code a}, runs one of several
 * database write or relation-loading actions on the captured {@code b} and {@code c}.
 */
public final class j implements Function1 {

    /**
     * Selects the action in invoke. Values 0 to 28 pick a specific case. Every other value,
     * including negative bytes, falls through to the raw-SQL default.
     */
    public final byte a;
    /**
     * The receiver of the action: a DAO, a PreferenceStore, or, for the default case, the SQL text
     * to prepare.
     */
    public final Object b;
    /**
     * The payload for the action: an entity, a list, a PreferenceWriter, the connection for
     * relation loads, or the strings to bind in the default case.
     */
    public final Object c;

    /**
     * The parameter order differs from the field order: the opcode is passed last but stored in a.
     * The target and argument must match the types the chosen case casts them to, or invoke throws
     * ClassCastException.
     */
    public j(Object target, Object argument, byte opcode) {
        this.a = opcode;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object invoke(Object input) {
        // The type of input depends on the opcode. Most cases expect the SQLiteConnection to write
        // through. Case 1 expects a SharedPreferences.Editor. Cases 4, 16, 22 and 26 expect a
        // relation map, and the connection comes from c instead.
        switch (a) {
            case 0:
                return WorkTagDao_Impl.a((WorkTagDao_Impl) this.b, (WorkTag) this.c, (SQLiteConnection) input);
            case 1:
                // Here the editor is the input, while b and c supply the store and writer that
                // applyEdits combines with it.
                return PreferenceWriter.applyEdits((PreferenceStore) this.b, (PreferenceWriter) this.c, (SharedPreferences.Editor) input);
            case 2:
                AdvertDaoImpl relationDao3 = (AdvertDaoImpl) this.b;
                List list = (List) this.c;
                relationDao3.deleteAdapter.insert((SQLiteConnection) input, (Iterable) list);
                return Unit.INSTANCE;
            case 3:
                AdvertDaoImpl ruleDao2 = (AdvertDaoImpl) this.b;
                AdvertEntity ruleQuery2 = (AdvertEntity) this.c;
                // Returns the id from insertAndReturnId. Cases that call plain insert return Unit
                // instead, so the caller must expect the result type that belongs to the opcode it
                // built.
                return ruleDao2.insertAdapter.insertAndReturnId((SQLiteConnection) input, ruleQuery2);
            case 4:
                AdvertDaoImpl ruleDao4 = (AdvertDaoImpl) this.b;
                SQLiteConnection advertConnection = (SQLiteConnection) this.c;
                // The related rows are loaded into the map passed as input, and the caller reads
                // the result from that map. This case itself returns only Unit.
                ArrayMap advertRelations = (ArrayMap) input;
                ruleDao4.loadRulesByType(advertConnection, advertRelations);
                return Unit.INSTANCE;
            case 5:
                CacheDaoImpl cacheRelation2 = (CacheDaoImpl) this.b;
                CacheEntity cacheRelation3 = (CacheEntity) this.c;
                return cacheRelation2.advertDataSource.insertAndReturnId((SQLiteConnection) input, cacheRelation3);
            case 6:
                CameraDaoImpl cameraRelation3 = (CameraDaoImpl) this.b;
                CameraEntity cameraRelation4 = (CameraEntity) this.c;
                return cameraRelation3.queryHelper.insertAndReturnId((SQLiteConnection) input, cameraRelation4);
            case 7:
                CameraDetailDaoImpl detailRelation2 = (CameraDetailDaoImpl) this.b;
                List list2 = (List) this.c;
                // Returns the id list produced for the whole collection in one call on the same
                // connection.
                return detailRelation2.queryHelper.insertAndReturnIdsList((SQLiteConnection) input, (Collection) list2);
            case 8:
                CityDaoImpl cityRelation2 = (CityDaoImpl) this.b;
                CityEntity cityRelation3 = (CityEntity) this.c;
                cityRelation2.queryHelper.insert((SQLiteConnection) input, cityRelation3);
                return Unit.INSTANCE;
            case 9:
                CityDaoImpl cityRelation4 = (CityDaoImpl) this.b;
                ArrayList arrayList2 = (ArrayList) this.c;
                cityRelation4.queryHelper.insert((SQLiteConnection) input, arrayList2);
                return Unit.INSTANCE;
            case 10:
                CognitionDaoImpl cognitionRelation2 = (CognitionDaoImpl) this.b;
                List list3 = (List) this.c;
                return cognitionRelation2.queryHelper.insertAndReturnIdsList((SQLiteConnection) input, (Collection) list3);
            case 11:
                GalleryDaoImpl galleryRelation2 = (GalleryDaoImpl) this.b;
                List list4 = (List) this.c;
                return galleryRelation2.queryHelper.insertAndReturnIdsList((SQLiteConnection) input, (Collection) list4);
            case 12:
                GalleryLikeDaoImpl likedRelation2 = (GalleryLikeDaoImpl) this.b;
                GalleryEntity likedRelation3 = (GalleryEntity) this.c;
                likedRelation2.queryHelper.insert((SQLiteConnection) input, likedRelation3);
                return Unit.INSTANCE;
            case 13:
                LiveRadarDaoImpl radar3 = (LiveRadarDaoImpl) this.b;
                LiveRadarEntity radarDao2 = (LiveRadarEntity) this.c;
                return radar3.queryHelper.insertAndReturnId((SQLiteConnection) input, radarDao2);
            case 14:
                LocalWeatherDaoImpl localWeatherDao2 = (LocalWeatherDaoImpl) this.b;
                ArrayList localWeatherDao3 = (ArrayList) this.c;
                localWeatherDao2.deletionAdapter.insert((SQLiteConnection) input, localWeatherDao3);
                return Unit.INSTANCE;
            case 15:
                LocalWeatherDaoImpl localWeatherDao4 = (LocalWeatherDaoImpl) this.b;
                LocalWeatherEntity localWeatherDao5 = (LocalWeatherEntity) this.c;
                return localWeatherDao4.insertionAdapter.insertAndReturnId((SQLiteConnection) input, localWeatherDao5);
            case 16:
                LocalWeatherDaoImpl localWeatherDao6 = (LocalWeatherDaoImpl) this.b;
                SQLiteConnection localWeatherConnection = (SQLiteConnection) this.c;
                // As in case 4, the loaded relations end up in the map given as input, not in the
                // return value.
                LongSparseArray localWeatherDao7 = (LongSparseArray) input;
                localWeatherDao6.loadAlertRelations(localWeatherConnection, localWeatherDao7);
                return Unit.INSTANCE;
            case 17:
                LocationDaoImpl locationDao2 = (LocationDaoImpl) this.b;
                SavedLocationEntity locationRelation3 = (SavedLocationEntity) this.c;
                locationDao2.deleteAdapter.insert((SQLiteConnection) input, locationRelation3);
                return Unit.INSTANCE;
            case 18:
                LocationDaoImpl locationDao3 = (LocationDaoImpl) this.b;
                LocationEntity locationDao4 = (LocationEntity) this.c;
                locationDao3.insertAdapter.insert((SQLiteConnection) input, locationDao4);
                return Unit.INSTANCE;
            case 19:
                MapDaoImpl mapRelation2 = (MapDaoImpl) this.b;
                List list5 = (List) this.c;
                return mapRelation2.queryHelper.insertAndReturnIdsList((SQLiteConnection) input, (Collection) list5);
            case 20:
                MapRegionDaoImpl mapRegionRelation2 = (MapRegionDaoImpl) this.b;
                MapEntity mapDao = (MapEntity) this.c;
                return mapRegionRelation2.queryHelper.insertAndReturnId((SQLiteConnection) input, mapDao);
            case 21:
                MapRegionDaoImpl mapRegionDao = (MapRegionDaoImpl) this.b;
                ArrayList mapRegionDao2 = (ArrayList) this.c;
                mapRegionDao.regionQueryHelper.insert((SQLiteConnection) input, mapRegionDao2);
                return Unit.INSTANCE;
            case 22:
                MapRegionDaoImpl map = (MapRegionDaoImpl) this.b;
                SQLiteConnection mapConnection = (SQLiteConnection) this.c;
                LongSparseArray map2 = (LongSparseArray) input;
                map.populateMapRegions(mapConnection, map2);
                return Unit.INSTANCE;
            case 23:
                NewsDaoImpl newsRelation2 = (NewsDaoImpl) this.b;
                List list6 = (List) this.c;
                return newsRelation2.advertDao.insertAndReturnIdsList((SQLiteConnection) input, (Collection) list6);
            case 24:
                NowcastDaoImpl nowCastDao2 = (NowcastDaoImpl) this.b;
                NowcastEntity nowCastDao3 = (NowcastEntity) this.c;
                return nowCastDao2.insertAdapter.insertAndReturnId((SQLiteConnection) input, nowCastDao3);
            case 25:
                NowcastDaoImpl nowCastDao = (NowcastDaoImpl) this.b;
                ArrayList probabilities = (ArrayList) this.c;
                nowCastDao.deleteAdapter.insert((SQLiteConnection) input, probabilities);
                return Unit.INSTANCE;
            case 26:
                NowcastDaoImpl nowCast = (NowcastDaoImpl) this.b;
                SQLiteConnection nowCastConnection = (SQLiteConnection) this.c;
                LongSparseArray nowCast2 = (LongSparseArray) input;
                nowCast.loadProbabilities(nowCastConnection, nowCast2);
                return Unit.INSTANCE;
            case 27:
                StoredLocationDaoImpl storedLocation = (StoredLocationDaoImpl) this.b;
                StoredLocationEntity storedLocationDao = (StoredLocationEntity) this.c;
                storedLocation.iteratorFactory.insert((SQLiteConnection) input, storedLocationDao);
                return Unit.INSTANCE;
            case 28:
                StoredLocationDaoImpl localStoredLocationDao = (StoredLocationDaoImpl) this.b;
                List localStoredLocationDao2 = (List) this.c;
                localStoredLocationDao.iteratorFactory.insert((SQLiteConnection) input, (Iterable) localStoredLocationDao2);
                return Unit.INSTANCE;
            default:
                // Runs the SQL in b with every string in c bound as a text argument, in order.
                String str = (String) this.b;
                // Every element is cast to String while binding, so a non-string element throws
                // ClassCastException before step runs.
                ArrayList list9 = (ArrayList) this.c;
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement prepare = connection.prepare(str);
                try {
                    Iterator it = list9.iterator();
                    // SQLite bind positions start at 1, so the first string fills placeholder 1.
                    // For example, three strings fill placeholders 1, 2 and 3. An empty list binds
                    // nothing, and the SQL runs as written.
                    int i = 1;
                    while (it.hasNext()) {
                        prepare.bindText(i, (String) it.next());
                        i++;
                    }
                    // step runs only once. Any rows after the first are never read, so this path
                    // fits writes rather than queries that return several rows.
                    prepare.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare.close();
                }
        }
    }
}
