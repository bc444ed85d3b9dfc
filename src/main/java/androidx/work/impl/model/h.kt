/*
 * Runs one fixed SQL statement against a SQLite connection, chosen by the single byte a, and
 * returns the result as an untyped value so the object can be passed wherever a (Any?) -> Any?
 * function is expected. Each branch prepares its statement, resolves column positions by name,
 * steps through the rows and builds one entity per row; use closes the statement whether the
 * branch returns or throws. Read branches return a List of entities, a single entity or null for
 * LIMIT 1 tables, or an Int row count, while DELETE branches step once and return Unit. The
 * selector is set at construction and is the only state, so an instance always runs the same
 * statement, and callers must cast the result to the type their selector produces. Several
 * selectors send the call to the private helpers below or repeat another branch's query.
 */
package androidx.work.impl.model

import dramerex.g8
import android.os.Process
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.utils.PreferenceUtils
import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.database.location.LocationDaoImpl
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.reflect.jvm.internal.types.q

/**
 * Runs one of several database and preferences callbacks, selected by [a].
 */
class h(@JvmField val a: Byte) : (Any?) -> Any? {

    // The first argument is not used.
    constructor(outer: Any?, a: Byte) : this(a)

    /**
     * The argument is cast to SQLiteConnection before any work, so null or any other type throws
     * instead of returning. Only 8 through 28 are matched explicitly; every other value of a, such
     * as 0, 7, 29 or a negative byte, falls to the final branch and returns the news list.
     */
    override fun invoke(connection: Any?): Any? = when (a.toInt()) {
        // Returns every advert row as a List of AdvertEntity in the order SQLite yields them,
        // since the query has no ORDER BY; an empty table gives an empty list.
        8 -> (connection as SQLiteConnection).prepare("SELECT * FROM advert").use { stmt ->
        val typeIdx = getColumnIndexOrThrow(stmt, "type")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val imageNormalIdx = getColumnIndexOrThrow(stmt, "imageNormal")
        val imageLargeIdx = getColumnIndexOrThrow(stmt, "imageLarge")
        val imageHugeIdx = getColumnIndexOrThrow(stmt, "imageHuge")
        val isEnabledIdx = getColumnIndexOrThrow(stmt, "isEnabled")
        val avIdx = getColumnIndexOrThrow(stmt, "av")
        val av2Idx = getColumnIndexOrThrow(stmt, "av2")
        val ctIdx = getColumnIndexOrThrow(stmt, "ct")
        val ruleIdx = getColumnIndexOrThrow(stmt, "rule")
        val targetingTypeIdx = getColumnIndexOrThrow(stmt, "targetingType")
        // The interval column feeds the interval field; the next index, though named size, reads
        // the length column into length.
        val intervalSecondsIdx = getColumnIndexOrThrow(stmt, "interval")
        val sizeIdx = getColumnIndexOrThrow(stmt, "length")
        val xPositionIdx = getColumnIndexOrThrow(stmt, "xPosition")
        val yPositionIdx = getColumnIndexOrThrow(stmt, "yPosition")
        val zoomLevelIdx = getColumnIndexOrThrow(stmt, "zoomLevel")
        val measureEnabledIdx = getColumnIndexOrThrow(stmt, "measureEnabled")
        // The nonConsent columns are held in indices spelled noConsent, while the entity fields
        // keep the nonConsent spelling.
        val noConsentCtIdx = getColumnIndexOrThrow(stmt, "nonConsentCt")
        val noConsentImageNormalIdx = getColumnIndexOrThrow(stmt, "nonConsentImageNormal")
        val noConsentImageLargeIdx = getColumnIndexOrThrow(stmt, "nonConsentImageLarge")
        val noConsentImageHugeIdx = getColumnIndexOrThrow(stmt, "nonConsentImageHuge")
        // step() returns true while another row is available, so the loop adds exactly one entity
        // per row and stops after the last.
        buildList {
            while (stmt.step()) {
                // Nullable columns are checked with isNull first, because the SQLite column
                // getters return 0 rather than null for a NULL cell. isEnabled and measureEnabled
                // become true for any nonzero integer, so 2 maps to true and 0 to false. Real
                // columns are read as Double and narrowed to Float, so 47.123456789 becomes
                // roughly 47.12346. type goes through AdvertRuleDao_Impl.stringToAdvertType, and
                // ct is read without an isNull check.
                add(AdvertEntity(type = AdvertRuleDao_Impl.stringToAdvertType(stmt.getText(typeIdx)), cacheId = stmt.getLong(cacheIdIdx), imageNormal = if (stmt.isNull(imageNormalIdx)) null else stmt.getText(imageNormalIdx), imageLarge = if (stmt.isNull(imageLargeIdx)) null else stmt.getText(imageLargeIdx), imageHuge = if (stmt.isNull(imageHugeIdx)) null else stmt.getText(imageHugeIdx), isEnabled = stmt.getLong(isEnabledIdx).toInt() != 0, av = if (stmt.isNull(avIdx)) null else stmt.getText(avIdx),
                        av2 = if (stmt.isNull(av2Idx)) null else stmt.getText(av2Idx), ct = stmt.getText(ctIdx),
                        rule = if (stmt.isNull(ruleIdx)) null else stmt.getText(ruleIdx), targetingType = if (stmt.isNull(targetingTypeIdx)) null else stmt.getText(targetingTypeIdx), interval = if (stmt.isNull(intervalSecondsIdx)) null else stmt.getLong(intervalSecondsIdx).toInt(), length = if (stmt.isNull(sizeIdx)) null else stmt.getLong(sizeIdx).toInt(), xPosition = if (stmt.isNull(xPositionIdx)) null else stmt.getDouble(xPositionIdx).toFloat(), yPosition = if (stmt.isNull(yPositionIdx)) null else stmt.getDouble(yPositionIdx).toFloat(), zoomLevel = if (stmt.isNull(zoomLevelIdx)) null else stmt.getDouble(zoomLevelIdx).toFloat(), measureEnabled = if (stmt.isNull(measureEnabledIdx)) null else stmt.getLong(measureEnabledIdx).toInt() != 0, nonConsentCt = if (stmt.isNull(noConsentCtIdx)) null else stmt.getText(noConsentCtIdx), nonConsentImageNormal = if (stmt.isNull(noConsentImageNormalIdx)) null else stmt.getText(noConsentImageNormalIdx), nonConsentImageLarge = if (stmt.isNull(noConsentImageLargeIdx)) null else stmt.getText(noConsentImageLargeIdx), nonConsentImageHuge = if (stmt.isNull(noConsentImageHugeIdx)) null else stmt.getText(noConsentImageHugeIdx)))
            }
        }
    }
        // COUNT(*) yields exactly one row even for an empty table, so the step normally succeeds
        // and returns the count; the 0 covers a step that finds no row. toInt() keeps only the low
        // 32 bits of a count beyond Int range.
        9 -> (connection as SQLiteConnection).prepare("SELECT COUNT(*) FROM cache").use { stmt ->
        if (stmt.step()) stmt.getLong(0).toInt() else 0
    }
        // Returns all camera rows as CameraEntity; id, userName, url and imageUrl are read without
        // isNull checks, while the remaining text and integer columns are nullable.
        10 -> (connection as SQLiteConnection).prepare("SELECT * FROM camera").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val userNameIdx = getColumnIndexOrThrow(stmt, "userName")
        val urlIdx = getColumnIndexOrThrow(stmt, "url")
        val imageUrlIdx = getColumnIndexOrThrow(stmt, "imageUrl")
        val latitudeIdx = getColumnIndexOrThrow(stmt, "latitude")
        val longitudeIdx = getColumnIndexOrThrow(stmt, "longitude")
        val titleIdx = getColumnIndexOrThrow(stmt, "title")
        val imageLqIdx = getColumnIndexOrThrow(stmt, "imageLq")
        val orientationIdx = getColumnIndexOrThrow(stmt, "orientation")
        val timelapseIdx = getColumnIndexOrThrow(stmt, "timelapse")
        val liveUrlIdx = getColumnIndexOrThrow(stmt, "liveUrl")
        val priorityIdx = getColumnIndexOrThrow(stmt, "priority")
        buildList {
            while (stmt.step()) {
                // latitude and longitude are narrowed from Double to Float, and orientation and
                // priority from Long to Int.
                add(CameraEntity(id = stmt.getText(idIdx), cacheId = stmt.getLong(cacheIdIdx), userName = stmt.getText(userNameIdx), url = stmt.getText(urlIdx), imageUrl = stmt.getText(imageUrlIdx), latitude = stmt.getDouble(latitudeIdx).toFloat(), longitude = stmt.getDouble(longitudeIdx).toFloat(), title = if (stmt.isNull(titleIdx)) null else stmt.getText(titleIdx), imageLq = if (stmt.isNull(imageLqIdx)) null else stmt.getText(imageLqIdx), orientation = if (stmt.isNull(orientationIdx)) null else stmt.getLong(orientationIdx).toInt(), timelapse = if (stmt.isNull(timelapseIdx)) null else stmt.getText(timelapseIdx), liveUrl = if (stmt.isNull(liveUrlIdx)) null else stmt.getText(liveUrlIdx), priority = if (stmt.isNull(priorityIdx)) null else stmt.getLong(priorityIdx).toInt()))
            }
        }
    }
        // A DELETE with no WHERE removes every camera row; one step() executes it, and Unit is
        // returned as the branch value.
        11 -> (connection as SQLiteConnection).prepare("DELETE FROM camera").use { stmt ->
        stmt.step()
        Unit
    }
        // Runs the same query and mapping as selector 10, so a change to the camera columns or to
        // CameraEntity has to be made in both branches.
        12 -> (connection as SQLiteConnection).prepare("SELECT * FROM camera").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val userNameIdx = getColumnIndexOrThrow(stmt, "userName")
        val urlIdx = getColumnIndexOrThrow(stmt, "url")
        val imageUrlIdx = getColumnIndexOrThrow(stmt, "imageUrl")
        val latitudeIdx = getColumnIndexOrThrow(stmt, "latitude")
        val longitudeIdx = getColumnIndexOrThrow(stmt, "longitude")
        val titleIdx = getColumnIndexOrThrow(stmt, "title")
        val imageLqIdx = getColumnIndexOrThrow(stmt, "imageLq")
        val orientationIdx = getColumnIndexOrThrow(stmt, "orientation")
        val timelapseIdx = getColumnIndexOrThrow(stmt, "timelapse")
        val liveUrlIdx = getColumnIndexOrThrow(stmt, "liveUrl")
        val priorityIdx = getColumnIndexOrThrow(stmt, "priority")
        buildList {
            while (stmt.step()) {
                add(CameraEntity(id = stmt.getText(idIdx), cacheId = stmt.getLong(cacheIdIdx), userName = stmt.getText(userNameIdx), url = stmt.getText(urlIdx), imageUrl = stmt.getText(imageUrlIdx), latitude = stmt.getDouble(latitudeIdx).toFloat(), longitude = stmt.getDouble(longitudeIdx).toFloat(), title = if (stmt.isNull(titleIdx)) null else stmt.getText(titleIdx), imageLq = if (stmt.isNull(imageLqIdx)) null else stmt.getText(imageLqIdx), orientation = if (stmt.isNull(orientationIdx)) null else stmt.getLong(orientationIdx).toInt(), timelapse = if (stmt.isNull(timelapseIdx)) null else stmt.getText(timelapseIdx), liveUrl = if (stmt.isNull(liveUrlIdx)) null else stmt.getText(liveUrlIdx), priority = if (stmt.isNull(priorityIdx)) null else stmt.getLong(priorityIdx).toInt()))
            }
        }
    }
        // Removes every gallery row in one step and returns Unit.
        13 -> (connection as SQLiteConnection).prepare("DELETE FROM gallery").use { stmt ->
        stmt.step()
        Unit
    }
        // order is quoted with backticks because ORDER is an SQL keyword; rows come back sorted by
        // it ascending, so the list follows that sequence.
        14 -> (connection as SQLiteConnection).prepare("SELECT * FROM gallery ORDER BY `order` ASC").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val orderIdx = getColumnIndexOrThrow(stmt, "order")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val userIdx = getColumnIndexOrThrow(stmt, "user")
        val pathIdx = getColumnIndexOrThrow(stmt, "path")
        val titleIdx = getColumnIndexOrThrow(stmt, "title")
        val likeNumberIdx = getColumnIndexOrThrow(stmt, "likeNumber")
        buildList {
            while (stmt.step()) {
                // order and likeNumber are stored as integers and narrowed to Int; title is the
                // only nullable field.
                add(GalleryItemEntity(id = stmt.getText(idIdx), order = stmt.getLong(orderIdx).toInt(), cacheId = stmt.getLong(cacheIdIdx), user = stmt.getText(userIdx), path = stmt.getText(pathIdx), title = if (stmt.isNull(titleIdx)) null else stmt.getText(titleIdx), likeNumber = stmt.getLong(likeNumberIdx).toInt()))
            }
        }
    }
        // Same sorted gallery query and mapping as selector 14; both branches must change
        // together.
        15 -> (connection as SQLiteConnection).prepare("SELECT * FROM gallery ORDER BY `order` ASC").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val orderIdx = getColumnIndexOrThrow(stmt, "order")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val userIdx = getColumnIndexOrThrow(stmt, "user")
        val pathIdx = getColumnIndexOrThrow(stmt, "path")
        val titleIdx = getColumnIndexOrThrow(stmt, "title")
        val likeNumberIdx = getColumnIndexOrThrow(stmt, "likeNumber")
        buildList {
            while (stmt.step()) {
                add(GalleryItemEntity(id = stmt.getText(idIdx), order = stmt.getLong(orderIdx).toInt(), cacheId = stmt.getLong(cacheIdIdx), user = stmt.getText(userIdx), path = stmt.getText(pathIdx), title = if (stmt.isNull(titleIdx)) null else stmt.getText(titleIdx), likeNumber = stmt.getLong(likeNumberIdx).toInt()))
            }
        }
    }
        // Reads every galleryItem row into a LikedGalleryItemEntity holding only an id and a save
        // time.
        16 -> (connection as SQLiteConnection).prepare("SELECT * FROM galleryItem").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val saveTimeIdx = getColumnIndexOrThrow(stmt, "saveTime")
        buildList {
            while (stmt.step()) {
                // saveTime is stored as text and parsed by ZonedDateTime.parse in the ISO zoned
                // format; a malformed value throws DateTimeParseException and aborts the whole
                // list, with use still closing the statement.
                add(LikedGalleryItemEntity(saveTime = java.time.ZonedDateTime.parse(stmt.getText(saveTimeIdx)), id = stmt.getText(idIdx)))
            }
        }
    }
        // Same galleryItem query and mapping as selector 16.
        17 -> (connection as SQLiteConnection).prepare("SELECT * FROM galleryItem").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val saveTimeIdx = getColumnIndexOrThrow(stmt, "saveTime")
        buildList {
            while (stmt.step()) {
                add(LikedGalleryItemEntity(saveTime = java.time.ZonedDateTime.parse(stmt.getText(saveTimeIdx)), id = stmt.getText(idIdx)))
            }
        }
    }
        // LIMIT 1 with a single step returns the first row as a LocationEntity, or null when the
        // table is empty; with no ORDER BY, which row comes first is left to SQLite if several
        // exist.
        18 -> (connection as SQLiteConnection).prepare("SELECT * FROM selected_location LIMIT 1").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val latitudeIdx = getColumnIndexOrThrow(stmt, "latitude")
        val longitudeIdx = getColumnIndexOrThrow(stmt, "longitude")
        val cityIdx = getColumnIndexOrThrow(stmt, "city")
        val sourceIdx = getColumnIndexOrThrow(stmt, "source")
        // source text is converted by LocationDaoImpl.__LocationSource_stringToEnum, and city is
        // read without an isNull check.
        if (stmt.step()) stmt.run { LocationEntity(id = getLong(idIdx), latitude = getDouble(latitudeIdx).toFloat(), longitude = getDouble(longitudeIdx).toFloat(), city = getText(cityIdx), source = LocationDaoImpl.__LocationSource_stringToEnum(getText(sourceIdx))) } else null
    }
        // Returns the first user_current_position row or null, the same result as the private
        // helper a.
        19 -> (connection as SQLiteConnection).prepare("SELECT * FROM user_current_position LIMIT 1").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val latitudeIdx = getColumnIndexOrThrow(stmt, "latitude")
        val longitudeIdx = getColumnIndexOrThrow(stmt, "longitude")
        // The constructor is called positionally with latitude, longitude and then id, so the
        // arguments must follow the UserCurrentPositionEntity parameter order even though id is
        // resolved first.
        if (stmt.step()) stmt.run { UserCurrentPositionEntity(getDouble(latitudeIdx).toFloat(), getDouble(longitudeIdx).toFloat(), getLong(idIdx)) } else null
    }
        // Clears selected_location; afterwards selectors 18 and 22 return null until a row is
        // written again.
        20 -> (connection as SQLiteConnection).prepare("DELETE FROM selected_location").use { stmt ->
        stmt.step()
        Unit
    }
        // Selectors 21 through 28, except 26, delegate to the private helpers below, each
        // receiving the already cast connection.
        21 -> a(connection as SQLiteConnection)
        22 -> b(connection as SQLiteConnection)
        23 -> c(connection as SQLiteConnection)
        24 -> d(connection as SQLiteConnection)
        25 -> f(connection as SQLiteConnection)
        // Deletes every map row inline; afterwards selector 25 returns an empty list.
        26 -> (connection as SQLiteConnection).prepare("DELETE FROM map").use { stmt ->
        stmt.step()
        Unit
    }
        27 -> g(connection as SQLiteConnection)
        // h here resolves to the private method, not the class constructor, because the argument
        // is a connection rather than a Byte; it returns the same news list as the final branch.
        28 -> h(connection as SQLiteConnection)
        else -> (connection as SQLiteConnection).prepare("SELECT * FROM news").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val titleIdx = getColumnIndexOrThrow(stmt, "title")
        val authorIdx = getColumnIndexOrThrow(stmt, "author")
        val descriptionIdx = getColumnIndexOrThrow(stmt, "description")
        val iconIdx = getColumnIndexOrThrow(stmt, "icon")
        val pictureIdx = getColumnIndexOrThrow(stmt, "picture")
        val pictureLqIdx = getColumnIndexOrThrow(stmt, "pictureLq")
        val urlIdx = getColumnIndexOrThrow(stmt, "url")
        val mobileUrlIdx = getColumnIndexOrThrow(stmt, "mobileUrl")
        val timeIdx = getColumnIndexOrThrow(stmt, "time")
        val orderIndexIdx = getColumnIndexOrThrow(stmt, "orderIndex")
        buildList {
            while (stmt.step()) {
                // time is parsed from text with ZonedDateTime.parse and throws on malformed input.
                // author and pictureLq are the only nullable fields, and orderIndex is narrowed to
                // Int but does not sort the list, since the query has no ORDER BY.
                add(NewsEntity(id = stmt.getLong(idIdx), cacheId = stmt.getLong(cacheIdIdx), title = stmt.getText(titleIdx), author = if (stmt.isNull(authorIdx)) null else stmt.getText(authorIdx), description = stmt.getText(descriptionIdx), icon = stmt.getText(iconIdx), picture = stmt.getText(pictureIdx), pictureLq = if (stmt.isNull(pictureLqIdx)) null else stmt.getText(pictureLqIdx), url = stmt.getText(urlIdx), mobileUrl = stmt.getText(mobileUrlIdx), time = java.time.ZonedDateTime.parse(stmt.getText(timeIdx)), orderIndex = stmt.getLong(orderIndexIdx).toInt()))
            }
        }
    }
    }

    /**
     * Helper for selector 21: the first user_current_position row, or null when the table is
     * empty.
     */
    private fun a(connection: SQLiteConnection): Any? = connection.prepare("SELECT * FROM user_current_position LIMIT 1").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val latitudeIdx = getColumnIndexOrThrow(stmt, "latitude")
        val longitudeIdx = getColumnIndexOrThrow(stmt, "longitude")
        // Latitude and longitude are narrowed to Float and passed before id, matching the
        // positional order used in selector 19.
        if (stmt.step()) stmt.run { UserCurrentPositionEntity(getDouble(latitudeIdx).toFloat(), getDouble(longitudeIdx).toFloat(), getLong(idIdx)) } else null
    }

    /**
     * Helper for selector 22: the first selected_location row, mapped exactly like selector 18, or
     * null when empty.
     */
    private fun b(connection: SQLiteConnection): Any? = connection.prepare("SELECT * FROM selected_location LIMIT 1").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val latitudeIdx = getColumnIndexOrThrow(stmt, "latitude")
        val longitudeIdx = getColumnIndexOrThrow(stmt, "longitude")
        val cityIdx = getColumnIndexOrThrow(stmt, "city")
        val sourceIdx = getColumnIndexOrThrow(stmt, "source")
        // The source text passes through the same enum conversion as selector 18, so both paths
        // yield equal LocationEntity values for a given row.
        if (stmt.step()) stmt.run { LocationEntity(id = getLong(idIdx), latitude = getDouble(latitudeIdx).toFloat(), longitude = getDouble(longitudeIdx).toFloat(), city = getText(cityIdx), source = LocationDaoImpl.__LocationSource_stringToEnum(getText(sourceIdx))) } else null
    }

    /**
     * Helper for selector 23: every internationalMap row as InternationalMapEntity, in the order
     * SQLite yields them.
     */
    private fun c(connection: SQLiteConnection): Any? = connection.prepare("SELECT * FROM internationalMap").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val typeIdx = getColumnIndexOrThrow(stmt, "type")
        val nameIdx = getColumnIndexOrThrow(stmt, "name")
        val feedIdx = getColumnIndexOrThrow(stmt, "feed")
        val infoIdx = getColumnIndexOrThrow(stmt, "info")
        val tilesIdx = getColumnIndexOrThrow(stmt, "tiles")
        val previewIdx = getColumnIndexOrThrow(stmt, "preview")
        buildList {
            while (stmt.step()) {
                // info and preview are the only columns checked with isNull; the other text
                // columns and both integer ids are read directly.
                add(InternationalMapEntity(id = stmt.getLong(idIdx), cacheId = stmt.getLong(cacheIdIdx), type = stmt.getText(typeIdx), name = stmt.getText(nameIdx), feed = stmt.getText(feedIdx), info = if (stmt.isNull(infoIdx)) null else stmt.getText(infoIdx), tiles = stmt.getText(tilesIdx), preview = if (stmt.isNull(previewIdx)) null else stmt.getText(previewIdx)))
            }
        }
    }

    /**
     * Helper for selector 24, with the same query and mapping as c, so the two must change
     * together.
     */
    private fun d(connection: SQLiteConnection): Any? = connection.prepare("SELECT * FROM internationalMap").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val typeIdx = getColumnIndexOrThrow(stmt, "type")
        val nameIdx = getColumnIndexOrThrow(stmt, "name")
        val feedIdx = getColumnIndexOrThrow(stmt, "feed")
        val infoIdx = getColumnIndexOrThrow(stmt, "info")
        val tilesIdx = getColumnIndexOrThrow(stmt, "tiles")
        val previewIdx = getColumnIndexOrThrow(stmt, "preview")
        buildList {
            while (stmt.step()) {
                add(InternationalMapEntity(id = stmt.getLong(idIdx), cacheId = stmt.getLong(cacheIdIdx), type = stmt.getText(typeIdx), name = stmt.getText(nameIdx), feed = stmt.getText(feedIdx), info = if (stmt.isNull(infoIdx)) null else stmt.getText(infoIdx), tiles = stmt.getText(tilesIdx), preview = if (stmt.isNull(previewIdx)) null else stmt.getText(previewIdx)))
            }
        }
    }

    /**
     * Helper for selector 25: every map row as MapEntity. Only id, cacheId, name and type are read
     * directly; every other column is checked with isNull and may come back null.
     */
    private fun f(connection: SQLiteConnection): Any? = connection.prepare("SELECT * FROM map").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val nameIdx = getColumnIndexOrThrow(stmt, "name")
        val typeIdx = getColumnIndexOrThrow(stmt, "type")
        val infoIdx = getColumnIndexOrThrow(stmt, "info")
        val previewIdx = getColumnIndexOrThrow(stmt, "preview")
        val dataIdx = getColumnIndexOrThrow(stmt, "data")
        val waterIdx = getColumnIndexOrThrow(stmt, "water")
        val archiveMapUrlIdx = getColumnIndexOrThrow(stmt, "archiveMapUrl")
        val topLeftLatIdx = getColumnIndexOrThrow(stmt, "topLeftLat")
        val topLeftLngIdx = getColumnIndexOrThrow(stmt, "topLeftLng")
        val bottomRightLatIdx = getColumnIndexOrThrow(stmt, "bottomRightLat")
        val bottomRightLngIdx = getColumnIndexOrThrow(stmt, "bottomRightLng")
        val imageIdx = getColumnIndexOrThrow(stmt, "image")
        val imageMedIdx = getColumnIndexOrThrow(stmt, "imageMed")
        val imageLowIdx = getColumnIndexOrThrow(stmt, "imageLow")
        val imageNightIdx = getColumnIndexOrThrow(stmt, "imageNight")
        val imageNightMedIdx = getColumnIndexOrThrow(stmt, "imageNightMed")
        val imageNightLowIdx = getColumnIndexOrThrow(stmt, "imageNightLow")
        val socketBaseUrlIdx = getColumnIndexOrThrow(stmt, "socketBaseUrl")
        val reconnectionDelayIdx = getColumnIndexOrThrow(stmt, "reconnectionDelay")
        val transportsIdx = getColumnIndexOrThrow(stmt, "transports")
        val socketPathIdx = getColumnIndexOrThrow(stmt, "socketPath")
        buildList {
            while (stmt.step()) {
                // The four corner coordinates are narrowed from Double to Float and stay null when
                // stored as NULL; reconnectionDelay is kept as a Long, unlike the integer columns
                // narrowed to Int in the other branches.
                add(MapEntity(id = stmt.getLong(idIdx), cacheId = stmt.getLong(cacheIdIdx), name = stmt.getText(nameIdx), type = stmt.getText(typeIdx), info = if (stmt.isNull(infoIdx)) null else stmt.getText(infoIdx), preview = if (stmt.isNull(previewIdx)) null else stmt.getText(previewIdx), data = if (stmt.isNull(dataIdx)) null else stmt.getText(dataIdx), water = if (stmt.isNull(waterIdx)) null else stmt.getText(waterIdx), archiveMapUrl = if (stmt.isNull(archiveMapUrlIdx)) null else stmt.getText(archiveMapUrlIdx),
                        topLeftLat = if (stmt.isNull(topLeftLatIdx)) null else stmt.getDouble(topLeftLatIdx).toFloat(), topLeftLng = if (stmt.isNull(topLeftLngIdx)) null else stmt.getDouble(topLeftLngIdx).toFloat(), bottomRightLat = if (stmt.isNull(bottomRightLatIdx)) null else stmt.getDouble(bottomRightLatIdx).toFloat(), bottomRightLng = if (stmt.isNull(bottomRightLngIdx)) null else stmt.getDouble(bottomRightLngIdx).toFloat(),
                        image = if (stmt.isNull(imageIdx)) null else stmt.getText(imageIdx), imageMed = if (stmt.isNull(imageMedIdx)) null else stmt.getText(imageMedIdx), imageLow = if (stmt.isNull(imageLowIdx)) null else stmt.getText(imageLowIdx), imageNight = if (stmt.isNull(imageNightIdx)) null else stmt.getText(imageNightIdx), imageNightMed = if (stmt.isNull(imageNightMedIdx)) null else stmt.getText(imageNightMedIdx), imageNightLow = if (stmt.isNull(imageNightLowIdx)) null else stmt.getText(imageNightLowIdx),
                        socketBaseUrl = if (stmt.isNull(socketBaseUrlIdx)) null else stmt.getText(socketBaseUrlIdx), reconnectionDelay = if (stmt.isNull(reconnectionDelayIdx)) null else stmt.getLong(reconnectionDelayIdx), transports = if (stmt.isNull(transportsIdx)) null else stmt.getText(transportsIdx), socketPath = if (stmt.isNull(socketPathIdx)) null else stmt.getText(socketPathIdx)))
            }
        }
    }

    /**
     * Helper for selector 27: deletes every news row in one step and returns Unit, so selector 28
     * and the final branch then return an empty list.
     */
    private fun g(connection: SQLiteConnection): Any? = connection.prepare("DELETE FROM news").use { stmt ->
        stmt.step()
        Unit
    }

    /**
     * Helper for selector 28, with the same news query and mapping as the final branch of invoke.
     */
    private fun h(connection: SQLiteConnection): Any? = connection.prepare("SELECT * FROM news").use { stmt ->
        val idIdx = getColumnIndexOrThrow(stmt, "id")
        val cacheIdIdx = getColumnIndexOrThrow(stmt, "cacheId")
        val titleIdx = getColumnIndexOrThrow(stmt, "title")
        val authorIdx = getColumnIndexOrThrow(stmt, "author")
        val descriptionIdx = getColumnIndexOrThrow(stmt, "description")
        val iconIdx = getColumnIndexOrThrow(stmt, "icon")
        val pictureIdx = getColumnIndexOrThrow(stmt, "picture")
        val pictureLqIdx = getColumnIndexOrThrow(stmt, "pictureLq")
        val urlIdx = getColumnIndexOrThrow(stmt, "url")
        val mobileUrlIdx = getColumnIndexOrThrow(stmt, "mobileUrl")
        val timeIdx = getColumnIndexOrThrow(stmt, "time")
        val orderIndexIdx = getColumnIndexOrThrow(stmt, "orderIndex")
        buildList {
            while (stmt.step()) {
                // A parse failure on time stops the loop, and the exception leaves through use
                // after the statement is closed, so no partial list is returned.
                add(NewsEntity(id = stmt.getLong(idIdx), cacheId = stmt.getLong(cacheIdIdx), title = stmt.getText(titleIdx), author = if (stmt.isNull(authorIdx)) null else stmt.getText(authorIdx), description = stmt.getText(descriptionIdx), icon = stmt.getText(iconIdx), picture = stmt.getText(pictureIdx), pictureLq = if (stmt.isNull(pictureLqIdx)) null else stmt.getText(pictureLqIdx), url = stmt.getText(urlIdx), mobileUrl = stmt.getText(mobileUrlIdx), time = java.time.ZonedDateTime.parse(stmt.getText(timeIdx)), orderIndex = stmt.getLong(orderIndexIdx).toInt()))
            }
        }
    }
}
