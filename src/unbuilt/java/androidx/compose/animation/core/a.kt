package androidx.compose.animation.core

import dramerex.g8
import android.view.View
import androidx.compose.foundation.gestures.c2
import androidx.compose.foundation.gestures.e2
import androidx.compose.foundation.gestures.s2
import androidx.room.support.AutoClosingRoomOpenHelper
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithRelations
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherWithRelations
import hu.gallaren.idokep.data.repository.story.PreferencesUtils
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException

/**
 * One Function1 whose behaviour is chosen by caseIndex. first, second and third hold values
 * captured for that case and are cast back in invoke, so each case expects its own types for them
 * and for p1.
 */
class a(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Byte
) : Function1<Any?, Any?> {

    /**
     * owner is not kept. storyId, cacheId and cacheKey become first, second and third, and case 9
     * is selected.
     */
    constructor(
        owner: com.google.firebase.heartbeatinfo.i,
        storyId: String,
        cacheId: String,
        cacheKey: androidx.datastore.preferences.core.e<*>
    ) : this(storyId, cacheId, cacheKey, 9.toByte())

    /**
     * scrollScope is not kept, and job takes the second slot. Case 1 is selected.
     */
    constructor(
        scrollingLogic: androidx.compose.foundation.gestures.o,
        scrollScope: s2,
        job: kotlinx.coroutines.m1,
        nestedScrollScope: e2
    ) : this(scrollingLogic, job, nestedScrollScope, 1.toByte())

    /**
     * flingBehavior is not kept. Case 2 is selected.
     */
    constructor(
        previousValue: kotlin.jvm.internal.h0,
        scrollScope: c2,
        velocity: kotlin.jvm.internal.h0,
        flingBehavior: androidx.compose.foundation.gestures.q
    ) : this(previousValue, scrollScope, velocity, 2.toByte())

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex.toInt()) {
            0 -> {
                val animatable = this.first as e
                val animationState = this.second as k
                val clampedRef = this.third as kotlin.jvm.internal.g0
                val scope = p1 as i
                f.n(scope, animatable.c)
                val valueState = scope.e
                val clamped = animatable.b(valueState.value)
                // Both states are overwritten and clampedRef.a is set only when clamping changed
                // the value. An in-range value leaves them and the flag untouched.
                if (clamped != valueState.value) {
                    animatable.c.b.value = clamped
                    animationState.b.value = clamped
                    scope.a()
                    clampedRef.a = true
                }
                Unit
            }

            1 -> {
                val scrollingLogic = this.first as androidx.compose.foundation.gestures.o
                val job = this.second as kotlinx.coroutines.m1
                val nestedScrollScope = this.third as e2
                val delta = p1 as Float
                // When scrollingLogic.q is false the delta is negated before dispatch. For
                // example, delta 10 is dispatched as -10.
                val direction = if (scrollingLogic.q) 1.0f else -1.0f
                val scaledDelta = direction * delta
                val logic = scrollingLogic.p
                val offset = logic.f(logic.i(scaledDelta))
                val dispatchLogic = nestedScrollScope.a
                // Multiplying by direction turns the consumed amount back into the caller's sign
                // before it is compared with delta.
                val consumed = logic.h(logic.f(dispatchLogic.d(dispatchLogic.k_2, offset, 1))) * direction
                // Absolute values are compared, so the sign of delta does not matter. For example,
                // delta 10 with 6 consumed cancels job, while 10 consumed does not.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = g8.o("Scroll animation cancelled because scroll was not consumed (", consumed, " < ", delta, ")")
                    val cancellation = CancellationException(message)
                    // CancellationException(String) sets no cause, so this fixes the cause as
                    // null. Throwable allows initCause only once, so no later call can attach one.
                    cancellation.initCause(null)
                    job.a(cancellation)
                }
                Unit
            }

            2 -> {
                val previousValue = this.first as kotlin.jvm.internal.h0
                val scrollScope = this.second as c2
                val velocity = this.third as kotlin.jvm.internal.h0
                val scope = p1 as i
                // The delta is the change since the previous call. For example, previousValue 40
                // and current value 55 give a delta of 15.
                val delta = (scope.e.value as Number).toFloat() - previousValue.a
                val consumed = scrollScope.a(delta)
                // previousValue advances to the current value even when only part was consumed, so
                // the next delta is measured from here, not from the consumed position.
                previousValue.a = (scope.e.value as Number).toFloat()
                velocity.a = ((scope.a.c_2 as Function1<Any?, Any?>).invoke(scope.f_2) as Number).toFloat()
                // Up to 0.5 of unconsumed delta is tolerated. For example, delta 12 with 11.8
                // consumed leaves 0.2 and continues, but 11 consumed leaves 1 and scope.a() is
                // called.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                Unit
            }

            3 -> {
                val modifiedValues = this.first as Set<*>
                val recomposer = this.second as androidx.compose.runtime.g1
                val affected = this.third as kotlin.jvm.internal.k0
                if (modifiedValues.contains(p1)) {
                    // The lookup yields either an androidx.collection.k0 of elements or a single
                    // element, so both shapes are handled below. A null result adds nothing.
                    val scopes = recomposer.f.g(p1)
                    if (scopes != null) {
                        if (scopes is androidx.collection.k0) {
                            // Walk the scatter set's metadata groups and collect every occupied slot.
                            val elements = scopes.b
                            val metadata = scopes.a_2
                            // Groups 0 through size - 2 are scanned, so the last metadata word is
                            // never read as a group. With fewer than two words nothing is
                            // collected.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // This test equals the mask only when no byte of the word has
                                    // its high bit clear, so a group with no occupied slot is
                                    // skipped without scanning its bytes.
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Gives 8 for every group before lastIndex and 7 for the
                                        // group at lastIndex. With lastIndex 3, group 1 gives 8 -
                                        // ((-2).inv() ushr 31) = 8 - 0, while group 3 gives 8 -
                                        // ((0).inv() ushr 31) = 8 - 1.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // The low byte is this slot's metadata. A value below
                                            // 128 (high bit clear) marks an occupied slot, whose
                                            // element sits at group * 8 + slot.
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot] as kotlinx.coroutines.channels.b0
                                                // The list in affected.a is created only on the
                                                // first match, so it stays null when nothing was
                                                // collected.
                                                var list = affected.a
                                                if (list == null) {
                                                    list = ArrayList<Any?>()
                                                    affected.a = list
                                                }
                                                (list as MutableList<Any?>).add(element)
                                            }
                                            word = word shr 8
                                        }
                                        // A short count only happens at the last group, so
                                        // returning here ends the walk after it. Full groups fall
                                        // through to the group == lastIndex check instead.
                                        if (count != 8) {
                                            return Unit
                                        }
                                    }
                                    if (group == lastIndex) {
                                        return Unit
                                    }
                                    group++
                                }
                            }
                        } else {
                            val element = scopes as kotlinx.coroutines.channels.b0
                            var list = affected.a
                            if (list == null) {
                                list = ArrayList<Any?>()
                                affected.a = list
                            }
                            (list as MutableList<Any?>).add(element)
                        }
                    }
                }
                Unit
            }

            4 -> {
                val registry = this.first as androidx.compose.runtime.saveable.f
                val key = this.second
                val entry = this.third as androidx.compose.runtime.saveable.k
                val registered = registry.b
                val result: androidx.compose.runtime.saveable.e?
                if (!registered.b(key)) {
                    registry.a_2.remove(key)
                    registered.n(key, entry)
                    result = androidx.compose.runtime.saveable.e(registry, key, entry)
                } else {
                    // On a repeated key no entry is registered and the result on this path is
                    // null.
                    androidx.collection.g.f("Key ", key, " was used multiple times ")
                    result = null
                }
                result
            }

            5 -> {
                val origin = this.first as androidx.compose.ui.focus.w
                val focusOwner = this.second as androidx.compose.ui.focus.l
                val onFound = this.third as Function1<Any?, Any?>
                val candidate = p1 as androidx.compose.ui.focus.w
                val found: Boolean
                // The origin itself is never passed to onFound and counts as not found.
                if (candidate == origin) {
                    found = false
                } else {
                    // Reaching focusOwner.d_2 ends the search: invoke returns null here, not a
                    // Boolean.
                    if (candidate == (focusOwner.d_2 as androidx.compose.ui.focus.w)) {
                        androidx.navigation.r0.i("Focus search landed at the root.")
                        return null
                    }
                    found = onFound.invoke(candidate) as Boolean
                }
                found
            }

            6 -> {
                val holder = this.first as androidx.compose.ui.viewinterop.v
                val layoutNode = this.second as androidx.compose.ui.node.f0
                val view: View = this.third as androidx.compose.ui.viewinterop.v
                val canvas = (p1 as androidx.compose.ui.graphics.drawscope.e).Z().u()
                // 8 is View.GONE. A gone view is not drawn and holder.y is left unchanged.
                if (holder.b_3.visibility != 8) {
                    // holder.y is true only for the duration of view.draw and is reset afterwards.
                    // When the owner is not a z, nothing is drawn but the flag is still set and
                    // cleared.
                    holder.y = true
                    val owner = layoutNode.n
                    val androidOwner = if (owner is androidx.compose.ui.platform.z) owner else null
                    if (androidOwner != null) {
                        val nativeCanvas = androidx.compose.ui.graphics.d.a(canvas)
                        androidOwner.`getAndroidViewsHandler$ui`()
                        view.draw(nativeCanvas)
                    }
                    holder.y = false
                }
                Unit
            }

            7 -> {
                val fragment = this.first as androidx.fragment.app.g0
                val fragNavigator = this.second as androidx.navigation.fragment.g
                val navigatorBackStack = this.third as androidx.navigation.k
                // A null p1 adds no observer, and the lifecycle check against CREATED must pass as
                // well.
                if (p1 != null) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if ((lifecycle as androidx.lifecycle.z).i.a(androidx.lifecycle.q.CREATED)) {
                        lifecycle.a(fragNavigator.i.invoke(navigatorBackStack) as androidx.lifecycle.u)
                    }
                }
                Unit
            }

            8 -> {
                val sql = this.first as String
                val bindArgsMask = this.second as String
                val args = this.third as Array<Any?>
                val db = p1 as androidx.sqlite.db.c
                // The value returned by h is the result of this case.
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(sql, bindArgsMask, args, db)
            }

            9 -> {
                val id = this.first as String
                val language = this.second as String
                val cacheKey = this.third as androidx.datastore.preferences.core.e<Set<String>>
                val prefs = p1 as androidx.datastore.preferences.core.b
                val defaultIndex = 0L
                val currentIndexKey = com.google.firebase.heartbeatinfo.i.c
                val lastReadKey = com.google.firebase.heartbeatinfo.i.d
                var oldestKeyName = ""
                // When the same id is read again in a row, the counter and lastReadKey stay
                // untouched. Only a cached story whose a differs from second causes i.d(prefs, id)
                // and re-adds the id under cacheKey.
                if ((PreferencesUtils.getOrDefault(prefs, lastReadKey, "") as String) == id) {
                    val cachedStory = com.google.firebase.heartbeatinfo.i.c(prefs, id)
                    if (cachedStory != null && cachedStory.a != language) {
                        com.google.firebase.heartbeatinfo.i.d(prefs, id)
                        val storiesOfCid = HashSet<String>(PreferencesUtils.getOrDefault(prefs, cacheKey, HashSet<String>()) as Collection<String>)
                        storiesOfCid.add(id)
                        prefs.d(cacheKey, storiesOfCid)
                    }
                } else {
                    var savedStoryIndex = PreferencesUtils.getOrDefault(prefs, currentIndexKey, defaultIndex) as Long
                    // At 30 stored stories, drop the smallest id from the set that holds it.
                    if (savedStoryIndex + 1L == 30L) {
                        val storedIndex = PreferencesUtils.getOrDefault(prefs, currentIndexKey, defaultIndex) as Long
                        var oldestSet: Set<String> = HashSet()
                        var oldestId: String? = null
                        for (entry in prefs.a().entries) {
                            // Every Set-valued preference is scanned, not only the set under
                            // cacheKey. The evicted id may therefore come from any cached set, and
                            // oldestKeyName records which key held it.
                            if (entry.value is Set<*>) {
                                val storedIds = entry.value as Set<String>
                                for (storyId in storedIds) {
                                    // Ids are ordered by String.compareTo, not numerically, so
                                    // "10" counts as older than "9". On a tie the first id met is
                                    // kept.
                                    if (oldestId != null && oldestId.compareTo(storyId) <= 0) {
                                        continue
                                    }
                                    oldestKeyName = (entry.key as androidx.datastore.preferences.core.e<*>).a
                                    oldestId = storyId
                                    oldestSet = storedIds
                                }
                            }
                        }
                        // The evicted id is removed from a copy, and the copy is written back
                        // under the key name that held it.
                        val cache = HashSet<String?>(oldestSet)
                        cache.remove(oldestId)
                        prefs.d(androidx.datastore.preferences.core.e(oldestKeyName), cache)
                        // The counter drops by one before the new id is counted. A counter of 29
                        // becomes 28 here and 29 again below, so eviction repeats on every later
                        // new id.
                        savedStoryIndex = storedIndex - 1L
                        prefs.d(currentIndexKey, savedStoryIndex)
                    }
                    // Adding an id already in the set leaves it unchanged, but the counter below
                    // still grows by one.
                    val storiesOfCid = HashSet<String>(PreferencesUtils.getOrDefault(prefs, cacheKey, HashSet<String>()) as Collection<String>)
                    storiesOfCid.add(id)
                    prefs.d(cacheKey, storiesOfCid)
                    prefs.d(currentIndexKey, savedStoryIndex + 1L)
                    prefs.d(lastReadKey, id)
                }
                null
            }

            10 -> {
                val query = this.first as String
                val lang = this.second as String
                val dao = this.third as LocalWeatherDaoImpl
                val connection = p1 as androidx.sqlite.a
                // city and language are bound as parameters, not spliced into the SQL text.
                val statement = connection.prepare("SELECT * FROM localWeather WHERE city = ? AND language = ?")
                try {
                    statement.bindText(1, query)
                    statement.bindText(2, lang)
                    val _cursorIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfCity = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city")
                    val _cursorIndexOfLanguage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language")
                    val _cursorIndexOfCacheId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId")
                    val _cursorIndexOfSkyCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "skyCode")
                    val _cursorIndexOfTemperature = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "temperature")
                    val _cursorIndexOfBackgroundImageSrc = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backgroundImageSrc")
                    val _cursorIndexOfBackgroundImageAuthor = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backgroundImageAuthor")
                    val _cursorIndexOfAlertText = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alertText")
                    val _collectionHourForecast = androidx.collection.r<MutableList<Any?>>(null)
                    // The first pass only registers an empty list for each row id. The hour
                    // forecasts are filled in one fetchHourForecast call after all ids are known.
                    while (statement.step()) {
                        val _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionHourForecast.b(_tmpKey)) {
                            _collectionHourForecast.g(_tmpKey, ArrayList())
                        }
                    }
                    // reset rewinds the statement, so the next step reads the first matching row
                    // again.
                    statement.reset()
                    dao.fetchHourForecast(connection, _collectionHourForecast)
                    val result: LocalWeatherWithRelations?
                    if (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpCity = statement.getText(_cursorIndexOfCity)
                        val _tmpLanguage = statement.getText(_cursorIndexOfLanguage)
                        val _tmpCacheId = statement.getLong(_cursorIndexOfCacheId)
                        val _tmpSkyCode = statement.getText(_cursorIndexOfSkyCode)
                        // Temperature is stored as a long and truncated to Int.
                        val _tmpTemperature = statement.getLong(_cursorIndexOfTemperature).toInt()
                        val _tmpBackgroundImageSrc = if (statement.isNull(_cursorIndexOfBackgroundImageSrc)) null else statement.getText(_cursorIndexOfBackgroundImageSrc)
                        val _tmpBackgroundImageAuthor = if (statement.isNull(_cursorIndexOfBackgroundImageAuthor)) null else statement.getText(_cursorIndexOfBackgroundImageAuthor)
                        val _tmpAlertText = if (statement.isNull(_cursorIndexOfAlertText)) null else statement.getText(_cursorIndexOfAlertText)
                        val _tmpWeather = LocalWeatherEntity(
                            _tmpId,
                            _tmpCity,
                            _tmpLanguage,
                            _tmpCacheId,
                            _tmpSkyCode,
                            _tmpTemperature,
                            _tmpBackgroundImageSrc,
                            _tmpBackgroundImageAuthor,
                            _tmpAlertText
                        )
                        // Every id was given a list in the first pass, so the error is raised only
                        // if fetchHourForecast left no list under this id.
                        result = LocalWeatherWithRelations(_tmpWeather, _collectionHourForecast.c(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null."))
                    } else {
                        result = null
                    }
                    result
                } finally {
                    // The statement is closed on every path, including when a column lookup or an
                    // error throws.
                    statement.close()
                }
            }

            else -> {
                // This branch serves every caseIndex not matched above, and expects the weather
                // query arguments and a WeatherDaoImpl.
                val query = this.first as String
                val lang = this.second as String
                val dao = this.third as WeatherDaoImpl
                val connection = p1 as androidx.sqlite.a
                val statement = connection.prepare("SELECT * FROM weather WHERE city = ? AND language = ?")
                try {
                    statement.bindText(1, query)
                    statement.bindText(2, lang)
                    val _cursorIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfCity = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city")
                    val _cursorIndexOfLanguage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language")
                    val _cursorIndexOfCacheId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId")
                    val _cursorIndexOfTodayCity = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayCity")
                    val _cursorIndexOfTodayTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayTitle")
                    val _cursorIndexOfTodayText = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayText")
                    val _cursorIndexOfTodayAuthor = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayAuthor")
                    val _cursorIndexOfTodayUpdated = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayUpdated")
                    val _cursorIndexOfTodayImage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayImage")
                    val _cursorIndexOfTodayDressImage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressImage")
                    val _cursorIndexOfTodayDressTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressTitle")
                    val _cursorIndexOfTodayDressVideoDarkMp4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressVideoDarkMp4")
                    val _cursorIndexOfTodayDressVideoLightMp4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressVideoLightMp4")
                    val _cursorIndexOfTodayDressVideoAutoPlayInMs = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressVideoAutoPlayInMs")
                    val _cursorIndexOfTodayDressVideoLoopNumber = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressVideoLoopNumber")
                    val _cursorIndexOfTodayDressAv = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressAv")
                    val _cursorIndexOfTodayDressCt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressCt")
                    val _cursorIndexOfForecastFront = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastFront")
                    val _cursorIndexOfForecastTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastTitle")
                    val _cursorIndexOfForecastNextDays = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastNextDays")
                    val _cursorIndexOfForecastThisWeek = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastThisWeek")
                    val _cursorIndexOfPollenTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pollenTitle")
                    val _cursorIndexOfPollenDescription = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pollenDescription")
                    val _cursorIndexOfSnowReportTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snowReportTitle")
                    val _cursorIndexOfSnowReportDescription = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snowReportDescription")
                    val _cursorIndexOfHumanForecast = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "humanForecast")
                    val _cursorIndexOfDrivingForecast = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drivingForecast")
                    val _cursorIndexOfBalaton = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balaton")
                    val _cursorIndexOfBalatonTemp = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balatonTemp")
                    val _cursorIndexOfFertotoTemp = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fertotoTemp")
                    val _cursorIndexOfVelenceiTemp = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "velenceiTemp")
                    val _cursorIndexOfTiszaToTemp = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tiszaToTemp")
                    val _cursorIndexOfVideoReceiverUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoReceiverUrl")
                    val _cursorIndexOfCurrentWeatherEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentWeatherEnabled")
                    val _cursorIndexOfFrontEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "frontEnabled")
                    val _cursorIndexOfShortForecastEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shortForecastEnabled")
                    val _cursorIndexOfForecastBoxEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastBoxEnabled")
                    val _cursorIndexOfMapsEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mapsEnabled")
                    val _cursorIndexOfLongTermDaysEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longTermDaysEnabled")
                    val _cursorIndexOfGalleryEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "galleryEnabled")
                    val _cursorIndexOfNewsEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newsEnabled")
                    val _cursorIndexOfWebcamsEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "webcamsEnabled")
                    val _cursorIndexOfHumanForecastEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "humanForecastEnabled")
                    val _cursorIndexOfDrivingForecastEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drivingForecastEnabled")
                    val _cursorIndexOfSnowReportEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snowReportEnabled")
                    val _cursorIndexOfPollenEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pollenEnabled")
                    val _cursorIndexOfBalatonEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balatonEnabled")
                    val _cursorIndexOfStoriesEnabled = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storiesEnabled")
                    val _cursorIndexOfIsAbroad = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAbroad")
                    val _collectionWarnings = androidx.collection.r<MutableList<Any?>>(null)
                    val _collectionFrontList = androidx.collection.r<MutableList<Any?>>(null)
                    val _collectionDetailedForecastList = androidx.collection.r<MutableList<Any?>>(null)
                    val _collectionHourForecast = androidx.collection.r<MutableList<Any?>>(null)
                    val _collectionAllergyForecast = androidx.collection.r<MutableList<Any?>>(null)
                    // One empty list per row id is registered in each of the five relation maps
                    // before any relation is fetched.
                    while (statement.step()) {
                        var _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionWarnings.b(_tmpKey)) {
                            _collectionWarnings.g(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionFrontList.b(_tmpKey)) {
                            _collectionFrontList.g(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionDetailedForecastList.b(_tmpKey)) {
                            _collectionDetailedForecastList.g(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionHourForecast.b(_tmpKey)) {
                            _collectionHourForecast.g(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionAllergyForecast.b(_tmpKey)) {
                            _collectionAllergyForecast.g(_tmpKey, ArrayList())
                        }
                    }
                    // Rewinds so the single row read below is the first matching row.
                    statement.reset()
                    // Each relation is loaded for all collected ids in one call per map, before
                    // the row itself is read.
                    dao.fetchWarnings(connection, _collectionWarnings)
                    dao.fetchFrontList(connection, _collectionFrontList)
                    dao.fetchDetailedForecastList(connection, _collectionDetailedForecastList)
                    dao.fetchHourForecast(connection, _collectionHourForecast)
                    dao.fetchAllergyForecast(connection, _collectionAllergyForecast)
                    val result: WeatherWithRelations?
                    if (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpCity = statement.getText(_cursorIndexOfCity)
                        val _tmpLanguage = statement.getText(_cursorIndexOfLanguage)
                        val _tmpCacheId = statement.getLong(_cursorIndexOfCacheId)
                        val _tmpTodayCity = if (statement.isNull(_cursorIndexOfTodayCity)) null else statement.getText(_cursorIndexOfTodayCity)
                        val _tmpTodayTitle = if (statement.isNull(_cursorIndexOfTodayTitle)) null else statement.getText(_cursorIndexOfTodayTitle)
                        val _tmpTodayText = if (statement.isNull(_cursorIndexOfTodayText)) null else statement.getText(_cursorIndexOfTodayText)
                        val _tmpTodayAuthor = if (statement.isNull(_cursorIndexOfTodayAuthor)) null else statement.getText(_cursorIndexOfTodayAuthor)
                        val _tmpTodayUpdated = if (statement.isNull(_cursorIndexOfTodayUpdated)) null else statement.getText(_cursorIndexOfTodayUpdated)
                        val _tmpTodayImage = if (statement.isNull(_cursorIndexOfTodayImage)) null else statement.getText(_cursorIndexOfTodayImage)
                        val _tmpTodayDressImage = if (statement.isNull(_cursorIndexOfTodayDressImage)) null else statement.getText(_cursorIndexOfTodayDressImage)
                        val _tmpTodayDressTitle = if (statement.isNull(_cursorIndexOfTodayDressTitle)) null else statement.getText(_cursorIndexOfTodayDressTitle)
                        val _tmpTodayDressVideoDarkMp4 = if (statement.isNull(_cursorIndexOfTodayDressVideoDarkMp4)) null else statement.getText(_cursorIndexOfTodayDressVideoDarkMp4)
                        val _tmpTodayDressVideoLightMp4 = if (statement.isNull(_cursorIndexOfTodayDressVideoLightMp4)) null else statement.getText(_cursorIndexOfTodayDressVideoLightMp4)
                        val _tmpTodayDressVideoAutoPlayInMs: Int? = if (statement.isNull(_cursorIndexOfTodayDressVideoAutoPlayInMs)) null else statement.getLong(_cursorIndexOfTodayDressVideoAutoPlayInMs).toInt()
                        val _tmpTodayDressVideoLoopNumber: Int? = if (statement.isNull(_cursorIndexOfTodayDressVideoLoopNumber)) null else statement.getLong(_cursorIndexOfTodayDressVideoLoopNumber).toInt()
                        val _tmpTodayDressAv = if (statement.isNull(_cursorIndexOfTodayDressAv)) null else statement.getText(_cursorIndexOfTodayDressAv)
                        val _tmpTodayDressCt = if (statement.isNull(_cursorIndexOfTodayDressCt)) null else statement.getText(_cursorIndexOfTodayDressCt)
                        // The forecast, humanForecast, drivingForecast and balaton text columns
                        // are read without a null check, unlike the Today, pollen and snow report
                        // columns.
                        val _tmpForecastFront = statement.getText(_cursorIndexOfForecastFront)
                        val _tmpForecastTitle = statement.getText(_cursorIndexOfForecastTitle)
                        val _tmpForecastNextDays = statement.getText(_cursorIndexOfForecastNextDays)
                        val _tmpForecastThisWeek = statement.getText(_cursorIndexOfForecastThisWeek)
                        val _tmpPollenTitle = if (statement.isNull(_cursorIndexOfPollenTitle)) null else statement.getText(_cursorIndexOfPollenTitle)
                        val _tmpPollenDescription = if (statement.isNull(_cursorIndexOfPollenDescription)) null else statement.getText(_cursorIndexOfPollenDescription)
                        val _tmpSnowReportTitle = if (statement.isNull(_cursorIndexOfSnowReportTitle)) null else statement.getText(_cursorIndexOfSnowReportTitle)
                        val _tmpSnowReportDescription = if (statement.isNull(_cursorIndexOfSnowReportDescription)) null else statement.getText(_cursorIndexOfSnowReportDescription)
                        val _tmpHumanForecast = statement.getText(_cursorIndexOfHumanForecast)
                        val _tmpDrivingForecast = statement.getText(_cursorIndexOfDrivingForecast)
                        val _tmpBalaton = statement.getText(_cursorIndexOfBalaton)
                        val _tmpBalatonTemp = statement.getLong(_cursorIndexOfBalatonTemp).toInt()
                        val _tmpFertotoTemp = statement.getLong(_cursorIndexOfFertotoTemp).toInt()
                        val _tmpVelenceiTemp = statement.getLong(_cursorIndexOfVelenceiTemp).toInt()
                        val _tmpTiszaToTemp = statement.getLong(_cursorIndexOfTiszaToTemp).toInt()
                        val _tmpVideoReceiverUrl = if (statement.isNull(_cursorIndexOfVideoReceiverUrl)) null else statement.getText(_cursorIndexOfVideoReceiverUrl)
                        val _tmpCurrentWeatherEnabled = statement.getLong(_cursorIndexOfCurrentWeatherEnabled).toInt()
                        val _tmpFrontEnabled = statement.getLong(_cursorIndexOfFrontEnabled).toInt()
                        val _tmpShortForecastEnabled = statement.getLong(_cursorIndexOfShortForecastEnabled).toInt()
                        val _tmpForecastBoxEnabled = statement.getLong(_cursorIndexOfForecastBoxEnabled).toInt()
                        val _tmpMapsEnabled = statement.getLong(_cursorIndexOfMapsEnabled).toInt()
                        val _tmpLongTermDaysEnabled = statement.getLong(_cursorIndexOfLongTermDaysEnabled).toInt()
                        val _tmpGalleryEnabled = statement.getLong(_cursorIndexOfGalleryEnabled).toInt()
                        val _tmpNewsEnabled = statement.getLong(_cursorIndexOfNewsEnabled).toInt()
                        val _tmpWebcamsEnabled = statement.getLong(_cursorIndexOfWebcamsEnabled).toInt()
                        val _tmpHumanForecastEnabled = statement.getLong(_cursorIndexOfHumanForecastEnabled).toInt()
                        val _tmpDrivingForecastEnabled = statement.getLong(_cursorIndexOfDrivingForecastEnabled).toInt()
                        val _tmpSnowReportEnabled = statement.getLong(_cursorIndexOfSnowReportEnabled).toInt()
                        val _tmpPollenEnabled = statement.getLong(_cursorIndexOfPollenEnabled).toInt()
                        val _tmpBalatonEnabled = statement.getLong(_cursorIndexOfBalatonEnabled).toInt()
                        val _tmpStoriesEnabled = statement.getLong(_cursorIndexOfStoriesEnabled).toInt()
                        // Any non-zero stored value becomes true. The Enabled flags are kept as
                        // Int instead.
                        val _tmpIsAbroad = statement.getLong(_cursorIndexOfIsAbroad).toInt() != 0
                        val _tmpWeather = WeatherEntity(
                            _tmpId,
                            _tmpCity,
                            _tmpLanguage,
                            _tmpCacheId,
                            _tmpTodayCity,
                            _tmpTodayTitle,
                            _tmpTodayText,
                            _tmpTodayAuthor,
                            _tmpTodayUpdated,
                            _tmpTodayImage,
                            _tmpTodayDressImage,
                            _tmpTodayDressTitle,
                            _tmpTodayDressVideoDarkMp4,
                            _tmpTodayDressVideoLightMp4,
                            _tmpTodayDressVideoAutoPlayInMs,
                            _tmpTodayDressVideoLoopNumber,
                            _tmpTodayDressAv,
                            _tmpTodayDressCt,
                            _tmpForecastFront,
                            _tmpForecastTitle,
                            _tmpForecastNextDays,
                            _tmpForecastThisWeek,
                            _tmpPollenTitle,
                            _tmpPollenDescription,
                            _tmpSnowReportTitle,
                            _tmpSnowReportDescription,
                            _tmpHumanForecast,
                            _tmpDrivingForecast,
                            _tmpBalaton,
                            _tmpBalatonTemp,
                            _tmpFertotoTemp,
                            _tmpVelenceiTemp,
                            _tmpTiszaToTemp,
                            _tmpVideoReceiverUrl,
                            _tmpCurrentWeatherEnabled,
                            _tmpFrontEnabled,
                            _tmpShortForecastEnabled,
                            _tmpForecastBoxEnabled,
                            _tmpMapsEnabled,
                            _tmpLongTermDaysEnabled,
                            _tmpGalleryEnabled,
                            _tmpNewsEnabled,
                            _tmpWebcamsEnabled,
                            _tmpHumanForecastEnabled,
                            _tmpDrivingForecastEnabled,
                            _tmpSnowReportEnabled,
                            _tmpPollenEnabled,
                            _tmpBalatonEnabled,
                            _tmpStoriesEnabled,
                            _tmpIsAbroad
                        )
                        // A missing list for this id in any of the five maps raises an
                        // IllegalStateException instead of returning a partial result.
                        result = WeatherWithRelations(
                            _tmpWeather,
                            _collectionWarnings.c(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null."),
                            _collectionFrontList.c(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null."),
                            _collectionDetailedForecastList.c(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null."),
                            _collectionHourForecast.c(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null."),
                            _collectionAllergyForecast.c(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null.")
                        )
                    } else {
                        result = null
                    }
                    result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
