/*
 * Keeps a local copy of the gallery in step with the remote photo list by filling in the hooks of
 * CachedRepository. fetchResponse reads the stored gallery rows through a suspending Room query
 * and, when there are any, loads a cache entry by the first row's cacheId. requestRemote fetches
 * the photos from GalleryApi. onCacheUpdated maps that response into entities and replaces the
 * stored rows. The galleryDao and galleryApi fields are cast to GalleryDaoImpl and GalleryApi at
 * each use, and saveItem separately writes liked items.
 */
package hu.gallaren.idokep.data.repository.likedGallery.repository

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.work.impl.model.h
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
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
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class LikedGalleryRepository(
    durationProvider: CacheDuration,
    private val itemLoader: g,
    appIdMigrator: d,
    schedulingStrategy: q,
    fallbackSchedulingStrategy: q,
    val preferences: IdokepPreferences,
    val galleryApi: c,
    val galleryDao: c,
    val likedItemStore: x,
    private val errorReporter: ErrorReporter,
) : CachedRepository(
    durationProvider,
    itemLoader,
    appIdMigrator,
    schedulingStrategy,
    errorReporter
) {

    /**
     * Gives this repository's network usage as EVERY_NETWORK for the base class.
     */
    override fun getCacheDao(): NetworkUsage = NetworkUsage.EVERY_NETWORK

    /**
     * Cache entries for this repository are kept under CacheType.GALLERY.
     */
    override fun buildCacheKey(): CacheType = CacheType.GALLERY

    override suspend fun fetchResponse(input: Any?): CacheItemEntity? {
        val dao = galleryDao.b_3 as GalleryDaoImpl
        @Suppress("UNCHECKED_CAST")
        val items = performSuspending(dao.database, true, false, h(14.toByte())) as List<GalleryItemEntity>
        // An empty table means nothing is cached, so null is returned. Otherwise only the first
        // row's cacheId is used, which works because onCacheUpdated passes the same cacheId for
        // every row.
        if (items.isEmpty()) return null
        return itemLoader.j(items.first().cacheId)
    }

    /**
     * Both input and forceRefresh are ignored, so each call asks getPhotos.
     */
    override suspend fun requestRemote(input: Any?, forceRefresh: Boolean): Response<*> =
        (galleryApi.b_3 as GalleryApi).getPhotos()

    override suspend fun onCacheUpdated(
        response: Any,
        input: Any?,
        cacheId: Long
    ) {
        // Items are mapped one after another on Dispatchers.Default, each with its list index, so
        // the third item gets index 2.
        val items = (response as GalleryResponse).items.mapIndexed { index, itemResponse ->
            withContext(Dispatchers.Default) {
                GalleryItemMapper().mapGalleryItem(itemResponse, index, cacheId)
            }
        }
        val dao = galleryDao.b_3 as GalleryDaoImpl
        // Delete and insert share one transaction, so readers never see an emptied or half-filled
        // table, and a failed insert leaves the old rows in place.
        performInTransactionSuspending(dao.database) {
            dao.deleteAll()
            dao.insertAll(items)
        }
    }

    /** Stores the liked item with the time it was saved. */
    suspend fun saveItem(item: LikedGalleryItem) {
        likedItemStore.n(LikedGalleryItemEntity(item.id, item.saveTime))
    }
}
