/*
 * Caches the story list for the selected city and the active user name, and exposes it as a flow.
 * The overrides fill the CachedRepository contract: requestRemote downloads stories,
 * onCacheUpdated maps them and writes them with the cache entity id, and fetchResponse finds the
 * cached item through the first stored story's cacheId. Each override reads the city and user name
 * again at call time, so results follow the current selection. The stories flow queries the local
 * rows again whenever the user name, the location or the localStore.q() stream emits.
 */
package hu.gallaren.idokep.data.repository.story

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.google.android.exoplayer2.extractor.g
import com.google.android.exoplayer2.extractor.n
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.localWeather.dao.WeatherCacheQuery
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction
import hu.gallaren.idokep.data.local.database.story.StoryDaoImpl
import hu.gallaren.idokep.data.local.database.story.StoryDaoImpl2
import hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.story.StoryApi
import hu.gallaren.idokep.data.remote.data.story.model.StoryResponse
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.story.mapper.StoryEntityMapper
import hu.gallaren.idokep.data.repository.story.mapper.toStory
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Only storyItemStore, remoteApi and localStore are kept as fields besides the handlers. The rest
 * go straight to the base class.
 */
class StoryRepository(
    cacheDuration: CacheDuration,
    private val storyItemStore: g,
    cacheTimeUtils: d,
    crashReporter: q,
    errorReporter: ErrorReporter,
    private val remoteApi: c,
    private val localStore: n,
    private val weatherSource: WeatherTaskHandler,
    val preferences: IdokepPreferences,
    val selectedLocationHandler: SelectedLocationHandler
) : CachedRepository(
    cacheDuration,
    storyItemStore,
    cacheTimeUtils,
    crashReporter,
    errorReporter
) {
    override fun getCacheDao(): NetworkUsage = NetworkUsage.EVERY_NETWORK
    override fun buildCacheKey() = CacheType.STORY

    /**
     * Runs the local story query read-only inside a transaction for the current city and user
     * name. It returns null when no rows exist. Otherwise it returns storyItemStore.j for the
     * first row's cacheId.
     */
    override suspend fun fetchResponse(data: Any?): CacheItemEntity? {
        val location = selectedLocationHandler.getSelectedLocationSync().mCityName
        val activeUserName = preferences.userName.orEmpty()
        val storyDao = localStore.b as StoryDaoImpl2
        val storyEntities = performBlocking(
            storyDao.db,
            true,
            true,
            WeatherCacheQuery(location, activeUserName, storyDao, 2)
        ) as List<StoryEntity>
        return storyEntities.firstOrNull()?.let {
            storyItemStore.j(it.cacheId)
        }
    }

    /**
     * The data and forceRefresh arguments are ignored here. The request is keyed only by user name
     * and city, and a missing user name is sent as an empty string.
     */
    override suspend fun requestRemote(data: Any?, forceRefresh: Boolean): Response<*> {
        val location = selectedLocationHandler.getSelectedLocationSync().mCityName
        val activeUserName = preferences.userName.orEmpty()
        return (remoteApi.b_3 as StoryApi).fetchStories(activeUserName, location)
    }

    override suspend fun onCacheUpdated(
        requestResult: Any,
        data: Any?,
        entityId: Long
    ) {
        val location = selectedLocationHandler.getSelectedLocationSync().mCityName
        val activeUserName = preferences.userName.orEmpty()
        // The response position is passed to the mapper along with each item. mapNotNull drops any
        // item for which the mapper yields null. Each mapping runs in its own switch to
        // Dispatchers.Default.
        val stories = (requestResult as StoryResponse).stories.withIndex().mapNotNull { (responseItemIndex, storyItemResponse) ->
            withContext(Dispatchers.Default) {
                StoryEntityMapper(
                    weatherSource,
                    storyItemResponse,
                    responseItemIndex,
                    location,
                    activeUserName,
                    entityId
                )()
            }
        }
        // The mapped list is written together with the same city and user name used for mapping.
        // An empty list is still passed on.
        localStore.t(
            stories,
            location,
            activeUserName
        )
    }

    /**
     * The user name is read once, on IO. Only a location change makes combine emit again.
     * flatMapLatest drops the previous localStore.q() subscription whenever the user or city
     * changes. Empty results are filtered out, so a city with no stories emits nothing and
     * collectors keep their last list. distinctUntilChanged then suppresses identical lists.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val stories: Flow<List<Story>> =
        combine(
            flow { emit(preferences.userName.orEmpty()) }.flowOn(Dispatchers.IO),
            selectedLocationHandler.getSelectedLocation()
        ) { activeUserName, location -> activeUserName to location.mCityName }
            .flatMapLatest { (activeUserName, location) ->
                localStore.q().map { openedStories -> Triple(activeUserName, location, openedStories) }
            }
            .map { (activeUserName, location, openedStories) ->
                val storyDao = localStore.b as StoryDaoImpl2
                // This is a one-shot query that runs again on each upstream emission. New story
                // rows are picked up when the local store's flow next emits (it follows them).
                val storyEntities = performBlocking(
                    storyDao.db,
                    true,
                    true,
                    WeatherCacheQuery(location, activeUserName, storyDao, 2)
                ) as List<StoryEntity>
                // The storyIds are collected into a set so that toStory can test membership.
                // Duplicate ids collapse; for example, ids 5, 5 and 7 become {5, 7}.
                storyEntities to openedStories.map { it.storyId }.toSet()
            }
            .map { (storyEntities, openedStoryIds) ->
                storyEntities.map { it.toStory(openedStoryIds, weatherSource) }
            }
            .filter { it.isNotEmpty() }
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()

    /**
     * Inserts an OpenedStoryEntity with id 0L for the story. This runs through performSuspending
     * as a writable transaction. It then takes the first emission of localStore.q() and hides the
     * story guide when its size is above the limit. For example, a size of 3 hides the guide and a
     * size of 2 does not.
     */
    suspend fun insertAndTrim(story: Story) {
        val openedStoryDao = localStore.c as StoryDaoImpl
        val openedStory = OpenedStoryEntity(0L, story.id)
        performSuspending(
            openedStoryDao.database,
            false,
            true,
            DaoTransactionFunction(openedStoryDao, openedStory, 0)
        )
        if (localStore.q().first().size > STORY_GUIDE_OPENED_LIMIT) {
            preferences.hideStoryGuide()
        }
    }

    private companion object {
        // The story guide is hidden once more stories than this have been opened.
        private const val STORY_GUIDE_OPENED_LIMIT = 2
    }
}
