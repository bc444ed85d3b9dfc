package hu.gallaren.idokep.data.local.database.advert;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity;
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity;
import hu.gallaren.idokep.data.local.database.cache.model.CacheEntry;
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity;
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity;
import hu.gallaren.idokep.data.local.database.city.entity.ResolvedCityCoordinateEntity;
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity;
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryEntity;
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity;
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity;
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity;
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity;
import hu.gallaren.idokep.data.local.database.location.entity.SelectedLocationEntity;
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity;
import hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity;
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity;
import hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity;
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity;
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity;
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity;
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity;
import hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity;
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity;
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity;
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherHourDailyForecastEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherHourForecastEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherMapEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherPollenEntity;

/**
 * One adapter class serves every cached table. entityType picks the case in both bind() and
 * createQuery(), so the two switches must stay in step. For every type, the placeholder numbers
 * bound in bind() follow the column list of that type's INSERT statement, in the same order.
 * Values 0 through 28 have their own cases. Any other byte value, negative ones included, falls
 * through to the weatherPollen branch in both methods.
 */
public final class DatabaseInsertAdapter extends EntityInsertAdapter {
    // Selects which table this adapter inserts into
    public final byte entityType;

    /**
     * The value is not range-checked here. A byte outside 0..28 does not fail; it quietly produces
     * a weatherPollen adapter.
     */
    public DatabaseInsertAdapter(byte entityType) {
        this.entityType = entityType;
    }

