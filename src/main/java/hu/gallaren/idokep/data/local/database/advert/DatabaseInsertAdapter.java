/*
 * Turns one entity object into the bound parameters of a single SQLite insert, with each instance
 * serving one of thirty tables chosen by a byte code. Room's EntityInsertAdapter asks createQuery
 * for the INSERT OR REPLACE text and calls bind to fill its question marks. For every code, the
 * branch in bind must therefore bind exactly the positions, in exactly the order, that the column
 * list in the matching createQuery string names. Codes 0 to 28 each select one entity class; any
 * other value, negative bytes included, reaches the pollen-station default branch in both methods.
 * The code is fixed at construction and no other state is kept, so one adapter can be reused for
 * any number of rows of its table.
 */
package hu.gallaren.idokep.data.local.database.advert;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity;
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity;
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity;
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity;
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity;
import hu.gallaren.idokep.data.local.database.city.entity.ResolvedCityCoordinateEntity;
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity;
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity;
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity;
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity;
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity;
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity;
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity;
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
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastDailyEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastHoursEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherMapEntity;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherPollenStationEntity;

/**
 * Extends Room's insert adapter without a type argument, so bind receives a plain Object and each
 * branch casts it. Passing an entity of a different class than the code expects throws
 * ClassCastException before any parameter is bound.
 */
public final class DatabaseInsertAdapter extends EntityInsertAdapter {
    // Selects which table this adapter inserts into
    public final byte entityType;

    /**
     * Stores the code without checking its range, so an out-of-range byte quietly yields the
     * pollen-station behaviour rather than an error.
     */
    public DatabaseInsertAdapter(byte entityType) {
        this.entityType = entityType;
    }

