package hu.gallaren.idokep.data.repository.camera

import androidx.room.util.DBUtil
import androidx.work.impl.model.h
import androidx.work.impl.model.k
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao_Impl
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao_Impl
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.remote.data.camera.CameraApi
import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailRequest
import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailResponse
import hu.gallaren.idokep.data.remote.data.news.NewsApi
import hu.gallaren.idokep.data.remote.data.news.model.NewsResponse
import hu.gallaren.idokep.data.repository.CachePolicy
import hu.gallaren.idokep.data.repository.CachingRepository
import hu.gallaren.idokep.data.repository.camera.domain.CameraDetailDto
import hu.gallaren.idokep.data.repository.camera.mapper.CameraDetailMapper
import hu.gallaren.idokep.data.repository.util.NetworkMonitor
import hu.gallaren.idokepv3.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves camera details (variant 0) and news (variant 1) through the shared caching logic.
 * For camera details [primarySource] is the local source and [secondarySource] the remote one;
 * for news it is the other way round.
 */
class CameraRepository private constructor(
    networkMonitor: NetworkMonitor,
    private val cacheStore: g,
    dataSource: d,
    service: q,
    appUtils: AppUtils,
    private val variant: Byte,
    private val primarySource: Any,
    private val secondarySource: Any,
    override val cacheType: CacheType
) : CachingRepository(
    networkMonitor,
    cacheStore,
    dataSource,
    service,
    appUtils
) {

    override val cachePolicy: CachePolicy = CachePolicy.EVERY_NETWORK

    /**
     * News variant, with the remote source passed first and the local source second.
     */
    constructor(
        networkMonitor: NetworkMonitor,
        cacheStore: g,
        dataSource: d,
        service: q,
        newsRemoteSource: x,
        otherService: q,
        newsLocalSource: c,
        appUtils: AppUtils
    ) : this(
        networkMonitor,
        cacheStore,
        dataSource,
        service,
        appUtils,
        1,
        newsRemoteSource,
        newsLocalSource,
        CacheType.WEATHER
    )

    /**
     * Camera variant, with the local source passed first and the remote source second.
     */
    constructor(
        networkMonitor: NetworkMonitor,
        cacheStore: g,
        dataSource: d,
        service: q,
        cameraLocalSource: d,
        cameraRemoteSource: d,
        mapper: CameraDetailMapper,
        appUtils: AppUtils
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
     * Variant 0 means camera and any other value means news.
     */
    override suspend fun fetchCache(key: Any?): Any? = when (variant.toInt()) {
        0 -> getCachedCamera(key as String?)
        else -> fetchNews(key as Void?)
    }

    /**
     * The remote source is secondarySource for camera and primarySource for news.
     */
    override suspend fun fetchRemote(key: Any?, forceFetch: Boolean): Any? = when (variant.toInt()) {
        0 -> {
            val cameraId = key as String?
            val remoteSource = secondarySource as d
            if (cameraId != null) {
                (remoteSource.a_2 as CameraApi).getCameraDetail(CameraDetailRequest(cameraId))
            } else {
                kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                null
            }
        }
        else -> ((primarySource as x).b_3 as NewsApi).getNews()
    }

    override suspend fun saveRemoteToCache(data: Any?, key: Any?, timestamp: Long): Any? = when (variant.toInt()) {
        0 -> saveCameraDetail(data as CameraDetailResponse?, key as String?, timestamp)
        else -> saveNews(data as NewsResponse, key as Void?, timestamp)
    }

    suspend fun fetchCamera(key: String?): CameraDetailDto? {
        val localSource = primarySource as d
        val cameraDao = localSource.a_2 as CameraDao_Impl
        // Returns null when no row exists for the key.
        val entity = DBUtil.performSuspending(cameraDao.__db, true, false, k(key, 4)) as CameraEntity?
            ?: return null
        // Mapping runs on the Default dispatcher rather than the caller's thread.
        return withContext(Dispatchers.Default) { CameraDetailDto.fromEntity(entity) }
    }

    suspend fun getCachedCamera(key: String?): Any? {
        val localSource = primarySource as d
        if (key == null) {
            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
            return null
        }
        val cameraDao = localSource.a_2 as CameraDao_Impl
        val entity = DBUtil.performSuspending(cameraDao.__db, true, false, k(key, 4)) as CameraEntity?
            ?: return null
        // Freshness comes from the stored row's timestamp, not from the detail data.
        return cacheStore.j(entity.timestamp)
    }

    suspend fun fetchNews(key: Void?): CacheItemEntity? {
        val localSource = secondarySource as c
        val newsDao = localSource.b_3 as NewsDao_Impl
        val news = DBUtil.performSuspending(newsDao.__db, true, false, h(newsDao, 28)) as List<*>
        // Only the first row is read, since saveNews stamps every row with the same timestamp.
        val latest = news.firstOrNull() as NewsEntity? ?: return null
        return cacheStore.j(latest.timestamp) as CacheItemEntity?
    }

    suspend fun saveCameraDetail(response: CameraDetailResponse?, cameraId: String?, timestamp: Long): Unit? {
        val localSource = primarySource as d
        if (cameraId == null) {
            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
            return null
        }
        val entity = withContext(Dispatchers.Default) {
            CameraEntity.from(response, cameraId, timestamp)
        }
        localSource.e(entity)
        return Unit
    }

    suspend fun saveNews(response: NewsResponse, key: Void?, timestamp: Long) {
        val localSource = secondarySource as c
        // The index keeps the response order, and items that map to null are dropped.
        val cachedNews = response.items.mapIndexedNotNull { index, item ->
            withContext(Dispatchers.Default) { NewsEntity.from(item, timestamp, index) }
        }
        val newsDao = localSource.b_3 as NewsDao_Impl
        // Replacing the whole list in one transaction means readers never see old and new items
        // mixed.
        DBUtil.performInTransactionSuspending(newsDao.__db) {
            newsDao.replaceAll(cachedNews)
        }
    }

    /**
     * Loads the camera detail in the background and reports the outcome through the callbacks.
     */
    fun takeSnapshot(
        key: String,
        onSuccess: (CameraDetailDto?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // GlobalScope ties the job to no caller, so it is never cancelled with one and may call
        // back later.
        GlobalScope.launch {
            try {
                val detail = fetchCamera(key)
                // Both callbacks are invoked on the main dispatcher.
                withContext(Dispatchers.Main) { onSuccess(detail) }
            } catch (e: Exception) {
                // This also catches exceptions thrown by onSuccess, so a failing success callback
                // reports through onError.
                withContext(Dispatchers.Main, ErrorCallbackJob(onError, e))
            }
        }
    }
}