    /**
     * Writes one entity into the prepared statement, using placeholders 1..n in the column order
     * of createQuery() for the same entityType. The object must be the entity class for that type.
     * Otherwise the cast throws ClassCastException before any placeholder is bound.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.entityType) {
            case 0:
                final AdvertEntity entity2 = (AdvertEntity) entity;
                // Calling getClass() on the statement and then on the entity throws
                // NullPointerException if either is null, so a null never gets past this point
                // half-bound. Every case below opens with the same pair of checks.
                statement.getClass();
                entity2.getClass();
                // The advert type is written through SkyImageContinuation.advertTypeToString
                // rather than name(). The advertRule branch uses the same converter, so both
                // tables hold the same text for a given type.
                statement.bindText(1, SkyImageContinuation.advertTypeToString(entity2.type));
                statement.bindLong(2, entity2.cacheId);
                // Each nullable column gets its own branch, so a missing value reaches the table
                // as SQL NULL and not as an empty or default value.
                if (entity2.imageNormal == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity2.imageNormal);
                }
                if (entity2.imageLarge == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity2.imageLarge);
                }
                if (entity2.imageHuge == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity2.imageHuge);
                }
                // Booleans are stored as 1 for true and 0 for false. Queries on this column must
                // compare against those integers.
                statement.bindLong(6, entity2.isEnabled ? (long)1 : (long)0);
                if (entity2.av == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity2.av);
                }
                if (entity2.av2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity2.av2);
                }
                // ct is bound with no null branch, unlike av and av2 above it. The column is
                // written as always present.
                statement.bindText(9, entity2.ct);
                if (entity2.rule == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity2.rule);
                }
                if (entity2.targetingType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity2.targetingType);
                }
                // The null test must come before intValue(). Unboxing a null Integer throws
                // NullPointerException.
                if (entity2.interval == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity2.interval.intValue());
                }
                if (entity2.length == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity2.length.intValue());
                }
                if (entity2.xPosition == null) {
                    statement.bindNull(14);
                } else {
                    // The value passes through float precision before it is widened for
                    // bindDouble. For example, 47.1 is stored as 47.099998474121094, so an exact
                    // equality match against a double literal will miss. The other floatValue()
                    // bindings below behave the same way.
                    statement.bindDouble(14, entity2.xPosition.floatValue());
                }
                if (entity2.yPosition == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity2.yPosition.floatValue());
                }
                if (entity2.zoomLevel == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity2.zoomLevel.floatValue());
                }
                // measureEnabled has three states: true is stored as 1, false as 0, and null as
                // NULL. The nullable Integer keeps null apart from false; a plain int would merge
                // them into 0.
                Integer advert;
                if (entity2.measureEnabled != null) {
                    advert = (entity2.measureEnabled ? 1 : 0);
                }
                else {
                    advert = null;
                }
                if (advert == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, advert.intValue());
                }
                if (entity2.nonConsentCt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity2.nonConsentCt);
                }
                if (entity2.nonConsentImageNormal == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity2.nonConsentImageNormal);
                }
                if (entity2.nonConsentImageLarge == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity2.nonConsentImageLarge);
                }
                if (entity2.nonConsentImageHuge == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, entity2.nonConsentImageHuge);
                }
                break;
            case 1:
                final AdvertRuleEntity entity3 = (AdvertRuleEntity) entity;
                statement.getClass();
                entity3.getClass();
                // The id goes through nullif(?, 0) in the matching statement. An entity whose id
                // is still 0 therefore asks the database for a new key instead of overwriting a
                // row with id 0.
                statement.bindLong(1, entity3.id);
                statement.bindText(2, entity3.userName);
                statement.bindText(3, SkyImageContinuation.advertTypeToString(entity3.advertType));
                Integer advert2;
                // forceState uses the same three-state encoding as measureEnabled: 1, 0, or NULL
                // when unset.
                if (entity3.forceState != null) {
                    advert2 = (entity3.forceState ? 1 : 0);
                }
                else {
                    advert2 = null;
                }
                if (advert2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, advert2.intValue());
                }
                break;
            case 2:
                final CacheEntry entity4 = (CacheEntry) entity;
                statement.getClass();
                entity4.getClass();
                statement.bindLong(1, entity4.id);
                // Enum fields are stored by constant name. Renaming a constant changes the text
                // written from then on, and rows written earlier keep the old name.
                statement.bindText(2, entity4.type.name());
                // Time values are stored as the text their toString() produces. Changing the
                // field's type changes the stored format for new rows only, which matters wherever
                // these columns are compared as text.
                statement.bindText(3, entity4.insertionTime.toString());
                statement.bindText(4, entity4.validityTime.toString());
                break;
            case 3:
                final CameraDetailEntity entity5 = (CameraDetailEntity) entity;
                statement.getClass();
                entity5.getClass();
                // The id here is text, bound as given. There is no nullif in this table's
                // statement, so no key is generated for it.
                statement.bindText(1, entity5.id);
                statement.bindLong(2, entity5.cacheId);
                if (entity5.hiResUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity5.hiResUrl);
                }
                statement.bindText(4, entity5.baseUrl);
                statement.bindText(5, entity5.shots);
                break;
            case 4:
                final CameraEntity entity6 = (CameraEntity) entity;
                statement.getClass();
                entity6.getClass();
                statement.bindText(1, entity6.id);
                statement.bindLong(2, entity6.cacheId);
                statement.bindText(3, entity6.userName);
                statement.bindText(4, entity6.url);
                statement.bindText(5, entity6.imageUrl);
                statement.bindDouble(6, entity6.latitude);
                statement.bindDouble(7, entity6.longitude);
                if (entity6.title == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity6.title);
                }
                if (entity6.imageLq == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity6.imageLq);
                }
                if (entity6.orientation == null) {
                    statement.bindNull(10);
                } else {
                    // orientation is a nullable integer column. It is written as NULL when absent
                    // and never defaults to 0.
                    statement.bindLong(10, entity6.orientation.intValue());
                }
                if (entity6.timelapse == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity6.timelapse);
                }
                if (entity6.liveUrl == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity6.liveUrl);
                }
                if (entity6.priority == null) {
                    statement.bindNull(13);
                } else {
                    // A missing priority is stored as NULL, not 0. Ordering by this column puts
                    // NULL rows on one side of the sorted result rather than among the zeros.
                    statement.bindLong(13, entity6.priority.intValue());
                }
                break;
            case 5:
                final ResolvedCityCoordinateEntity entity7 = (ResolvedCityCoordinateEntity) entity;
                statement.getClass();
                entity7.getClass();
                statement.bindText(1, entity7.city);
                statement.bindDouble(2, entity7.latitude);
                statement.bindDouble(3, entity7.longitude);
                break;
            case 6:
                final CognitionEntity entity8 = (CognitionEntity) entity;
                statement.getClass();
                entity8.getClass();
                statement.bindText(1, entity8.id);
                statement.bindLong(2, entity8.cacheId);
                statement.bindText(3, entity8.userName);
                if (entity8.city == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity8.city);
                }
                if (entity8.skyCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity8.skyCode);
                }
                // time is required here: it has no null branch, unlike city and skyCode.
                statement.bindText(6, entity8.time.toString());
                if (entity8.image == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity8.image);
                }
                if (entity8.comment == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity8.comment);
                }
                if (entity8.sourceDevice == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity8.sourceDevice);
                }
                if (entity8.temperature == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity8.temperature.intValue());
                }
                if (entity8.latitude == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity8.latitude.floatValue());
                }
                if (entity8.longitude == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity8.longitude.floatValue());
                }
                break;
            case 7:
                final GalleryEntity entity9 = (GalleryEntity) entity;
                statement.getClass();
                entity9.getClass();
                statement.bindText(1, entity9.id);
                // order is bound as an integer into the column named `order`. That column name is
                // an SQL keyword and relies on the backtick quoting in the statement.
                statement.bindLong(2, entity9.order);
                statement.bindLong(3, entity9.cacheId);
                statement.bindText(4, entity9.user);
                statement.bindText(5, entity9.path);
                if (entity9.title == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity9.title);
                }
                statement.bindLong(7, entity9.likeNumber);
                break;
            case 8:
                final GalleryItemEntity entity10 = (GalleryItemEntity) entity;
                statement.getClass();
                entity10.getClass();
                statement.bindText(1, entity10.id);
                statement.bindText(2, entity10.saveTime.toString());
                break;
            case 9:
                final LiveRadarEntity entity11 = (LiveRadarEntity) entity;
                statement.getClass();
                entity11.getClass();
                // live_radar ids also go through nullif(?, 0), so 0 means "assign a new key".
                statement.bindLong(1, entity11.id);
                statement.bindLong(2, entity11.cacheId);
                statement.bindText(3, entity11.city);
                // enabled and isRadar are plain booleans stored as 1 or 0 and are never NULL.
                statement.bindLong(4, entity11.enabled ? (long)1 : (long)0);
                if (entity11.text == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity11.text);
                }
                if (entity11.url == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity11.url);
                }
                if (entity11.urls == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity11.urls);
                }
                statement.bindLong(8, entity11.isRadar ? (long)1 : (long)0);
                if (entity11.imageX == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity11.imageX.intValue());
                }
                if (entity11.imageY == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity11.imageY.intValue());
                }
                if (entity11.topLeftLatitude == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity11.topLeftLatitude.floatValue());
                }
                if (entity11.topLeftLongitude == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity11.topLeftLongitude.floatValue());
                }
                if (entity11.bottomRightLatitude == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity11.bottomRightLatitude.floatValue());
                }
                if (entity11.bottomRightLongitude == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity11.bottomRightLongitude.floatValue());
                }
                if (entity11.projection == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity11.projection);
                }
                if (entity11.videoWebm == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity11.videoWebm);
                }
                if (entity11.videoMp4 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity11.videoMp4);
                }
                if (entity11.hdVideoWebm == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity11.hdVideoWebm);
                }
                if (entity11.hdVideoMp4 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity11.hdVideoMp4);
                }
                // The five mercator values are nullable integers. Each one is NULL independently,
                // so a row can hold some bounds and not others.
                if (entity11.mercatorLeft == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity11.mercatorLeft.intValue());
                }
                if (entity11.mercatorRight == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity11.mercatorRight.intValue());
                }
                if (entity11.mercatorTop == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity11.mercatorTop.intValue());
                }
                if (entity11.mercatorBottom == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity11.mercatorBottom.intValue());
                }
                if (entity11.mercatorZoom == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity11.mercatorZoom.intValue());
                }
                break;
            case 10:
                final LocalWeatherEntity entity12 = (LocalWeatherEntity) entity;
                statement.getClass();
                entity12.getClass();
                // localWeather ids use nullif(?, 0) as well. alert rows point back through
                // localWeatherId, which is bound as given with no rewrite.
                statement.bindLong(1, entity12.id);
                statement.bindText(2, entity12.city);
                statement.bindText(3, entity12.language);
                statement.bindLong(4, entity12.cacheId);
                statement.bindText(5, entity12.skyCode);
                statement.bindLong(6, entity12.temperature);
                if (entity12.backgroundImageSrc == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity12.backgroundImageSrc);
                }
                if (entity12.backgroundImageAuthor == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity12.backgroundImageAuthor);
                }
                if (entity12.alertText == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity12.alertText);
                }
                break;
            case 11:
                final AlertEntity entity13 = (AlertEntity) entity;
                statement.getClass();
                entity13.getClass();
                statement.bindLong(1, entity13.id);
                statement.bindLong(2, entity13.localWeatherId);
                // alertDurationType is stored by enum name, so the constant names are the stored
                // values.
                statement.bindText(3, entity13.alertDurationType.name());
                statement.bindLong(4, entity13.level);
                statement.bindText(5, entity13.type);
                break;
            case 12:
                final SelectedLocationEntity entity14 = (SelectedLocationEntity) entity;
                statement.getClass();
                entity14.getClass();
                // selected_location goes through nullif(?, 0). By contrast, user_current_position
                // below writes its id unchanged.
                statement.bindLong(1, entity14.id);
                statement.bindDouble(2, entity14.latitude);
                statement.bindDouble(3, entity14.longitude);
                statement.bindText(4, entity14.city);
                statement.bindText(5, entity14.source.name());
                break;
            case 13:
                final UserCurrentPositionEntity entity15 = (UserCurrentPositionEntity) entity;
                statement.getClass();
                entity15.getClass();
                // This id is bound unchanged. With no nullif in the statement, 0 is stored as a
                // real key, and each later insert with the same id replaces that row.
                statement.bindLong(1, entity15.id);
                statement.bindDouble(2, entity15.latitude);
                statement.bindDouble(3, entity15.longitude);
                break;
            case 14:
                final InternationalMapEntity entity16 = (InternationalMapEntity) entity;
                statement.getClass();
                entity16.getClass();
                // internationalMap writes its id unchanged; no key is generated for 0.
                statement.bindLong(1, entity16.id);
                statement.bindLong(2, entity16.cacheId);
                statement.bindText(3, entity16.type);
                statement.bindText(4, entity16.name);
                statement.bindText(5, entity16.feed);
                if (entity16.info == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity16.info);
                }
                statement.bindText(7, entity16.tiles);
                if (entity16.preview == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity16.preview);
                }
                break;
            case 15:
                final MapEntity entity17 = (MapEntity) entity;
                statement.getClass();
                entity17.getClass();
                // The map id is written as given. The nullif rewrite applies only to tables whose
                // statement contains it, and this one does not.
                statement.bindLong(1, entity17.id);
                statement.bindLong(2, entity17.cacheId);
                statement.bindText(3, entity17.name);
                statement.bindText(4, entity17.type);
                if (entity17.info == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity17.info);
                }
                if (entity17.preview == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity17.preview);
                }
                if (entity17.data == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity17.data);
                }
                if (entity17.water == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity17.water);
                }
                if (entity17.archiveMapUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity17.archiveMapUrl);
                }
                if (entity17.topLeftLat == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity17.topLeftLat.floatValue());
                }
                if (entity17.topLeftLng == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity17.topLeftLng.floatValue());
                }
                if (entity17.bottomRightLat == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity17.bottomRightLat.floatValue());
                }
                if (entity17.bottomRightLng == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity17.bottomRightLng.floatValue());
                }
                if (entity17.image == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity17.image);
                }
                if (entity17.imageMed == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity17.imageMed);
                }
                if (entity17.imageLow == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity17.imageLow);
                }
                if (entity17.imageNight == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity17.imageNight);
                }
                if (entity17.imageNightMed == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity17.imageNightMed);
                }
                if (entity17.imageNightLow == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity17.imageNightLow);
                }
                if (entity17.socketBaseUrl == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity17.socketBaseUrl);
                }
                if (entity17.reconnectionDelay == null) {
                    statement.bindNull(21);
                } else {
                    // reconnectionDelay is unboxed directly, not through intValue(). The null
                    // branch is what keeps that unboxing from throwing.
                    statement.bindLong(21, entity17.reconnectionDelay);
                }
                if (entity17.transports == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity17.transports);
                }
                if (entity17.socketPath == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, entity17.socketPath);
                }
                break;
            case 16:
                final MapRegionEntity entity18 = (MapRegionEntity) entity;
                statement.getClass();
                entity18.getClass();
                // mapRegion ids pass through nullif(?, 0). mapId is bound as given, so it must
                // already hold the parent map's real id.
                statement.bindLong(1, entity18.id);
                statement.bindLong(2, entity18.mapId);
                if (entity18.icon == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity18.icon);
                }
                statement.bindText(4, entity18.name);
                if (entity18.centerLat == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity18.centerLat.floatValue());
                }
                if (entity18.centerLng == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity18.centerLng.floatValue());
                }
                if (entity18.info == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity18.info);
                }
                if (entity18.image == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity18.image);
                }
                if (entity18.backgroundLow == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity18.backgroundLow);
                }
                if (entity18.backgroundHigh == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity18.backgroundHigh);
                }
                if (entity18.videoMp4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity18.videoMp4);
                }
                if (entity18.videoWebm == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity18.videoWebm);
                }
                if (entity18.animUrls == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity18.animUrls);
                }
                if (entity18.topLeftLat == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity18.topLeftLat.floatValue());
                }
                if (entity18.topLeftLng == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity18.topLeftLng.floatValue());
                }
                if (entity18.bottomRightLat == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity18.bottomRightLat.floatValue());
                }
                if (entity18.bottomRightLng == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, entity18.bottomRightLng.floatValue());
                }
                if (entity18.defaultZoomLevel == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity18.defaultZoomLevel.intValue());
                }
                if (entity18.transparentFramesUrl == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity18.transparentFramesUrl);
                }
                break;
            case 17:
                final NewsEntity entity19 = (NewsEntity) entity;
                statement.getClass();
                entity19.getClass();
                // news ids are written unchanged, with no key generation for 0.
                statement.bindLong(1, entity19.id);
                statement.bindLong(2, entity19.cacheId);
                statement.bindText(3, entity19.title);
                if (entity19.author == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity19.author);
                }
                statement.bindText(5, entity19.description);
                statement.bindText(6, entity19.icon);
                statement.bindText(7, entity19.picture);
                if (entity19.pictureLq == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity19.pictureLq);
                }
                statement.bindText(9, entity19.url);
                statement.bindText(10, entity19.mobileUrl);
                statement.bindText(11, entity19.time.toString());
                // orderIndex is a required integer that fixes the list position of each item.
                statement.bindLong(12, entity19.orderIndex);
                break;
            case 18:
                final NowCastEntity entity20 = (NowCastEntity) entity;
                statement.getClass();
                entity20.getClass();
                // now_cast ids use nullif(?, 0). now_cast_probability rows refer back through
                // nowCastId, which is bound as given.
                statement.bindLong(1, entity20.id);
                statement.bindDouble(2, entity20.latitude);
                statement.bindDouble(3, entity20.longitude);
                statement.bindLong(4, entity20.cacheId);
                break;
            case 19:
                final NowCastProbabilityEntity entity21 = (NowCastProbabilityEntity) entity;
                statement.getClass();
                entity21.getClass();
                statement.bindLong(1, entity21.id);
                statement.bindLong(2, entity21.nowCastId);
                statement.bindText(3, entity21.timestamp.toString());
                statement.bindLong(4, entity21.probability);
                break;
            case 20:
                final StoredLocationEntity entity22 = (StoredLocationEntity) entity;
                statement.getClass();
                entity22.getClass();
                statement.bindLong(1, entity22.id);
                statement.bindText(2, entity22.cityName);
                statement.bindDouble(3, entity22.latitude);
                statement.bindDouble(4, entity22.longitude);
                // isAutoDetected is stored as 1 or 0. source is stored by enum name, and
                // insertionTime as toString() text.
                statement.bindLong(5, entity22.isAutoDetected ? (long)1 : (long)0);
                statement.bindText(6, entity22.source.name());
                statement.bindText(7, entity22.insertionTime.toString());
                break;
            case 21:
                final OpenedStoryEntity entity23 = (OpenedStoryEntity) entity;
                statement.getClass();
                entity23.getClass();
                // opened_story ids use nullif(?, 0). storyId is text and matches the text id of
                // the story table.
                statement.bindLong(1, entity23.id);
                statement.bindText(2, entity23.storyId);
                break;
            case 22:
                final StoryEntity storyEntity = (StoryEntity) entity;
                statement.getClass();
                storyEntity.getClass();
                // story ids are text and bound as given. Re-inserting a story with the same id
                // replaces the stored one.
                statement.bindText(1, storyEntity.id);
                statement.bindLong(2, storyEntity.ordinal);
                statement.bindText(3, storyEntity.city);
                if (storyEntity.userName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, storyEntity.userName);
                }
                statement.bindLong(5, storyEntity.cacheId);
                // storyType and mediaType are both stored by enum name.
                statement.bindText(6, storyEntity.storyType.name());
                statement.bindText(7, storyEntity.mediaType.name());
                if (storyEntity.thumbnail == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, storyEntity.thumbnail);
                }
                // isLooped and hasLink are stored as 1 or 0. outLink is nullable and independent
                // of hasLink here.
                statement.bindLong(9, storyEntity.isLooped ? (long)1 : (long)0);
                statement.bindText(10, storyEntity.mediaSrc);
                statement.bindLong(11, storyEntity.hasLink ? (long)1 : (long)0);
                if (storyEntity.outLink == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, storyEntity.outLink);
                }
                if (storyEntity.author == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, storyEntity.author);
                }
                if (storyEntity.authorLink == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, storyEntity.authorLink);
                }
                if (storyEntity.impressionUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, storyEntity.impressionUrl);
                }
                if (storyEntity.buttonText == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, storyEntity.buttonText);
                }
                statement.bindText(17, storyEntity.publishedDate.toString());
                // The four button geometry values are nullable integers, each written as NULL when
                // absent.
                if (storyEntity.buttonCenterPosX == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, storyEntity.buttonCenterPosX.intValue());
                }
                if (storyEntity.buttonCenterPosY == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, storyEntity.buttonCenterPosY.intValue());
                }
                if (storyEntity.buttonSizeH == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, storyEntity.buttonSizeH.intValue());
                }
                if (storyEntity.buttonSizeW == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, storyEntity.buttonSizeW.intValue());
                }
                if (storyEntity.buttonFontColor == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, storyEntity.buttonFontColor);
                }
                if (storyEntity.buttonBgColor == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, storyEntity.buttonBgColor);
                }
                break;
            case 23:
                final TemperatureStationEntity entity24 = (TemperatureStationEntity) entity;
                statement.getClass();
                entity24.getClass();
                // This table has no numeric id column. userName is the first column, bound as
                // required text.
                statement.bindText(1, entity24.userName);
                statement.bindLong(2, entity24.cacheId);
                statement.bindText(3, entity24.place);
                statement.bindText(4, entity24.fullName);
                statement.bindText(5, entity24.webpage);
                statement.bindLong(6, entity24.cameraRight);
                break;
            case 24:
                final TemperatureStationDataEntity entity25 = (TemperatureStationDataEntity) entity;
                statement.getClass();
                entity25.getClass();
                statement.bindLong(1, entity25.id);
                statement.bindText(2, entity25.userName);
                statement.bindText(3, entity25.time.toString());
                statement.bindDouble(4, entity25.temperature);
                break;
            case 25:
                final WeatherEntity entity26 = (WeatherEntity) entity;
                statement.getClass();
                entity26.getClass();
                // weather ids use nullif(?, 0). Child tables such as weatherHourForecast,
                // weatherMap and weatherPollen link back through weatherId, which is bound as
                // given.
                statement.bindLong(1, entity26.id);
                statement.bindText(2, entity26.city);
                statement.bindText(3, entity26.language);
                statement.bindLong(4, entity26.cacheId);
                if (entity26.todayCity == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity26.todayCity);
                }
                if (entity26.todayTitle == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity26.todayTitle);
                }
                if (entity26.todayText == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity26.todayText);
                }
                if (entity26.todayAuthor == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity26.todayAuthor);
                }
                if (entity26.todayUpdated == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity26.todayUpdated);
                }
                if (entity26.todayImage == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity26.todayImage);
                }
                if (entity26.todayDressImage == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity26.todayDressImage);
                }
                if (entity26.todayDressTitle == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity26.todayDressTitle);
                }
                if (entity26.todayDressVideoDarkMp4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity26.todayDressVideoDarkMp4);
                }
                if (entity26.todayDressVideoLightMp4 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity26.todayDressVideoLightMp4);
                }
                if (entity26.todayDressVideoAutoPlayInMs == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity26.todayDressVideoAutoPlayInMs.intValue());
                }
                if (entity26.todayDressVideoLoopNumber == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity26.todayDressVideoLoopNumber.intValue());
                }
                if (entity26.todayDressAv == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity26.todayDressAv);
                }
                if (entity26.todayDressCt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity26.todayDressCt);
                }
                // The four forecast texts are required and have no null branch, unlike the
                // optional today and pollen fields around them.
                statement.bindText(19, entity26.forecastFront);
                statement.bindText(20, entity26.forecastTitle);
                statement.bindText(21, entity26.forecastNextDays);
                statement.bindText(22, entity26.forecastThisWeek);
                if (entity26.pollenTitle == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, entity26.pollenTitle);
                }
                if (entity26.pollenDescription == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, entity26.pollenDescription);
                }
                if (entity26.snowReportTitle == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, entity26.snowReportTitle);
                }
                if (entity26.snowReportDescription == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, entity26.snowReportDescription);
                }
                statement.bindText(27, entity26.humanForecast);
                statement.bindText(28, entity26.drivingForecast);
                statement.bindText(29, entity26.balaton);
                // The lake temperatures are bound as integers and are never NULL.
                statement.bindLong(30, entity26.balatonTemp);
                statement.bindLong(31, entity26.fertotoTemp);
                statement.bindLong(32, entity26.velenceiTemp);
                statement.bindLong(33, entity26.tiszaToTemp);
                if (entity26.videoReceiverUrl == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, entity26.videoReceiverUrl);
                }
                // The section toggles are bound as plain integers, not through a boolean
                // conversion. Whatever number the field holds is stored as is. isAbroad, by
                // contrast, is a boolean turned into 1 or 0.
                statement.bindLong(35, entity26.currentWeatherEnabled);
                statement.bindLong(36, entity26.frontEnabled);
                statement.bindLong(37, entity26.shortForecastEnabled);
                statement.bindLong(38, entity26.forecastBoxEnabled);
                statement.bindLong(39, entity26.mapsEnabled);
                statement.bindLong(40, entity26.longTermDaysEnabled);
                statement.bindLong(41, entity26.galleryEnabled);
                statement.bindLong(42, entity26.newsEnabled);
                statement.bindLong(43, entity26.webcamsEnabled);
                statement.bindLong(44, entity26.humanForecastEnabled);
                statement.bindLong(45, entity26.drivingForecastEnabled);
                statement.bindLong(46, entity26.snowReportEnabled);
                statement.bindLong(47, entity26.pollenEnabled);
                statement.bindLong(48, entity26.balatonEnabled);
                statement.bindLong(49, entity26.storiesEnabled);
                // This is position 50, the last placeholder of the weather statement. Adding a
                // column means extending both the list and this sequence.
                statement.bindLong(50, entity26.isAbroad ? (long)1 : (long)0);
                break;
            case 26:
                final WeatherHourForecastEntity entity27 = (WeatherHourForecastEntity) entity;
                statement.getClass();
                entity27.getClass();
                statement.bindLong(1, entity27.id);
                // time is stored as its toString() text.
                statement.bindText(2, entity27.time.toString());
                statement.bindLong(3, entity27.weatherId);
                statement.bindText(4, entity27.sky);
                statement.bindText(5, entity27.skyTitle);
                statement.bindLong(6, entity27.temp);
                statement.bindText(7, entity27.rain);
                statement.bindText(8, entity27.rainPercentage);
                statement.bindLong(9, entity27.windDirection);
                statement.bindLong(10, entity27.windSpeed);
                break;
            case 27:
                final WeatherHourDailyForecastEntity entity28 = (WeatherHourDailyForecastEntity) entity;
                statement.getClass();
                entity28.getClass();
                statement.bindLong(1, entity28.id);
                statement.bindLong(2, entity28.weatherId);
                statement.bindText(3, entity28.day);
                statement.bindText(4, entity28.time.toString());
                statement.bindText(5, entity28.weekday);
                statement.bindText(6, entity28.dayTitle);
                statement.bindText(7, entity28.sky);
                statement.bindText(8, entity28.skyTitle);
                statement.bindText(9, entity28.tempMax);
                statement.bindText(10, entity28.tempMin);
                // sunrise and sunset are required and stored as toString() text.
                statement.bindText(11, entity28.sunrise.toString());
                statement.bindText(12, entity28.sunset.toString());
                if (entity28.warnIcon == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity28.warnIcon);
                }
                if (entity28.warnText == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity28.warnText);
                }
                // holiday is stored as 1 or 0.
                statement.bindLong(15, entity28.holiday ? (long)1 : (long)0);
                if (entity28.adIcon == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity28.adIcon);
                }
                if (entity28.adAvUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity28.adAvUrl);
                }
                if (entity28.adCtUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity28.adCtUrl);
                }
                break;
            case 28:
                final WeatherMapEntity entity29 = (WeatherMapEntity) entity;
                statement.getClass();
                entity29.getClass();
                statement.bindLong(1, entity29.id);
                statement.bindLong(2, entity29.weatherId);
                // mapId and ct are optional text, while title, type and src are required.
                if (entity29.mapId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity29.mapId);
                }
                if (entity29.ct == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity29.ct);
                }
                statement.bindText(5, entity29.title);
                statement.bindText(6, entity29.type);
                statement.bindText(7, entity29.src);
                break;
            // Every entityType not matched above lands here, not only the one meant for pollen. A
            // wrong type value therefore surfaces as a ClassCastException on this cast.
            default:
                final WeatherPollenEntity entity30 = (WeatherPollenEntity) entity;
                statement.getClass();
                entity30.getClass();
                statement.bindLong(1, entity30.id);
                statement.bindLong(2, entity30.weatherId);
                statement.bindText(3, entity30.pollenName);
                statement.bindText(4, entity30.pollenValue);
                break;
        }
    }

    /**
     * Returns the INSERT for the table selected by entityType. Column order must match the
     * placeholder numbers used in bind(). INSERT OR REPLACE deletes a row that conflicts on a key
     * or unique constraint and writes the new one, so re-inserting an existing key overwrites it
     * instead of failing.
     */
    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 8: {
                return "INSERT OR REPLACE INTO `galleryItem` (`id`,`saveTime`) VALUES (?,?)";
            }
            case 7: {
                // `order` is an SQL keyword. The backticks, used on every identifier, are what
                // make it valid as a column name.
                return "INSERT OR REPLACE INTO `gallery` (`id`,`order`,`cacheId`,`user`,`path`,`title`,`likeNumber`) VALUES (?,?,?,?,?,?,?)";
            }
            case 6: {
                return "INSERT OR REPLACE INTO `cognition` (`id`,`cacheId`,`userName`,`city`,`skyCode`,`time`,`image`,`comment`,`sourceDevice`,`temperature`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `resolved_city_coordinate` (`city`,`latitude`,`longitude`) VALUES (?,?,?)";
            }
            case 4: {
                return "INSERT OR REPLACE INTO `camera` (`id`,`cacheId`,`userName`,`url`,`imageUrl`,`latitude`,`longitude`,`title`,`imageLq`,`orientation`,`timelapse`,`liveUrl`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `camera_detail` (`id`,`cacheId`,`hiResUrl`,`baseUrl`,`shots`) VALUES (?,?,?,?,?)";
            }
            case 2: {
                // nullif(?, 0) turns a bound 0 into NULL. For an integer primary key, SQLite then
                // assigns the next rowid, so an unsaved entity with id 0 becomes a new row. Any
                // other id still replaces the existing row.
                return "INSERT OR REPLACE INTO `cache` (`id`,`type`,`insertionTime`,`validityTime`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 1: {
                return "INSERT OR REPLACE INTO `advertRule` (`id`,`userName`,`advertType`,`forceState`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 0: {
                // The advert table has no id column here. Its 21 columns line up with placeholders
                // 1 to 21 bound in the advert branch.
                return "INSERT OR REPLACE INTO `advert` (`type`,`cacheId`,`imageNormal`,`imageLarge`,`imageHuge`,`isEnabled`,`av`,`av2`,`ct`,`rule`,`targetingType`,`interval`,`length`,`xPosition`,`yPosition`,`zoomLevel`,`measureEnabled`,`nonConsentCt`,`nonConsentImageNormal`,`nonConsentImageLarge`,`nonConsentImageHuge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 28: {
                return "INSERT OR REPLACE INTO `weatherMap` (`id`,`weatherId`,`mapId`,`ct`,`title`,`type`,`src`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            case 27: {
                return "INSERT OR REPLACE INTO `weatherHourDailyForecast` (`id`,`weatherId`,`day`,`time`,`weekday`,`dayTitle`,`sky`,`skyTitle`,`tempMax`,`tempMin`,`sunrise`,`sunset`,`warnIcon`,`warnText`,`holiday`,`adIcon`,`adAvUrl`,`adCtUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 26: {
                return "INSERT OR REPLACE INTO `weatherHourForecast` (`id`,`time`,`weatherId`,`sky`,`skyTitle`,`temp`,`rain`,`rainPercentage`,`windDirection`,`windSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            case 25: {
                // 50 columns and 50 placeholders, matching positions 1 through 50 in the weather
                // branch.
                return "INSERT OR REPLACE INTO `weather` (`id`,`city`,`language`,`cacheId`,`todayCity`,`todayTitle`,`todayText`,`todayAuthor`,`todayUpdated`,`todayImage`,`todayDressImage`,`todayDressTitle`,`todayDressVideoDarkMp4`,`todayDressVideoLightMp4`,`todayDressVideoAutoPlayInMs`,`todayDressVideoLoopNumber`,`todayDressAv`,`todayDressCt`,`forecastFront`,`forecastTitle`,`forecastNextDays`,`forecastThisWeek`,`pollenTitle`,`pollenDescription`,`snowReportTitle`,`snowReportDescription`,`humanForecast`,`drivingForecast`,`balaton`,`balatonTemp`,`fertotoTemp`,`velenceiTemp`,`tiszaToTemp`,`videoReceiverUrl`,`currentWeatherEnabled`,`frontEnabled`,`shortForecastEnabled`,`forecastBoxEnabled`,`mapsEnabled`,`longTermDaysEnabled`,`galleryEnabled`,`newsEnabled`,`webcamsEnabled`,`humanForecastEnabled`,`drivingForecastEnabled`,`snowReportEnabled`,`pollenEnabled`,`balatonEnabled`,`storiesEnabled`,`isAbroad`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 24: {
                return "INSERT OR REPLACE INTO `temperature_station_data` (`id`,`userName`,`time`,`temperature`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 23: {
                return "INSERT OR REPLACE INTO `temperature_station` (`userName`,`cacheId`,`place`,`fullName`,`webpage`,`cameraRight`) VALUES (?,?,?,?,?,?)";
            }
            case 22: {
                return "INSERT OR REPLACE INTO `story` (`id`,`ordinal`,`city`,`userName`,`cacheId`,`storyType`,`mediaType`,`thumbnail`,`isLooped`,`mediaSrc`,`hasLink`,`outLink`,`author`,`authorLink`,`impressionUrl`,`buttonText`,`publishedDate`,`buttonCenterPosX`,`buttonCenterPosY`,`buttonSizeH`,`buttonSizeW`,`buttonFontColor`,`buttonBgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 21: {
                return "INSERT OR REPLACE INTO `opened_story` (`id`,`storyId`) VALUES (nullif(?, 0),?)";
            }
            case 20: {
                return "INSERT OR REPLACE INTO `storedLocation` (`id`,`cityName`,`latitude`,`longitude`,`isAutoDetected`,`source`,`insertionTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            case 19: {
                return "INSERT OR REPLACE INTO `now_cast_probability` (`id`,`nowCastId`,`timestamp`,`probability`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 18: {
                return "INSERT OR REPLACE INTO `now_cast` (`id`,`latitude`,`longitude`,`cacheId`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 17: {
                return "INSERT OR REPLACE INTO `news` (`id`,`cacheId`,`title`,`author`,`description`,`icon`,`picture`,`pictureLq`,`url`,`mobileUrl`,`time`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 16: {
                return "INSERT OR REPLACE INTO `mapRegion` (`id`,`mapId`,`icon`,`name`,`centerLat`,`centerLng`,`info`,`image`,`backgroundLow`,`backgroundHigh`,`videoMp4`,`videoWebm`,`animUrls`,`topLeftLat`,`topLeftLng`,`bottomRightLat`,`bottomRightLng`,`defaultZoomLevel`,`transparentFramesUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 15: {
                return "INSERT OR REPLACE INTO `map` (`id`,`cacheId`,`name`,`type`,`info`,`preview`,`data`,`water`,`archiveMapUrl`,`topLeftLat`,`topLeftLng`,`bottomRightLat`,`bottomRightLng`,`image`,`imageMed`,`imageLow`,`imageNight`,`imageNightMed`,`imageNightLow`,`socketBaseUrl`,`reconnectionDelay`,`transports`,`socketPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 14: {
                return "INSERT OR REPLACE INTO `internationalMap` (`id`,`cacheId`,`type`,`name`,`feed`,`info`,`tiles`,`preview`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 13: {
                // There is no nullif here, so an id of 0 is stored literally.
                return "INSERT OR REPLACE INTO `user_current_position` (`id`,`latitude`,`longitude`) VALUES (?,?,?)";
            }
            case 12: {
                return "INSERT OR REPLACE INTO `selected_location` (`id`,`latitude`,`longitude`,`city`,`source`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 11: {
                return "INSERT OR REPLACE INTO `alert` (`id`,`localWeatherId`,`alertDurationType`,`level`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 10: {
                return "INSERT OR REPLACE INTO `localWeather` (`id`,`city`,`language`,`cacheId`,`skyCode`,`temperature`,`backgroundImageSrc`,`backgroundImageAuthor`,`alertText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
            case 9: {
                return "INSERT OR REPLACE INTO `live_radar` (`id`,`cacheId`,`city`,`enabled`,`text`,`url`,`urls`,`isRadar`,`imageX`,`imageY`,`topLeftLatitude`,`topLeftLongitude`,`bottomRightLatitude`,`bottomRightLongitude`,`projection`,`videoWebm`,`videoMp4`,`hdVideoWebm`,`hdVideoMp4`,`mercatorLeft`,`mercatorRight`,`mercatorTop`,`mercatorBottom`,`mercatorZoom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Every entityType without its own case gets this statement. That matches the default
            // branch in bind(), so the two stay consistent even for out-of-range values.
            default: {
                return "INSERT OR REPLACE INTO `weatherPollen` (`id`,`weatherId`,`pollenName`,`pollenValue`) VALUES (nullif(?, 0),?,?,?)";
            }
        }
    }

    /**
     * owner is not stored or used. This builds the same adapter as the one-argument constructor.
     */
    public DatabaseInsertAdapter(Object owner, byte entityType) {
        this.entityType = entityType;
    }
}