    /**
     * Parameter indexes are one-based, so index 1 fills the first question mark of the matching
     * createQuery string. A nullable field is tested first and given bindNull, and otherwise the
     * typed bind, so a missing value is stored as SQL NULL rather than as zero or an empty string.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // Dispatches on the same code as createQuery. A new table needs a case here and a query
        // string there under the same number, or the bound values will land in the wrong columns.
        switch (this.entityType) {
            // Advert rows have no id parameter: position 1 is the type column and the query has no
            // nullif, so every value here is written exactly as the entity holds it.
            case 0:
                final AdvertEntity entity2 = (AdvertEntity) entity;
                // Calling getClass on both arguments throws NullPointerException at once if either
                // is null, so a null statement or entity fails before any column is bound; every
                // branch repeats this pair.
                statement.getClass();
                entity2.getClass();
                // The advert type goes through the rule DAO's converter and is bound as text.
                // advertRule uses the same converter at its position 3, so both tables hold the
                // type in one textual form.
                statement.bindText(1, AdvertRuleDao_Impl.advertTypeToString(entity2.getType()));
                statement.bindLong(2, entity2.getCacheId());
                if (entity2.getImageNormal() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity2.getImageNormal());
                }
                if (entity2.getImageLarge() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity2.getImageLarge());
                }
                if (entity2.getImageHuge() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity2.getImageHuge());
                }
                // SQLite has no boolean storage class, so the primitive flag is written as an
                // integer: an enabled advert stores 1 in isEnabled, a disabled one stores 0.
                statement.bindLong(6, entity2.isEnabled() ? (long)1 : (long)0);
                if (entity2.getAv() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity2.getAv());
                }
                if (entity2.getAv2() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity2.getAv2());
                }
                statement.bindText(9, entity2.getCt());
                if (entity2.getRule() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity2.getRule());
                }
                if (entity2.getTargetingType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity2.getTargetingType());
                }
                if (entity2.getInterval() == null) {
                    statement.bindNull(12);
                } else {
                    // The nullable Integer is unboxed with intValue and widened to long for
                    // bindLong, so an interval of 30 is stored as the integer 30 and a missing one
                    // as NULL.
                    statement.bindLong(12, entity2.getInterval().intValue());
                }
                if (entity2.getLength() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity2.getLength().intValue());
                }
                if (entity2.getXPosition() == null) {
                    statement.bindNull(14);
                } else {
                    // The value is narrowed to float before it is widened back to double for
                    // binding, so the stored number carries only float precision. Near 47 the
                    // float step is 2^-18, about 3.8e-6, so the stored value can differ from the
                    // original in the sixth significant digit.
                    statement.bindDouble(14, entity2.getXPosition().floatValue());
                }
                if (entity2.getYPosition() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity2.getYPosition().floatValue());
                }
                if (entity2.getZoomLevel() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity2.getZoomLevel().floatValue());
                }
                // measureEnabled is a nullable Boolean kept three-valued in the column: null stays
                // NULL, true becomes 1 and false becomes 0. A reader can therefore tell an absent
                // setting from an explicit false. The Integer holds that mapping before the usual
                // null test.
                Integer advert;
                if (entity2.getMeasureEnabled() != null) {
                    advert = (entity2.getMeasureEnabled() ? 1 : 0);
                }
                else {
                    advert = null;
                }
                if (advert == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, advert.intValue());
                }
                // Positions 18 to 21 are four independently nullable text columns, so any subset
                // of them can be NULL while the required ct text at position 9 is always bound.
                if (entity2.getNonConsentCt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity2.getNonConsentCt());
                }
                if (entity2.getNonConsentImageNormal() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity2.getNonConsentImageNormal());
                }
                if (entity2.getNonConsentImageLarge() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity2.getNonConsentImageLarge());
                }
                if (entity2.getNonConsentImageHuge() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, entity2.getNonConsentImageHuge());
                }
                break;
            // advertRule binds its id first, and the matching query wraps that position in
            // nullif(?, 0). A rule built with id 0 is therefore written with a NULL id, while a
            // non-zero id is written as given.
            case 1:
                final AdvertRuleEntity entity3 = (AdvertRuleEntity) entity;
                statement.getClass();
                entity3.getClass();
                statement.bindLong(1, entity3.getId());
                // The user name and the converted advert type are bound as text without a null
                // test, unlike the optional forceState that follows.
                statement.bindText(2, entity3.getUserName());
                statement.bindText(3, AdvertRuleDao_Impl.advertTypeToString(entity3.getAdvertType()));
                Integer advert2;
                // forceState uses the same three-valued mapping as measureEnabled in the advert
                // branch: null gives NULL, true gives 1, false gives 0.
                if (entity3.getForceState() != null) {
                    advert2 = (entity3.getForceState() ? 1 : 0);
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
            // Cache rows are read through public fields rather than getters. The id is wrapped in
            // nullif by the query, so 0 becomes NULL.
            case 2:
                final CacheItemEntity entity4 = (CacheItemEntity) entity;
                statement.getClass();
                entity4.getClass();
                statement.bindLong(1, entity4.id);
                // The enum is stored by constant name, and the two times by their toString text.
                // Renaming an enum constant therefore leaves older rows holding the previous name,
                // and changing the time type changes the stored text format.
                statement.bindText(2, entity4.type.name());
                statement.bindText(3, entity4.insertionTime.toString());
                statement.bindText(4, entity4.validityTime.toString());
                break;
            case 3:
                // The camera detail key is a String bound as text at position 1, so this query has
                // no nullif and an id is written exactly as given.
                final CameraDetailEntity entity5 = (CameraDetailEntity) entity;
                statement.getClass();
                entity5.getClass();
                statement.bindText(1, entity5.getId());
                statement.bindLong(2, entity5.getCacheId());
                // Only hiResUrl is optional in this branch; baseUrl and shots are always bound as
                // text.
                if (entity5.getHiResUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity5.getHiResUrl());
                }
                statement.bindText(4, entity5.getBaseUrl());
                statement.bindText(5, entity5.getShots());
                break;
            case 4:
                // Camera rows bind a text id, a numeric cacheId and three required texts. The
                // query lists thirteen columns in the same order as positions 1 to 13 below.
                final CameraEntity entity6 = (CameraEntity) entity;
                statement.getClass();
                entity6.getClass();
                statement.bindText(1, entity6.getId());
                statement.bindLong(2, entity6.getCacheId());
                statement.bindText(3, entity6.getUserName());
                statement.bindText(4, entity6.getUrl());
                statement.bindText(5, entity6.getImageUrl());
                // These coordinates are primitive doubles bound at full precision with no null
                // test, unlike the nullable coordinates in other branches that pass through
                // floatValue first.
                statement.bindDouble(6, entity6.getLatitude());
                statement.bindDouble(7, entity6.getLongitude());
                if (entity6.getTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity6.getTitle());
                }
                if (entity6.getImageLq() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity6.getImageLq());
                }
                // Orientation and priority are nullable Integers: a value such as 90 is widened to
                // long 90, and a missing value becomes NULL.
                if (entity6.getOrientation() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity6.getOrientation().intValue());
                }
                if (entity6.getTimelapse() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity6.getTimelapse());
                }
                if (entity6.getLiveUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity6.getLiveUrl());
                }
                if (entity6.getPriority() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity6.getPriority().intValue());
                }
                break;
            case 5:
                // Three columns: the city name as text, then latitude and longitude as
                // full-precision doubles. No numeric id is bound, so nothing goes through nullif.
                final ResolvedCityCoordinateEntity entity7 = (ResolvedCityCoordinateEntity) entity;
                statement.getClass();
                entity7.getClass();
                statement.bindText(1, entity7.getCity());
                statement.bindDouble(2, entity7.getLatitude());
                statement.bindDouble(3, entity7.getLongitude());
                break;
            case 6:
                // Cognition rows use a text id, a numeric cacheId and a required user name. City,
                // sky code, image, comment and source device are each optional text.
                final CognitionEntity entity8 = (CognitionEntity) entity;
                statement.getClass();
                entity8.getClass();
                statement.bindText(1, entity8.getId());
                statement.bindLong(2, entity8.getCacheId());
                statement.bindText(3, entity8.getUserName());
                if (entity8.getCity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity8.getCity());
                }
                if (entity8.getSkyCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity8.getSkyCode());
                }
                // The observation time is stored as its toString text; readers must parse the same
                // textual form.
                statement.bindText(6, entity8.getTime().toString());
                if (entity8.getImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity8.getImage());
                }
                if (entity8.getComment() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity8.getComment());
                }
                if (entity8.getSourceDevice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity8.getSourceDevice());
                }
                // Temperature is a nullable Integer, so a reading of -3 is stored as the integer
                // -3 and a missing reading as NULL rather than 0.
                if (entity8.getTemperature() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity8.getTemperature().intValue());
                }
                // The nullable coordinates are narrowed to float first. Near 19 degrees the float
                // step is 2^-19, about 1.9e-6, which bounds how far the stored value can drift
                // from the original decimal.
                if (entity8.getLatitude() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity8.getLatitude().floatValue());
                }
                if (entity8.getLongitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity8.getLongitude().floatValue());
                }
                break;
            case 7:
                // Gallery items go to the gallery table with seven columns. order and likeNumber
                // are numeric, and title is the only optional value.
                final GalleryItemEntity entity9 = (GalleryItemEntity) entity;
                statement.getClass();
                entity9.getClass();
                statement.bindText(1, entity9.getId());
                statement.bindLong(2, entity9.getOrder());
                statement.bindLong(3, entity9.getCacheId());
                statement.bindText(4, entity9.getUser());
                statement.bindText(5, entity9.getPath());
                if (entity9.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity9.getTitle());
                }
                statement.bindLong(7, entity9.getLikeNumber());
                break;
            case 8:
                // The liked-gallery entity is written to the galleryItem table with just its id
                // and the save time as toString text.
                final LikedGalleryItemEntity entity10 = (LikedGalleryItemEntity) entity;
                statement.getClass();
                entity10.getClass();
                statement.bindText(1, entity10.getId());
                statement.bindText(2, entity10.getSaveTime().toString());
                break;
            case 9:
                // Live radar rows fill twenty-four columns; the query wraps the id in nullif, so
                // an id of 0 is stored as NULL.
                final LiveRadarEntity entity11 = (LiveRadarEntity) entity;
                statement.getClass();
                entity11.getClass();
                statement.bindLong(1, entity11.getId());
                statement.bindLong(2, entity11.getCacheId());
                statement.bindText(3, entity11.getCity());
                // Two primitive flags in this branch, enabled at position 4 and isRadar at
                // position 8, each become 1 or 0.
                statement.bindLong(4, entity11.getEnabled() ? (long)1 : (long)0);
                if (entity11.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity11.getText());
                }
                if (entity11.getUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity11.getUrl());
                }
                if (entity11.getUrls() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity11.getUrls());
                }
                statement.bindLong(8, entity11.isRadar() ? (long)1 : (long)0);
                // Image width and height are nullable Integers bound as longs; each is tested on
                // its own, so one can be NULL while the other is set.
                if (entity11.getImageX() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity11.getImageX().intValue());
                }
                if (entity11.getImageY() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity11.getImageY().intValue());
                }
                // The four corner coordinates are each nullable and narrowed to float before
                // binding, so a box can be partly NULL and stores float precision only.
                if (entity11.getTopLeftLatitude() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity11.getTopLeftLatitude().floatValue());
                }
                if (entity11.getTopLeftLongitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity11.getTopLeftLongitude().floatValue());
                }
                if (entity11.getBottomRightLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity11.getBottomRightLatitude().floatValue());
                }
                if (entity11.getBottomRightLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity11.getBottomRightLongitude().floatValue());
                }
                if (entity11.getProjection() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity11.getProjection());
                }
                if (entity11.getVideoWebm() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity11.getVideoWebm());
                }
                if (entity11.getVideoMp4() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity11.getVideoMp4());
                }
                if (entity11.getHdVideoWebm() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity11.getHdVideoWebm());
                }
                if (entity11.getHdVideoMp4() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity11.getHdVideoMp4());
                }
                // The five mercator values at positions 20 to 24 are nullable Integers, widened to
                // long when present and NULL when absent.
                if (entity11.getMercatorLeft() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity11.getMercatorLeft().intValue());
                }
                if (entity11.getMercatorRight() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity11.getMercatorRight().intValue());
                }
                if (entity11.getMercatorTop() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity11.getMercatorTop().intValue());
                }
                if (entity11.getMercatorBottom() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity11.getMercatorBottom().intValue());
                }
                if (entity11.getMercatorZoom() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity11.getMercatorZoom().intValue());
                }
                break;
            case 10:
                // Local weather rows: the query wraps the id in nullif, then city, language,
                // cacheId, sky code and a primitive temperature are always bound. The last three
                // text columns are optional.
                final LocalWeatherEntity entity12 = (LocalWeatherEntity) entity;
                statement.getClass();
                entity12.getClass();
                statement.bindLong(1, entity12.getId());
                statement.bindText(2, entity12.getCity());
                statement.bindText(3, entity12.getLanguage());
                statement.bindLong(4, entity12.getCacheId());
                statement.bindText(5, entity12.getSkyCode());
                statement.bindLong(6, entity12.getTemperature());
                if (entity12.getBackgroundImageSrc() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity12.getBackgroundImageSrc());
                }
                if (entity12.getBackgroundImageAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity12.getBackgroundImageAuthor());
                }
                if (entity12.getAlertText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity12.getAlertText());
                }
                break;
            case 11:
                // Each alert carries the id of its local weather row at position 2, and its own id
                // goes through nullif in the query, so a new alert with id 0 is written with a
                // NULL id.
                final AlertEntity entity13 = (AlertEntity) entity;
                statement.getClass();
                entity13.getClass();
                statement.bindLong(1, entity13.getId());
                statement.bindLong(2, entity13.getLocalWeatherId());
                // The duration type is stored by enum constant name, so renaming a constant
                // changes what later rows hold while older rows keep the previous name.
                statement.bindText(3, entity13.getAlertDurationType().name());
                statement.bindLong(4, entity13.getLevel());
                statement.bindText(5, entity13.getType());
                break;
            case 12:
                // Location entities are written to the selected_location table; the id goes
                // through nullif, and the source enum is stored by its constant name at position
                // 5.
                final LocationEntity entity14 = (LocationEntity) entity;
                statement.getClass();
                entity14.getClass();
                statement.bindLong(1, entity14.getId());
                statement.bindDouble(2, entity14.getLatitude());
                statement.bindDouble(3, entity14.getLongitude());
                statement.bindText(4, entity14.getCity());
                statement.bindText(5, entity14.getSource().name());
                break;
            case 13:
                // Reads public fields and binds the id directly. This query has no nullif, so an
                // id of 0 is stored as the literal 0 rather than NULL.
                final UserCurrentPositionEntity entity15 = (UserCurrentPositionEntity) entity;
                statement.getClass();
                entity15.getClass();
                statement.bindLong(1, entity15.id);
                statement.bindDouble(2, entity15.latitude);
                statement.bindDouble(3, entity15.longitude);
                break;
            case 14:
                // International maps bind their numeric id without nullif. Type, name, feed and
                // tiles are required texts, and info and preview may be NULL.
                final InternationalMapEntity entity16 = (InternationalMapEntity) entity;
                statement.getClass();
                entity16.getClass();
                statement.bindLong(1, entity16.getId());
                statement.bindLong(2, entity16.getCacheId());
                statement.bindText(3, entity16.getType());
                statement.bindText(4, entity16.getName());
                statement.bindText(5, entity16.getFeed());
                if (entity16.getInfo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity16.getInfo());
                }
                statement.bindText(7, entity16.getTiles());
                if (entity16.getPreview() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity16.getPreview());
                }
                break;
            case 15:
                // Map rows fill twenty-three columns, with the id written as given because the
                // query has no nullif. Name and type are required; everything from info onward is
                // optional.
                final MapEntity entity17 = (MapEntity) entity;
                statement.getClass();
                entity17.getClass();
                statement.bindLong(1, entity17.getId());
                statement.bindLong(2, entity17.getCacheId());
                statement.bindText(3, entity17.getName());
                statement.bindText(4, entity17.getType());
                if (entity17.getInfo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity17.getInfo());
                }
                if (entity17.getPreview() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity17.getPreview());
                }
                if (entity17.getData() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity17.getData());
                }
                if (entity17.getWater() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity17.getWater());
                }
                if (entity17.getArchiveMapUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity17.getArchiveMapUrl());
                }
                // The bounding box is four independently nullable values, each narrowed to float,
                // so at 47.5 degrees the stored value is within about 3.8e-6 of the original.
                if (entity17.getTopLeftLat() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity17.getTopLeftLat().floatValue());
                }
                if (entity17.getTopLeftLng() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity17.getTopLeftLng().floatValue());
                }
                if (entity17.getBottomRightLat() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity17.getBottomRightLat().floatValue());
                }
                if (entity17.getBottomRightLng() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity17.getBottomRightLng().floatValue());
                }
                if (entity17.getImage() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity17.getImage());
                }
                if (entity17.getImageMed() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity17.getImageMed());
                }
                if (entity17.getImageLow() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity17.getImageLow());
                }
                if (entity17.getImageNight() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity17.getImageNight());
                }
                if (entity17.getImageNightMed() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity17.getImageNightMed());
                }
                if (entity17.getImageNightLow() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity17.getImageNightLow());
                }
                if (entity17.getSocketBaseUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity17.getSocketBaseUrl());
                }
                // reconnectionDelay is auto-unboxed straight into bindLong with no intValue call;
                // a null value never reaches the unboxing because the test above sends it to
                // bindNull.
                if (entity17.getReconnectionDelay() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity17.getReconnectionDelay());
                }
                if (entity17.getTransports() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity17.getTransports());
                }
                if (entity17.getSocketPath() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, entity17.getSocketPath());
                }
                break;
            case 16:
                // Map regions link to a map by mapId at position 2, and their own id goes through
                // nullif in the query. Only name is required among the texts.
                final MapRegionEntity entity18 = (MapRegionEntity) entity;
                statement.getClass();
                entity18.getClass();
                statement.bindLong(1, entity18.getId());
                statement.bindLong(2, entity18.getMapId());
                if (entity18.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity18.getIcon());
                }
                statement.bindText(4, entity18.getName());
                // The region centre is two nullable coordinates narrowed to float, matching how
                // the bounding box below is stored.
                if (entity18.getCenterLat() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity18.getCenterLat().floatValue());
                }
                if (entity18.getCenterLng() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity18.getCenterLng().floatValue());
                }
                if (entity18.getInfo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity18.getInfo());
                }
                if (entity18.getImage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity18.getImage());
                }
                if (entity18.getBackgroundLow() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity18.getBackgroundLow());
                }
                if (entity18.getBackgroundHigh() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity18.getBackgroundHigh());
                }
                if (entity18.getVideoMp4() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity18.getVideoMp4());
                }
                if (entity18.getVideoWebm() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity18.getVideoWebm());
                }
                if (entity18.getAnimUrls() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity18.getAnimUrls());
                }
                if (entity18.getTopLeftLat() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity18.getTopLeftLat().floatValue());
                }
                if (entity18.getTopLeftLng() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity18.getTopLeftLng().floatValue());
                }
                if (entity18.getBottomRightLat() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity18.getBottomRightLat().floatValue());
                }
                if (entity18.getBottomRightLng() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, entity18.getBottomRightLng().floatValue());
                }
                // The default zoom is a nullable Integer: 7 is stored as 7, and a missing value as
                // NULL rather than zero.
                if (entity18.getDefaultZoomLevel() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity18.getDefaultZoomLevel().intValue());
                }
                if (entity18.getTransparentFramesUrl() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity18.getTransparentFramesUrl());
                }
                break;
            case 17:
                // News rows bind their id without nullif, so it is written exactly as held. Title,
                // description, icon, picture, url and mobileUrl are required texts, and author and
                // pictureLq are optional.
                final NewsEntity entity19 = (NewsEntity) entity;
                statement.getClass();
                entity19.getClass();
                statement.bindLong(1, entity19.getId());
                statement.bindLong(2, entity19.getCacheId());
                statement.bindText(3, entity19.getTitle());
                if (entity19.getAuthor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity19.getAuthor());
                }
                statement.bindText(5, entity19.getDescription());
                statement.bindText(6, entity19.getIcon());
                statement.bindText(7, entity19.getPicture());
                if (entity19.getPictureLq() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity19.getPictureLq());
                }
                statement.bindText(9, entity19.getUrl());
                statement.bindText(10, entity19.getMobileUrl());
                // The publication time is stored as toString text, and orderIndex as a plain long
                // after it.
                statement.bindText(11, entity19.getTime().toString());
                statement.bindLong(12, entity19.getOrderIndex());
                break;
            case 18:
                // Now-cast rows come from public fields; the id goes through nullif, so a fresh
                // row with id 0 is written with a NULL id.
                final NowCastEntity entity20 = (NowCastEntity) entity;
                statement.getClass();
                entity20.getClass();
                statement.bindLong(1, entity20.id);
                statement.bindDouble(2, entity20.latitude);
                statement.bindDouble(3, entity20.longitude);
                statement.bindLong(4, entity20.cacheId);
                break;
            case 19:
                // Each probability row points at its now-cast row by nowCastId. The timestamp is
                // stored as toString text and the probability as an integer.
                final NowCastProbabilityEntity entity21 = (NowCastProbabilityEntity) entity;
                statement.getClass();
                entity21.getClass();
                statement.bindLong(1, entity21.id);
                statement.bindLong(2, entity21.nowCastId);
                statement.bindText(3, entity21.timestamp.toString());
                statement.bindLong(4, entity21.probability);
                break;
            case 20:
                // Stored locations use nullif on the id. The auto-detected flag becomes 1 or 0,
                // the source enum its constant name, and the insertion time its toString text.
                final StoredLocationEntity entity22 = (StoredLocationEntity) entity;
                statement.getClass();
                entity22.getClass();
                statement.bindLong(1, entity22.getId());
                statement.bindText(2, entity22.getCityName());
                statement.bindDouble(3, entity22.getLatitude());
                statement.bindDouble(4, entity22.getLongitude());
                statement.bindLong(5, entity22.isAutoDetected() ? (long)1 : (long)0);
                statement.bindText(6, entity22.getSource().name());
                statement.bindText(7, entity22.getInsertionTime().toString());
                break;
            case 21:
                // Opened stories hold only a nullif-wrapped numeric id and the text id of the
                // story they refer to.
                final OpenedStoryEntity entity23 = (OpenedStoryEntity) entity;
                statement.getClass();
                entity23.getClass();
                statement.bindLong(1, entity23.getId());
                statement.bindText(2, entity23.getStoryId());
                break;
            case 22:
                // Story rows use a text id with no nullif and fill twenty-three columns. Both
                // enums at positions 6 and 7 are stored by constant name.
                final StoryEntity storyEntity = (StoryEntity) entity;
                statement.getClass();
                storyEntity.getClass();
                statement.bindText(1, storyEntity.getId());
                statement.bindLong(2, storyEntity.getOrdinal());
                statement.bindText(3, storyEntity.getCity());
                if (storyEntity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, storyEntity.getUserName());
                }
                statement.bindLong(5, storyEntity.getCacheId());
                statement.bindText(6, storyEntity.getStoryType().name());
                statement.bindText(7, storyEntity.getMediaType().name());
                if (storyEntity.getThumbnail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, storyEntity.getThumbnail());
                }
                // isLooped and hasLink are primitive booleans stored as 1 or 0; outLink at
                // position 12 is nullable on its own and is not tied to hasLink by this code.
                statement.bindLong(9, storyEntity.isLooped() ? (long)1 : (long)0);
                statement.bindText(10, storyEntity.getMediaSrc());
                statement.bindLong(11, storyEntity.getHasLink() ? (long)1 : (long)0);
                if (storyEntity.getOutLink() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, storyEntity.getOutLink());
                }
                if (storyEntity.getAuthor() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, storyEntity.getAuthor());
                }
                if (storyEntity.getAuthorLink() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, storyEntity.getAuthorLink());
                }
                if (storyEntity.getImpressionUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, storyEntity.getImpressionUrl());
                }
                if (storyEntity.getButtonText() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, storyEntity.getButtonText());
                }
                // The published date is always bound as toString text, unlike the optional fields
                // on either side of it.
                statement.bindText(17, storyEntity.getPublishedDate().toString());
                // The four button geometry values are nullable Integers bound as longs, so a story
                // without a button stores NULL in all four.
                if (storyEntity.getButtonCenterPosX() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, storyEntity.getButtonCenterPosX().intValue());
                }
                if (storyEntity.getButtonCenterPosY() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, storyEntity.getButtonCenterPosY().intValue());
                }
                if (storyEntity.getButtonSizeH() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, storyEntity.getButtonSizeH().intValue());
                }
                if (storyEntity.getButtonSizeW() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, storyEntity.getButtonSizeW().intValue());
                }
                if (storyEntity.getButtonFontColor() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, storyEntity.getButtonFontColor());
                }
                if (storyEntity.getButtonBgColor() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, storyEntity.getButtonBgColor());
                }
                break;
            case 23:
                // Temperature stations bind user name first and have no numeric id, so nothing
                // goes through nullif. cameraRight at position 6 is bound as a long.
                final TemperatureStationEntity entity24 = (TemperatureStationEntity) entity;
                statement.getClass();
                entity24.getClass();
                statement.bindText(1, entity24.getUserName());
                statement.bindLong(2, entity24.getCacheId());
                statement.bindText(3, entity24.getPlace());
                statement.bindText(4, entity24.getFullName());
                statement.bindText(5, entity24.getWebpage());
                statement.bindLong(6, entity24.getCameraRight());
                break;
            case 24:
                // Station readings wrap the id in nullif, store the time as toString text and the
                // temperature as a primitive double at full precision.
                final TemperatureStationDataEntity entity25 = (TemperatureStationDataEntity) entity;
                statement.getClass();
                entity25.getClass();
                statement.bindLong(1, entity25.getId());
                statement.bindText(2, entity25.getUserName());
                statement.bindText(3, entity25.getTime().toString());
                statement.bindDouble(4, entity25.getTemperature());
                break;
            case 25:
                // Weather rows fill fifty columns, the widest branch here, with the id wrapped in
                // nullif. Positions 1 to 50 must stay in the exact order of the weather query's
                // column list.
                final WeatherEntity entity26 = (WeatherEntity) entity;
                statement.getClass();
                entity26.getClass();
                statement.bindLong(1, entity26.getId());
                statement.bindText(2, entity26.getCity());
                statement.bindText(3, entity26.getLanguage());
                statement.bindLong(4, entity26.getCacheId());
                if (entity26.getTodayCity() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity26.getTodayCity());
                }
                if (entity26.getTodayTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity26.getTodayTitle());
                }
                if (entity26.getTodayText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity26.getTodayText());
                }
                if (entity26.getTodayAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity26.getTodayAuthor());
                }
                if (entity26.getTodayUpdated() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity26.getTodayUpdated());
                }
                if (entity26.getTodayImage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity26.getTodayImage());
                }
                if (entity26.getTodayDressImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity26.getTodayDressImage());
                }
                if (entity26.getTodayDressTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity26.getTodayDressTitle());
                }
                if (entity26.getTodayDressVideoDarkMp4() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity26.getTodayDressVideoDarkMp4());
                }
                if (entity26.getTodayDressVideoLightMp4() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity26.getTodayDressVideoLightMp4());
                }
                if (entity26.getTodayDressVideoAutoPlayInMs() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity26.getTodayDressVideoAutoPlayInMs().intValue());
                }
                if (entity26.getTodayDressVideoLoopNumber() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity26.getTodayDressVideoLoopNumber().intValue());
                }
                if (entity26.getTodayDressAv() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity26.getTodayDressAv());
                }
                if (entity26.getTodayDressCt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity26.getTodayDressCt());
                }
                // Positions 19 to 22 are required texts bound without a null test, between the
                // optional today fields and the optional pollen and snow texts.
                statement.bindText(19, entity26.getForecastFront());
                statement.bindText(20, entity26.getForecastTitle());
                statement.bindText(21, entity26.getForecastNextDays());
                statement.bindText(22, entity26.getForecastThisWeek());
                if (entity26.getPollenTitle() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, entity26.getPollenTitle());
                }
                if (entity26.getPollenDescription() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, entity26.getPollenDescription());
                }
                if (entity26.getSnowReportTitle() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, entity26.getSnowReportTitle());
                }
                if (entity26.getSnowReportDescription() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, entity26.getSnowReportDescription());
                }
                statement.bindText(27, entity26.getHumanForecast());
                statement.bindText(28, entity26.getDrivingForecast());
                statement.bindText(29, entity26.getBalaton());
                // The four lake temperatures at positions 30 to 33 are numeric getters bound as
                // longs with no null test.
                statement.bindLong(30, entity26.getBalatonTemp());
                statement.bindLong(31, entity26.getFertotoTemp());
                statement.bindLong(32, entity26.getVelenceiTemp());
                statement.bindLong(33, entity26.getTiszaToTemp());
                if (entity26.getVideoReceiverUrl() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, entity26.getVideoReceiverUrl());
                }
                // The fifteen section switches at positions 35 to 49 are numeric values bound as
                // they are, with no conversion to 1 or 0. Only isAbroad at position 50 is a
                // boolean that this code maps to 1 or 0.
                statement.bindLong(35, entity26.getCurrentWeatherEnabled());
                statement.bindLong(36, entity26.getFrontEnabled());
                statement.bindLong(37, entity26.getShortForecastEnabled());
                statement.bindLong(38, entity26.getForecastBoxEnabled());
                statement.bindLong(39, entity26.getMapsEnabled());
                statement.bindLong(40, entity26.getLongTermDaysEnabled());
                statement.bindLong(41, entity26.getGalleryEnabled());
                statement.bindLong(42, entity26.getNewsEnabled());
                statement.bindLong(43, entity26.getWebcamsEnabled());
                statement.bindLong(44, entity26.getHumanForecastEnabled());
                statement.bindLong(45, entity26.getDrivingForecastEnabled());
                statement.bindLong(46, entity26.getSnowReportEnabled());
                statement.bindLong(47, entity26.getPollenEnabled());
                statement.bindLong(48, entity26.getBalatonEnabled());
                statement.bindLong(49, entity26.getStoriesEnabled());
                statement.bindLong(50, entity26.isAbroad() ? (long)1 : (long)0);
                break;
            case 26:
                // Hourly forecasts go to weatherHourForecast. Here the time is position 2 and
                // weatherId position 3, the reverse of the daily branch, because each follows its
                // own table's column list.
                final WeatherForecastHoursEntity entity27 = (WeatherForecastHoursEntity) entity;
                statement.getClass();
                entity27.getClass();
                statement.bindLong(1, entity27.getId());
                statement.bindText(2, entity27.getTime().toString());
                statement.bindLong(3, entity27.getWeatherId());
                statement.bindText(4, entity27.getSky());
                statement.bindText(5, entity27.getSkyTitle());
                statement.bindLong(6, entity27.getTemp());
                statement.bindText(7, entity27.getRain());
                statement.bindText(8, entity27.getRainPercentage());
                statement.bindLong(9, entity27.getWindDirection());
                statement.bindLong(10, entity27.getWindSpeed());
                break;
            case 27:
                // Daily forecasts go to weatherHourDailyForecast with eighteen columns; the id
                // goes through nullif, and weatherId links the row to its weather row.
                final WeatherForecastDailyEntity entity28 = (WeatherForecastDailyEntity) entity;
                statement.getClass();
                entity28.getClass();
                statement.bindLong(1, entity28.getId());
                statement.bindLong(2, entity28.getWeatherId());
                statement.bindText(3, entity28.getDay());
                statement.bindText(4, entity28.getTime().toString());
                statement.bindText(5, entity28.getWeekday());
                statement.bindText(6, entity28.getDayTitle());
                statement.bindText(7, entity28.getSky());
                statement.bindText(8, entity28.getSkyTitle());
                statement.bindText(9, entity28.getTempMax());
                statement.bindText(10, entity28.getTempMin());
                // Sunrise and sunset are stored as toString text, so any parser reading them must
                // accept that exact format.
                statement.bindText(11, entity28.getSunrise().toString());
                statement.bindText(12, entity28.getSunset().toString());
                if (entity28.getWarnIcon() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity28.getWarnIcon());
                }
                if (entity28.getWarnText() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity28.getWarnText());
                }
                // The holiday flag becomes 1 or 0. The three ad texts after it are each
                // independently nullable.
                statement.bindLong(15, entity28.getHoliday() ? (long)1 : (long)0);
                if (entity28.getAdIcon() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity28.getAdIcon());
                }
                if (entity28.getAdAvUrl() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity28.getAdAvUrl());
                }
                if (entity28.getAdCtUrl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity28.getAdCtUrl());
                }
                break;
            case 28:
                // Weather maps use nullif on the id and link by weatherId. mapId here is an
                // optional text, not a number, and title, type and src are required.
                final WeatherMapEntity entity29 = (WeatherMapEntity) entity;
                statement.getClass();
                entity29.getClass();
                statement.bindLong(1, entity29.getId());
                statement.bindLong(2, entity29.getWeatherId());
                if (entity29.getMapId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity29.getMapId());
                }
                if (entity29.getCt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity29.getCt());
                }
                statement.bindText(5, entity29.getTitle());
                statement.bindText(6, entity29.getType());
                statement.bindText(7, entity29.getSrc());
                break;
            // Pollen stations handle code 29 and also every byte outside 0 to 28, so any unknown
            // code is treated as this entity and cast to it.
            default:
                final WeatherPollenStationEntity entity30 = (WeatherPollenStationEntity) entity;
                statement.getClass();
                entity30.getClass();
                statement.bindLong(1, entity30.getId());
                statement.bindLong(2, entity30.getWeatherId());
                statement.bindText(3, entity30.getPollenName());
                statement.bindText(4, entity30.getPollenValue());
                break;
        }
    }

    /**
     * Returns a fixed statement for each code. The cases are listed out of numeric order, but each
     * string must stay paired with the bind branch of the same number. With INSERT OR REPLACE, a
     * row that collides with an existing unique value is removed and the new row written in its
     * place.
     */
    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 8: {
                // Code 8 writes the liked-gallery entity into the galleryItem table: two columns,
                // with no nullif on the id.
                return "INSERT OR REPLACE INTO `galleryItem` (`id`,`saveTime`) VALUES (?,?)";
            }
            case 7: {
                // Code 7 targets the gallery table; its seven columns match bind positions 1 to 7
                // of the gallery branch.
                return "INSERT OR REPLACE INTO `gallery` (`id`,`order`,`cacheId`,`user`,`path`,`title`,`likeNumber`) VALUES (?,?,?,?,?,?,?)";
            }
            case 6: {
                // Twelve columns for code 6; the text id is inserted as given.
                return "INSERT OR REPLACE INTO `cognition` (`id`,`cacheId`,`userName`,`city`,`skyCode`,`time`,`image`,`comment`,`sourceDevice`,`temperature`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 5: {
                // Code 5 has three columns, and the city name takes the first placeholder.
                return "INSERT OR REPLACE INTO `resolved_city_coordinate` (`city`,`latitude`,`longitude`) VALUES (?,?,?)";
            }
            case 4: {
                // Thirteen columns for camera rows, in the same order as the thirteen binds of
                // code 4.
                return "INSERT OR REPLACE INTO `camera` (`id`,`cacheId`,`userName`,`url`,`imageUrl`,`latitude`,`longitude`,`title`,`imageLq`,`orientation`,`timelapse`,`liveUrl`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `camera_detail` (`id`,`cacheId`,`hiResUrl`,`baseUrl`,`shots`) VALUES (?,?,?,?,?)";
            }
            case 2: {
                // nullif(?, 0) turns a bound 0 into NULL and passes any other value through. An
                // entity with id 0 is therefore inserted with a NULL id, which SQLite fills with a
                // new rowid if the column is an INTEGER PRIMARY KEY. An entity with id 42 is
                // written as 42 and replaces any row already holding that id.
                return "INSERT OR REPLACE INTO `cache` (`id`,`type`,`insertionTime`,`validityTime`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 1: {
                // Same nullif form as the cache query, so a new rule built with id 0 gets a NULL
                // id on insert.
                return "INSERT OR REPLACE INTO `advertRule` (`id`,`userName`,`advertType`,`forceState`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 0: {
                // Code 0 has twenty-one columns with no id column. Its first placeholder is the
                // converted advert type, matching position 1 of the advert branch.
                return "INSERT OR REPLACE INTO `advert` (`type`,`cacheId`,`imageNormal`,`imageLarge`,`imageHuge`,`isEnabled`,`av`,`av2`,`ct`,`rule`,`targetingType`,`interval`,`length`,`xPosition`,`yPosition`,`zoomLevel`,`measureEnabled`,`nonConsentCt`,`nonConsentImageNormal`,`nonConsentImageLarge`,`nonConsentImageHuge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 28: {
                // Code 28 starts with a nullif-wrapped numeric id, followed by six columns.
                return "INSERT OR REPLACE INTO `weatherMap` (`id`,`weatherId`,`mapId`,`ct`,`title`,`type`,`src`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            case 27: {
                // Eighteen placeholders for code 27; only the first is wrapped in nullif.
                return "INSERT OR REPLACE INTO `weatherHourDailyForecast` (`id`,`weatherId`,`day`,`time`,`weekday`,`dayTitle`,`sky`,`skyTitle`,`tempMax`,`tempMin`,`sunrise`,`sunset`,`warnIcon`,`warnText`,`holiday`,`adIcon`,`adAvUrl`,`adCtUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 26: {
                // Ten columns for code 26, with time before weatherId in the same order the hourly
                // branch binds them.
                return "INSERT OR REPLACE INTO `weatherHourForecast` (`id`,`time`,`weatherId`,`sky`,`skyTitle`,`temp`,`rain`,`rainPercentage`,`windDirection`,`windSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            case 25: {
                // Fifty columns and placeholders for code 25; the first is nullif-wrapped. Adding
                // or moving a column means changing this list and the bind order of the weather
                // branch together.
                return "INSERT OR REPLACE INTO `weather` (`id`,`city`,`language`,`cacheId`,`todayCity`,`todayTitle`,`todayText`,`todayAuthor`,`todayUpdated`,`todayImage`,`todayDressImage`,`todayDressTitle`,`todayDressVideoDarkMp4`,`todayDressVideoLightMp4`,`todayDressVideoAutoPlayInMs`,`todayDressVideoLoopNumber`,`todayDressAv`,`todayDressCt`,`forecastFront`,`forecastTitle`,`forecastNextDays`,`forecastThisWeek`,`pollenTitle`,`pollenDescription`,`snowReportTitle`,`snowReportDescription`,`humanForecast`,`drivingForecast`,`balaton`,`balatonTemp`,`fertotoTemp`,`velenceiTemp`,`tiszaToTemp`,`videoReceiverUrl`,`currentWeatherEnabled`,`frontEnabled`,`shortForecastEnabled`,`forecastBoxEnabled`,`mapsEnabled`,`longTermDaysEnabled`,`galleryEnabled`,`newsEnabled`,`webcamsEnabled`,`humanForecastEnabled`,`drivingForecastEnabled`,`snowReportEnabled`,`pollenEnabled`,`balatonEnabled`,`storiesEnabled`,`isAbroad`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 24: {
                // Code 24 wraps the reading's id in nullif, so readings built with id 0 are
                // inserted with a NULL id.
                return "INSERT OR REPLACE INTO `temperature_station_data` (`id`,`userName`,`time`,`temperature`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 23: {
                // Code 23 has six columns, led by userName, with no nullif.
                return "INSERT OR REPLACE INTO `temperature_station` (`userName`,`cacheId`,`place`,`fullName`,`webpage`,`cameraRight`) VALUES (?,?,?,?,?,?)";
            }
            case 22: {
                // Code 22 has twenty-three plain placeholders; the story id is text, so it is
                // inserted as given.
                return "INSERT OR REPLACE INTO `story` (`id`,`ordinal`,`city`,`userName`,`cacheId`,`storyType`,`mediaType`,`thumbnail`,`isLooped`,`mediaSrc`,`hasLink`,`outLink`,`author`,`authorLink`,`impressionUrl`,`buttonText`,`publishedDate`,`buttonCenterPosX`,`buttonCenterPosY`,`buttonSizeH`,`buttonSizeW`,`buttonFontColor`,`buttonBgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 21: {
                // Code 21 has two columns, and the numeric id goes through nullif.
                return "INSERT OR REPLACE INTO `opened_story` (`id`,`storyId`) VALUES (nullif(?, 0),?)";
            }
            case 20: {
                // Code 20 has seven columns, and the id goes through nullif.
                return "INSERT OR REPLACE INTO `storedLocation` (`id`,`cityName`,`latitude`,`longitude`,`isAutoDetected`,`source`,`insertionTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            case 19: {
                // Code 19 has four columns and a nullif-wrapped id.
                return "INSERT OR REPLACE INTO `now_cast_probability` (`id`,`nowCastId`,`timestamp`,`probability`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 18: {
                // Code 18 has four columns; the id is nullif-wrapped, and latitude and longitude
                // come before cacheId.
                return "INSERT OR REPLACE INTO `now_cast` (`id`,`latitude`,`longitude`,`cacheId`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 17: {
                // Code 17 has twelve plain placeholders, so a news id of 0 would be stored as 0.
                return "INSERT OR REPLACE INTO `news` (`id`,`cacheId`,`title`,`author`,`description`,`icon`,`picture`,`pictureLq`,`url`,`mobileUrl`,`time`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 16: {
                // Code 16 has nineteen columns and a nullif-wrapped id.
                return "INSERT OR REPLACE INTO `mapRegion` (`id`,`mapId`,`icon`,`name`,`centerLat`,`centerLng`,`info`,`image`,`backgroundLow`,`backgroundHigh`,`videoMp4`,`videoWebm`,`animUrls`,`topLeftLat`,`topLeftLng`,`bottomRightLat`,`bottomRightLng`,`defaultZoomLevel`,`transparentFramesUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 15: {
                // Code 15 has twenty-three plain placeholders with no nullif on the id.
                return "INSERT OR REPLACE INTO `map` (`id`,`cacheId`,`name`,`type`,`info`,`preview`,`data`,`water`,`archiveMapUrl`,`topLeftLat`,`topLeftLng`,`bottomRightLat`,`bottomRightLng`,`image`,`imageMed`,`imageLow`,`imageNight`,`imageNightMed`,`imageNightLow`,`socketBaseUrl`,`reconnectionDelay`,`transports`,`socketPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 14: {
                // Code 14 has eight columns, and the id is inserted as given.
                return "INSERT OR REPLACE INTO `internationalMap` (`id`,`cacheId`,`type`,`name`,`feed`,`info`,`tiles`,`preview`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 13: {
                // Code 13 has three plain placeholders, so an id of 0 is kept as 0.
                return "INSERT OR REPLACE INTO `user_current_position` (`id`,`latitude`,`longitude`) VALUES (?,?,?)";
            }
            case 12: {
                // Code 12 writes to the selected_location table with a nullif-wrapped id.
                return "INSERT OR REPLACE INTO `selected_location` (`id`,`latitude`,`longitude`,`city`,`source`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 11: {
                // Code 11 has five columns and a nullif-wrapped id, followed by the link to the
                // local weather row.
                return "INSERT OR REPLACE INTO `alert` (`id`,`localWeatherId`,`alertDurationType`,`level`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 10: {
                // Code 10 has nine columns and a nullif-wrapped id.
                return "INSERT OR REPLACE INTO `localWeather` (`id`,`city`,`language`,`cacheId`,`skyCode`,`temperature`,`backgroundImageSrc`,`backgroundImageAuthor`,`alertText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
            case 9: {
                // Code 9 has twenty-four columns, the second widest after the weather query, with
                // a nullif-wrapped id.
                return "INSERT OR REPLACE INTO `live_radar` (`id`,`cacheId`,`city`,`enabled`,`text`,`url`,`urls`,`isRadar`,`imageX`,`imageY`,`topLeftLatitude`,`topLeftLongitude`,`bottomRightLatitude`,`bottomRightLongitude`,`projection`,`videoWebm`,`videoMp4`,`hdVideoWebm`,`hdVideoMp4`,`mercatorLeft`,`mercatorRight`,`mercatorTop`,`mercatorBottom`,`mercatorZoom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            default: {
                // Serves code 29 and every other byte outside 0 to 28, matching the default branch
                // of bind so the query and the bound values still agree.
                return "INSERT OR REPLACE INTO `weatherPollen` (`id`,`weatherId`,`pollenName`,`pollenValue`) VALUES (nullif(?, 0),?,?,?)";
            }
        }
    }

    /**
     * Sets the same single field as the one-argument constructor, so an adapter built either way
     * binds and queries identically for a given code.
     */
    public DatabaseInsertAdapter(Object owner, byte entityType) {
        this.entityType = entityType;
    }
}
