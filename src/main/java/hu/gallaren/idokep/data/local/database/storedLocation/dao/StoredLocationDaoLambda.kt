/*
 * Holds many unrelated function bodies in one Function1 class, and the byte given at construction
 * picks which body invoke runs. Each body casts the argument to the type it expects, so a wrong
 * argument throws ClassCastException. Cases 0 to 4 take a SQLiteConnection and delete or read rows
 * of storedLocation or opened_story, closing each prepared statement in finally. Other cases set
 * up a kotlinx JsonBuilder, post events on the application event bus, render a KTypeProjection or
 * test single characters. Ids not listed fall to else, which returns the argument as a
 * CoroutineDispatcher or null. An instance keeps no state but its id.
 */
package hu.gallaren.idokep.data.local.database.storedLocation.dao

import androidx.room.util.getColumnIndexOrThrow
import com.ixdatra.Ixdatra
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.event.NavigationEvent
import hu.gallaren.idokepv3.event.ShowAdEvent
import hu.gallaren.idokepv3.event.UserStatusChangedEvent
import hu.gallaren.idokepv3.ixdatra.IxdatraManager
import java.time.ZonedDateTime
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

// Shared function object; functionId selects which body runs.
class StoredLocationDaoLambda(val functionId: Byte) : Function1<Any?, Any?> {

    /**
     * The owner argument is dropped, and only functionId is kept.
     */
    constructor(owner: Any?, functionId: Byte) : this(functionId)

