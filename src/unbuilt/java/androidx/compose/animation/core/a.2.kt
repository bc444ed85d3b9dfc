// Piece of androidx.compose.animation.core.a (a.kt): the constructors and cases 0-9 that nothing in this program builds
// (compose animation/scroll internals, room auto-close, firebase heartbeat and story read-marks under R8 names), moved here
// unchanged so that a builds with the two Room query cases the app uses (10 local weather, else weather).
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

    // from invoke():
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

