/*
 * Supplies the per-value transform body for a location-driven flow: each call casts the upstream
 * value as the variant byte requires, gets a DAO or cache from the repository in x, and forwards
 * that store's flow with emitAll. The call suspends until the inner flow ends or is cancelled.
 * Values of t other than 2 to 6 match no branch and emit nothing.
 */
@file:Suppress("UNCHECKED_CAST")

package com.google.firebase.sessions

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDaoImpl
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDaoImpl
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDaoImpl
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastWithProbabilityLookup
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.repository.camera.CameraLocationFlow
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.databinding.ActivityBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

/**
 * The flatMapLatest bodies of the repositories' location flows: for each new value (a location, or
 * the user name for 3) the collector gets the stored rows of that value. [t] picks the repository:
 * 2 cameras, 3 cognitions, 4 live radar, 5 local weather, 6 now cast. (Variant 0 is firebase-sessions
 * code R8 merged here, 1 and 7 the advert and weather flows, which their repositories build themselves.)
 */
class j1(@JvmField val x: Any, @JvmField val t: Byte) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * The continuation is discarded, and only the repository and variant are stored, so one
     * instance serves every upstream value.
     */
    constructor(continuation: Continuation<Any?>?, repository: Any, variant: Byte) : this(repository, variant)

    override suspend fun invoke(v: FlowCollector<Any?>, w: Any?) {
        when (t.toInt()) {
            2 -> {
                val repository = x as SourceRepository
                val dao = (repository.firstDependency as com.google.android.material.bottomsheet.c).b_3 as CameraDetailDaoImpl
                // Room re-runs this query, outside a transaction, whenever the camera table is
                // invalidated.
                val flow = createFlow(dao.database, false, arrayOf("camera"), androidx.work.impl.model.h(12) as (SQLiteConnection) -> Any?)
                // ChoiceFlow collects CameraLocationFlow, which collects StoredLocationFlow over
                // the Room flow, and only the middle layer receives the current location.
                v.emitAll(ChoiceFlow(CameraLocationFlow(StoredLocationFlow(flow, 1), repository, w as IdokepLocation, 0), repository, 0))
            }
            3 -> {
                val dao = ((x as CognitionRepository).localStore as com.google.android.material.snackbar.d).a_2 as CognitionDaoImpl
                // The upstream value must be a String here, or the cast throws before any query is
                // built.
                v.emitAll(createFlow(dao.database, false, arrayOf("cognition"), androidx.work.impl.model.k(w as String, dao, 8) as (SQLiteConnection) -> Any?))
            }
            4 -> {
                val dao = ((x as CachedSourceRepository).liveRadarDao as com.google.android.material.snackbar.d).a_2 as LiveRadarDaoImpl
                // Only the city name keys this query, so two locations with the same name read the
                // same rows.
                v.emitAll(createFlow(dao.database, false, arrayOf("live_radar"),
                    androidx.work.impl.model.k((w as IdokepLocation).mCityName, 12) as (SQLiteConnection) -> Any?))
            }
            5 -> {
                val repository = x as CachedSourceRepository
                val flow = (repository.liveRadarCache as com.google.android.material.bottomsheet.c)
                    .j((w as IdokepLocation).mCityName, (repository.liveRadarDao as ActivityBinding).getLanguage())
                // distinctUntilChanged drops a result equal to the previous one, so a refresh with
                // unchanged data does not reach the collector.
                v.emitAll(ChoiceFlow(StoredLocationFlow(flow, 6), repository, 7).distinctUntilChanged())
            }
            6 -> {
                val location = w as IdokepLocation
                val dao = ((x as SourceRepository).secondDependency as com.google.android.gms.measurement.internal.x).b_3 as NowCastDaoImpl
                // With inTransaction true, the lookup runs in a transaction and re-runs when
                // either table changes; it is keyed by coordinates, not city name.
                v.emitAll(createFlow(dao.database, true, arrayOf("now_cast_probability", "now_cast"),
                    NowCastWithProbabilityLookup(location.mLatitude, location.mLongitude, dao) as (SQLiteConnection) -> Any?))
            }
        }
    }
}
