package hu.gallaren.idokep.data.repository.likedGallery.repository

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.work.impl.model.h
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import hu.gallaren.idokep.common.crashlytics.CrashlyticsLogger
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDaoImpl
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.gallery.GalleryApi
import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryResponse
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.likedGallery.mapper.GalleryItemMapper
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LikedGalleryRepository(
    durationProvider: CacheDuration,
    private val itemLoader: g,
    appIdMigrator: d,
    schedulingStrategy: q,
    fallbackSchedulingStrategy: q,
    private val preferences: IdokepPreferences,
    private val galleryApi: c,
    private val galleryDao: c,
    private val likedItemStore: x,
    private val errorReporter: ErrorReporter,
) : CachedRepository<GalleryResponse, Void?, GalleryResponse?>(
    durationProvider,
    itemLoader,
    appIdMigrator,
    schedulingStrategy,
    errorReporter
) {

    override val networkPolicy = NetworkUsage.EVERY_NETWORK

    override val cacheType = CacheType.GALLERY

    override suspend fun syncLatestItem(input: Void?): GalleryResponse? {
        val dao = galleryDao.b_3 as GalleryDaoImpl
        @Suppress("UNCHECKED_CAST")
        val items = performSuspending(dao.db, true, false, h(14.toByte())) as List<GalleryItemEntity>
        // An empty table means no cached item, so null is returned.
        if (items.isEmpty()) return null
        return itemLoader.j(items.i0().cacheId)
    }

    override suspend fun requestRemote(input: Void?, forceRefresh: Boolean): GalleryResponse? =
        (galleryApi.b_3 as GalleryApi).getPhotos()

    override suspend fun onCacheUpdated(
        response: GalleryResponse,
        input: Void?,
        cacheId: Long
    ) {
        // The list index becomes the stored order, so the server's item order is kept. Each item
        // is mapped on the Default dispatcher, one after another.
        val items = response.items.mapIndexed { index, itemResponse ->
            withContext(Dispatchers.Default) {
                GalleryItemMapper.map(
                    response = itemResponse,
                    order = index,
                    cacheId = cacheId
                )
            }
        }
        val dao = galleryDao.b_3 as GalleryDaoImpl
        // Deleting and inserting in one transaction means readers never see an empty or
        // half-filled table, and a failed insert rolls back the delete so the old rows stay.
        performInTransactionSuspending(dao.db) {
            dao.deleteAll()
            dao.insertAll(items)
        }
    }

    suspend fun addLikedItem(item: GalleryItem) {
        val entity = LikedGalleryItemEntity(likedAt = ZonedDateTime.now(), id = item.id)
        // The local store is written before the network call, so the change stays local even when
        // the request fails.
        likedItemStore.n(entity)
        // The user id is read on the IO dispatcher so the preference read does not block the
        // calling thread.
        val userId = withContext(Dispatchers.IO) {
            preferences.userId
        }
        // Error responses and exceptions are only reported and logged, and the request is not
        // retried.
        CrashlyticsLogger.runReporting(errorReporter) {
            (galleryApi.b_3 as GalleryApi).likePhoto(item.id, userId).suspendOnSuccess {
                Timber.tag("galleryState").i("[likeItem] success ${item.id}")
            }.suspendOnError {
                errorReporter.report(Throwable("galleryState [likeItem] ${item.id} $this"))
            }.suspendOnException {
                errorReporter.report(Throwable("[likeItem] ${item.id} $message"))
            }
        }
    }

    suspend fun removeLikedItem(item: GalleryItem) {
        val entity = LikedGalleryItemEntity(likedAt = ZonedDateTime.now(), id = item.id)
        // The local store is written before the network call, so the change stays local even when
        // the request fails.
        likedItemStore.n(entity)
        val userId = withContext(Dispatchers.IO) {
            preferences.userId
        }
        // Error responses and exceptions are only reported and logged, and the request is not
        // retried.
        CrashlyticsLogger.runReporting(errorReporter) {
            (galleryApi.b_3 as GalleryApi).unlikePhoto(item.id, userId).suspendOnSuccess {
                Timber.tag("galleryState").i("[unlikeItem] success ${item.id}")
            }.suspendOnError {
                errorReporter.report(Throwable("[unlikeItem] ${item.id} $this"))
            }.suspendOnException {
                errorReporter.report(Throwable("[unlikeItem] ${item.id} $message"))
            }
        }
    }
}
