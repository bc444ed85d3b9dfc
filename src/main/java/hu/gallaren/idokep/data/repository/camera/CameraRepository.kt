/*
 * Serves either camera details or news through the CachedRepository caching flow, with the choice
 * fixed by the public constructor used and stored in variant. The overrides fetchResponse,
 * requestRemote and onCacheUpdated each branch on variant to read the cached freshness row, call
 * the network, or persist a response. Local reads go through Room's performSuspending, and the
 * news write goes through performInTransactionSuspending on the DAO's database. fetchCameraAsync
 * runs a refresh through loadCachedResponse, then reads the stored detail back and hands the
 * result or the error to callbacks on the main dispatcher.
 */
@file:Suppress("UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.camera

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.h
import androidx.work.impl.model.k
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDaoImpl
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity
import hu.gallaren.idokep.data.local.database.news.dao.NewsDaoImpl
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.remote.data.camera.CameraService
import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailRequest
import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailResponse
import hu.gallaren.idokep.data.remote.data.news.NewsApi
import hu.gallaren.idokep.data.remote.data.news.model.NewsResponse
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.advert.mapper.ResponseMappingLambda
import hu.gallaren.idokep.data.repository.camera.domain.CameraDetail
import hu.gallaren.idokep.data.repository.camera.mapper.CameraMapper
import hu.gallaren.idokep.data.repository.likedGallery.mapper.GalleryItemMapper
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Serves camera details (variant 0) and news (variant 1) through the shared caching logic.
 * For camera details [primarySource] is the local source and [secondarySource] the remote one;
 * for news it is the other way round.
 */
class CameraRepository private constructor(
    networkMonitor: CacheDuration,
    val cacheStore: g,
    dataSource: d,
    service: q,
    appUtils: ErrorReporter,
    val variant: Byte,
    val primarySource: Any,
    val secondarySource: Any,
    private val cacheType: CacheType
) : CachedRepository(
    networkMonitor,
    cacheStore,
    dataSource,
    service,
    appUtils
) {

    /**
     * Both variants return EVERY_NETWORK, so network usage never depends on whether camera details
     * or news are served.
     */
    override fun getCacheDao(): NetworkUsage = NetworkUsage.EVERY_NETWORK

    /**
     * The value comes from the constructor: NEWS when variant is 1, CAMERA_DETAIL when variant is
     * 0.
     */
    override fun buildCacheKey(): CacheType = cacheType

    /**
     * The news remote source becomes primarySource and the news local source becomes
     * secondarySource.
     */
    constructor(
        networkMonitor: CacheDuration,
        cacheStore: g,
        dataSource: d,
        service: q,
        newsRemoteSource: x,
        otherService: q,
        newsLocalSource: c,
        appUtils: ErrorReporter
    ) : this(
        networkMonitor,
        cacheStore,
        dataSource,
        service,
        appUtils,
        1,
        newsRemoteSource,
        newsLocalSource,
        CacheType.NEWS
    )

    /**
     * The camera local source becomes primarySource and the camera remote source becomes
     * secondarySource, the reverse of the news constructor.
     */
    constructor(
        networkMonitor: CacheDuration,
        cacheStore: g,
        dataSource: d,
        service: q,
        cameraLocalSource: d,
        cameraRemoteSource: d,
        mapper: CameraMapper,
        appUtils: ErrorReporter
    ) : this(
        networkMonitor,
        cacheStore,
        dataSource,
        service,
        appUtils,
        0,
        cameraLocalSource,
        cameraRemoteSource,
        CacheType.CAMERA_DETAIL
    )

    /**
     * Any variant other than 0 takes the news branch. Void? can only hold null, so a non-null key
     * in that branch fails the cast.
     */
    override suspend fun fetchResponse(key: Any?): CacheItemEntity? = when (variant.toInt()) {
        0 -> getCachedCamera(key as String?)
        else -> fetchNews(key as Void?)
    }

    override suspend fun requestRemote(key: Any?, forceFetch: Boolean): Response<*> = when (variant.toInt()) {
        0 -> {
            // checkNotNull throws IllegalStateException for a null camera id before any request is
            // built.
            val cameraId = key as String?
            val remoteSource = secondarySource as d
            (remoteSource.a_2 as CameraService).fetchCameraDetails(CameraDetailRequest(checkNotNull(cameraId)))
        }
        else -> ((primarySource as x).b_3 as NewsApi).fetchNews()
    }

    /**
     * Camera data may be null here, while news data is cast to a non-null NewsResponse.
     */
    override suspend fun onCacheUpdated(data: Any, key: Any?, timestamp: Long) = when (variant.toInt()) {
        0 -> saveCameraDetail(data as CameraDetailResponse?, key as String?, timestamp)
        else -> saveNews(data as NewsResponse, key as Void?, timestamp)
    }

    suspend fun getCamera(key: String?): CameraDetail? {
        val localSource = primarySource as d
        val cameraDao = localSource.a_2 as CameraDaoImpl
        // A null key is passed through unchecked here, unlike getCachedCamera, and a missing row
        // makes the method return null.
        val entity = performSuspending(cameraDao.database, true, false, k(key, 4) as (SQLiteConnection) -> Any?) as CameraDetailEntity?
            ?: return null
        // Shots are stored as one string joined by ", ". For example, "a.jpg, b.jpg" becomes
        // ["a.jpg", "b.jpg"], while an empty string becomes a list holding one empty string.
        return withContext(Dispatchers.Default) { CameraDetail(entity.id, entity.hiResUrl, entity.baseUrl, entity.shots.split(", ")) }
    }

    suspend fun getCachedCamera(key: String?): CacheItemEntity? {
        val localSource = primarySource as d
        val cameraDao = localSource.a_2 as CameraDaoImpl
        // checkNotNull makes a null key throw IllegalStateException instead of querying.
        val entity = performSuspending(cameraDao.database, true, false, k(checkNotNull(key), 4) as (SQLiteConnection) -> Any?) as CameraDetailEntity?
            ?: return null
        // Freshness comes from the cache row the stored detail points at.
        return cacheStore.j(entity.cacheId)
    }

    suspend fun fetchNews(key: Void?): CacheItemEntity? {
        val localSource = secondarySource as c
        val newsDao = localSource.b_3 as NewsDaoImpl
        val news = performSuspending(newsDao.database, true, false, h(newsDao, 28)) as List<*>
        // Only the first row of the list decides freshness. An empty list returns null, meaning no
        // cached news.
        val latest = news.firstOrNull() as NewsEntity? ?: return null
        return cacheStore.j(latest.cacheId)
    }

    suspend fun saveCameraDetail(response: CameraDetailResponse?, cameraId: String?, timestamp: Long) {
        val localSource = primarySource as d
        // The response is mapped on the Default dispatcher, and the result must be a
        // CameraDetailEntity or the cast on the next line throws.
        val entity = withContext(Dispatchers.Default, ResponseMappingLambda(response, checkNotNull(cameraId), timestamp, 1))
        localSource.e(entity as CameraDetailEntity)
    }

    suspend fun saveNews(response: NewsResponse, key: Void?, timestamp: Long) {
        val localSource = secondarySource as c
        // The index is the item's position in the response, including items mapped to null and
        // dropped. For example, if item 1 maps to null, the saved items carry indices 0 and 2.
        val cachedNews = response.items.mapIndexedNotNull { index, item ->
            withContext(Dispatchers.Default) { GalleryItemMapper().mapNewsItem(item, timestamp, index) }
        }
        val newsDao = localSource.b_3 as NewsDaoImpl
        // The delete and the insert share one transaction, so if the insert fails the old news
        // rows are not lost.
        performInTransactionSuspending(newsDao.database) {
            newsDao.deleteAndInsert(cachedNews)
        }
    }

    /**
     * Loads the camera detail in the background and reports the outcome through the callbacks.
     */
    fun fetchCameraAsync(
        key: String,
        onSuccess: (CameraDetail?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Launched without a dispatcher, so the work runs on Dispatchers.Default.
        GlobalScope.launch {
            try {
                // The detail is refreshed first, so getCamera reads what the refresh stored.
                loadCachedResponse(key, false)
                // The result is null when the refresh stored no row for this key.
                val detail = getCamera(key)
                withContext(Dispatchers.Main) { onSuccess(detail) }
            } catch (e: Exception) {
                // The failure is passed to onError on the main dispatcher, matching how onSuccess
                // is delivered.
                withContext(Dispatchers.Main, ErrorCallbackJob(onError, e))
            }
        }
    }
}