    /**
     * Side-effect bodies return Unit and the other bodies return a value, which the caller must
     * cast, as observeStoredLocations does for case 3.
     */
    override fun invoke(p1: Any?): Any? {
        when (functionId.toInt()) {
            // Deletes every storedLocation row; step runs the statement once and its result is
            // ignored.
            0 -> {
                val _connection = p1 as androidx.sqlite.SQLiteConnection
                val _stmt = _connection.prepare("DELETE FROM storedLocation")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Reads only rows whose isAutoDetected is 0 and maps them the same way case 3 does.
            1 -> {
                val _connection = p1 as androidx.sqlite.SQLiteConnection
                val _sql = "SELECT * FROM storedLocation WHERE isAutoDetected = 0"
                val _stmt = _connection.prepare(_sql)
                try {
                    // Each column index is found by name once, before the loop, and a missing
                    // column throws instead of giving a wrong index.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCityName = getColumnIndexOrThrow(_stmt, "cityName")
                    val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfIsAutoDetected = getColumnIndexOrThrow(_stmt, "isAutoDetected")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfInsertionTime = getColumnIndexOrThrow(_stmt, "insertionTime")
                    // An empty result gives an empty list, never null.
                    val _result = mutableListOf<StoredLocationEntity>()
                    while (_stmt.step()) {
                        val _item: StoredLocationEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpCityName: String
                        _tmpCityName = _stmt.getText(_columnIndexOfCityName)
                        val _tmpLatitude: Float
                        // Coordinates are read as Double and narrowed to Float, so precision
                        // beyond Float is lost.
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude).toFloat()
                        val _tmpLongitude: Float
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude).toFloat()
                        val _tmpIsAutoDetected: Boolean
                        val _tmp: Int
                        // SQLite has no boolean type, so any nonzero integer reads as true.
                        _tmp = _stmt.getLong(_columnIndexOfIsAutoDetected).toInt()
                        _tmpIsAutoDetected = _tmp != 0
                        val _tmpSource: LocationSource
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfSource)
                        // Unknown source text throws in parseSource and ends the whole read.
                        _tmpSource = StoredLocationDaoImpl.parseSource(_tmp_1)
                        val _tmpInsertionTime: ZonedDateTime
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfInsertionTime)
                        // The text must be in a form ZonedDateTime.parse accepts; anything else
                        // throws DateTimeParseException and ends the read.
                        _tmpInsertionTime = java.time.ZonedDateTime.parse(_tmp_2)
                        _item = StoredLocationEntity(_tmpId, _tmpCityName, _tmpLatitude, _tmpLongitude, _tmpIsAutoDetected, _tmpSource, _tmpInsertionTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes only rows with isAutoDetected 1; rows stored with 0 remain.
            2 -> {
                val _connection = p1 as androidx.sqlite.SQLiteConnection
                val _stmt = _connection.prepare("DELETE FROM storedLocation WHERE isAutoDetected = 1")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Reads the whole table with no ORDER BY, so rows come in the database's order until
            // observeStoredLocations sorts them.
            3 -> {
                val _connection = p1 as androidx.sqlite.SQLiteConnection
                val _sql = "SELECT * FROM storedLocation"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCityName = getColumnIndexOrThrow(_stmt, "cityName")
                    val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfIsAutoDetected = getColumnIndexOrThrow(_stmt, "isAutoDetected")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfInsertionTime = getColumnIndexOrThrow(_stmt, "insertionTime")
                    val _result = mutableListOf<StoredLocationEntity>()
                    while (_stmt.step()) {
                        val _item: StoredLocationEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpCityName: String
                        _tmpCityName = _stmt.getText(_columnIndexOfCityName)
                        val _tmpLatitude: Float
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude).toFloat()
                        val _tmpLongitude: Float
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude).toFloat()
                        val _tmpIsAutoDetected: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsAutoDetected).toInt()
                        _tmpIsAutoDetected = _tmp != 0
                        val _tmpSource: LocationSource
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfSource)
                        _tmpSource = StoredLocationDaoImpl.parseSource(_tmp_1)
                        val _tmpInsertionTime: ZonedDateTime
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfInsertionTime)
                        _tmpInsertionTime = java.time.ZonedDateTime.parse(_tmp_2)
                        _item = StoredLocationEntity(_tmpId, _tmpCityName, _tmpLatitude, _tmpLongitude, _tmpIsAutoDetected, _tmpSource, _tmpInsertionTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Reads every opened_story row into an OpenedStoryEntity built from its id and
            // storyId.
            4 -> {
                val _connection = p1 as androidx.sqlite.SQLiteConnection
                val _sql = "SELECT * FROM opened_story"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStoryId = getColumnIndexOrThrow(_stmt, "storyId")
                    val _result = mutableListOf<OpenedStoryEntity>()
                    while (_stmt.step()) {
                        val _item: OpenedStoryEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpStoryId: String
                        _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
                        _item = OpenedStoryEntity(_tmpId, _tmpStoryId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                // ignoreUnknownKeys lets input with extra fields decode, isLenient accepts loosely
                // quoted input, and explicitNulls false leaves null properties out when encoding
                // and lets missing nullable fields decode as null.
                val `$this$Json` = p1 as JsonBuilder
                `$this$Json`.ignoreUnknownKeys = true
                `$this$Json`.isLenient = true
                `$this$Json`.explicitNulls = false
                // Registers a contextual serializer, so a CameraDetailRequest that is serialized
                // contextually uses CameraDetailRequestSerializer.
                `$this$Json`.serializersModule = kotlinx.serialization.modules.SerializersModule {
                    contextual(hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailRequest::class, hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailRequestSerializer)
                }
                return Unit
            }
            // Ignores the number and always returns a comma.
            6 -> { p1 as Long; return "," }
            // Gives the primitive's text content, which is the text null for JsonNull; an object
            // or array throws IllegalArgumentException.
            7 -> { p1 as JsonElement; return p1.jsonPrimitive.content }
            8 -> {
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                return Unit
            }
            9 -> {
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                return Unit
            }
            10 -> {
                // Posts the new login state to subscribers of UserStatusChangedEvent.
                val isLoggedIn = p1 as Boolean
                DashboardActivity.NO_TAB_HOST
                IdokepApplication.getEventBus().post(UserStatusChangedEvent(isLoggedIn))
                return Unit
            }
            11 -> {
                // Sends the string as the stringExtra of a NavigationEvent with code 6001.
                val url = p1 as String
                val eventBus = IdokepApplication.getEventBus()
                val event = NavigationEvent(6001)
                event.stringExtra = url
                eventBus.post(event)
                return Unit
            }
            12 -> { p1 as Exception; return Unit }
            13 -> { p1 as Exception; return Unit }
            14 -> { p1 as Boolean; return Unit }
            15 -> { p1 as Boolean; return Unit }
            16 -> {
                // A string containing the fixed fragment becomes a NavigationEvent with code 5000;
                // any other string is posted as a ShowAdEvent.
                val internalUrl = p1 as String
                if (internalUrl.contains("forecast.example/hirek")) {
                    val event = NavigationEvent(5000)
                    event.stringExtra = internalUrl
                    IdokepApplication.getEventBus().post(event)
                } else {
                    IdokepApplication.getEventBus().post(ShowAdEvent(internalUrl))
                }
                return Unit
            }
            17 -> { p1 as Boolean; try {
                // Background location is always turned off first. Ixdatra is then stopped only
                // when the preference is false; it defaults to true when unset. Any exception is
                // swallowed.
                Ixdatra.enableBackgroundLocation(IxdatraManager.appContext, false)
                val enabled = IdokepPreferences.INSTANCE.mPrefs.getBoolean("ixdatra-enabled", true)
                if (!enabled) {
                    Ixdatra.stop(IxdatraManager.appContext)
                }
            } catch (exception: Exception) {
            }; return Unit }
            // Sets only ignoreUnknownKeys, so every other Json option keeps its default.
            18 -> { val `$this$Json` = p1 as JsonBuilder; `$this$Json`.ignoreUnknownKeys = true; return Unit }
            19 -> {
                // Renders a projection as it is written in source: a null variance means a star
                // projection, and otherwise the type text gets an in or out prefix; for example,
                // an OUT projection of type T gives out T.
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                if (variance == null) return "*"
                val type = projection.type
                val kt = type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> kt
                    KVariance.IN -> "in $kt"
                    KVariance.OUT -> "out $kt"
                }
            }
            // Returns a new iterator over the sequence on each call.
            20 -> { val sequence = p1 as Sequence<*>; return sequence.iterator() }
            // Identity: the argument comes back unchanged.
            21 -> return p1
            // True only when the argument is null.
            22 -> { val it = p1; return if (it === null) true else false }
            // Cases 23 to 28 each test one Char: a hyphen, a hyphen, T in either case, a colon, a
            // colon, then an ASCII digit.
            23 -> { val it = p1 as Char; return if (it == '-') true else false }
            24 -> { val it = p1 as Char; return if (it == '-') true else false }
            25 -> { val it = p1 as Char; return if (it == 'T' || it == 't') true else false }
            26 -> { val it = p1 as Char; return if (it == ':') true else false }
            27 -> { val it = p1 as Char; return if (it == ':') true else false }
            // The range covers only '0' to '9', so digits from other scripts give false.
            28 -> { val it = p1 as Char; return if (it in '0'..'9') true else false }
            else -> { val element = p1 as kotlin.coroutines.CoroutineContext.Element; return element as? kotlinx.coroutines.CoroutineDispatcher }
        }
    }
}
