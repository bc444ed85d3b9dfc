package hu.gallaren.idokepv3.domainstore

import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.repository.camera.CameraRepository
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.story.StoryRepository
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokepv3.utils.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The screens' shared domain cache (ServiceProviderFactory key 12). A screen subscribes with its
 * domain type and classes: each class's source is collected into [domains] (posting a
 * DomainRefreshedEvent per value), and the sources are refreshed; when all are done the type's
 * items get validateData on the main thread.
 */
class DomainStore internal constructor(
    @JvmField val localWeatherRepository: CachedSourceRepository,
    @JvmField val nowcastRepository: SourceRepository,
    @JvmField val weatherRepository: WeatherRepository,
    @JvmField val newsSource: CameraRepository,
    @JvmField val liveRadarRepository: CachedSourceRepository,
    @JvmField val cameraRepository: SourceRepository,
    @JvmField val cognitionRepository: CognitionRepository,
    @JvmField val mapsSources: androidx.compose.runtime.internal.c,
    @JvmField val likedGalleryRepository: LikedGalleryRepository,
    @JvmField val selectedStation: ValueHolder,
    @JvmField val weatherStationRepository: SourceRepository,
    @JvmField internal val locationRepository: LocationRepositoryImpl,
    @JvmField val selectedLocationHandler: SelectedLocationHandler,
    @JvmField val userRepository: UserRepository,
    @JvmField val storyRepository: StoryRepository,
) {
    /** The latest value of each domain class. */
    @JvmField val domains = HashMap<Class<*>, Any>()
    /** The subscribed items of each domain type. */
    @JvmField val itemsByIndex = HashMap<Int, MutableList<DomainItem>>()
    private val classesByType = HashMap<Int, List<Class<out Any>>>()
    private val collected = HashSet<Class<*>>()
    private var stationCollector: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Follows the selected place (l3 kind 21): a new one refreshes the subscribed types (r kind 27).
        scope.launch { androidx.compose.runtime.l3(this@DomainStore, null, 21).invoke(this) }
    }

    fun put(domain: Any) {
        domains[domain.javaClass] = domain
    }

    fun subscribe(type: Int, classes: List<Class<out Any>>, item: DomainItem) {
        itemsByIndex.getOrPut(type) { ArrayList() }.add(item)
        classesByType[type] = classes
        // Posted to the main thread: a screen subscribes in onCreateView, and gets its cached state once its views exist
        // (onViewCreated has run), unless it has unsubscribed by then.
        scope.launch(Dispatchers.Main) { if (itemsByIndex[type]?.contains(item) == true) item.onCacheChecked() }
        for (cls in classes) {
            // The station's source reads the station selected when it starts, and its first value is the stored station:
            // each station screen collects its own, which fills its views (the same station's too, cached or not), and
            // the last station's collector goes, with its data when it was another station.
            if (cls == WeatherStation::class.java && collected.remove(cls)) {
                stationCollector?.cancel()
                if ((domains[cls] as WeatherStation?)?.userName != selectedStation.value) domains.remove(cls)
            }
            if (collected.add(cls)) {
                val collector = scope.launch(Dispatchers.Main) { androidx.compose.foundation.gestures.f1(cls, this@DomainStore, null, 18).invoke(this) }
                if (cls == WeatherStation::class.java) stationCollector = collector
            }
        }
        refresh(type, false)
    }

    fun unsubscribe(type: Int, item: DomainItem) {
        itemsByIndex[type]?.removeAll(androidx.compose.ui.scrollcapture.d(item, 27) as (DomainItem) -> Boolean)
    }

    fun refresh(type: Int, force: Boolean) {
        val classes = classesByType[type] ?: return
        scope.launch { with(RefreshAllTask(classes, this@DomainStore, force, type)) { refreshAll() } }
    }
}
