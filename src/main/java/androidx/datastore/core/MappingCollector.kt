/*
 * Reshapes each value a flow emits before handing it to a downstream collector, with a numeric
 * mode choosing one fixed transform: sorting, dropping empty or null values, mapping stored
 * entities to domain objects, pairing up list items, or reordering stories. Each call to emit
 * forwards at most one value, and the checks for empty collections and null forward nothing. The
 * collector holds no state apart from its two fields, so one instance treats every value of a flow
 * the same way. Casts are unchecked, so the mode must match what the upstream emits, or a cast
 * fails when the value or its elements are used.
 */
package androidx.datastore.core

import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastWithProbability
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.camera.domain.Camera2
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem
import hu.gallaren.idokep.data.repository.news.domain.NewsItem
import hu.gallaren.idokep.data.repository.news.domain.NewsList
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCastProbability
import hu.gallaren.idokep.data.repository.cognition.domain.Cognition
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.data.repository.story.StoryCategory
import hu.gallaren.idokep.data.repository.weather.domain.TodayInfo
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MappingCollector<T> : FlowCollector<T> {

    /**
     * Receives every transformed value; typed as Any? because each mode emits a different type.
     */
    @JvmField
    val downstream: FlowCollector<Any?>
    /**
     * Selects the branch in emit; a value with no matching branch falls through to the
     * null-dropping pass-through.
     */
    @JvmField
    val mode: Byte

    constructor(downstream: FlowCollector<Any?>, mode: Byte) {
        this.downstream = downstream
        this.mode = mode
    }

    constructor(downstream: FlowCollector<Any?>, repository: CachedRepository, mode: Byte) {
        this.downstream = downstream
        this.mode = mode
    }

    /**
     * Dispatches on mode and emits the result on the caller's coroutine; only modes 4, 9, 15 and
     * 18 switch context for their work.
     */
    suspend override fun emit(value: T) {
        val dl = downstream
        when (mode.toInt()) {
            1 -> {
                val sorted = (value as List<Int>).sortedWith(Comparator { a, b ->
                    when {
                        // Nulls sort first and the rest ascend, so [3, null, 1] becomes [null, 1,
                        // 3].
                        a == null || b == null -> if (a == null) if (b == null) 0 else -1 else 1
                        else -> (a as Comparable<Any>).compareTo(b)
                    }
                })
                dl.emit(sorted)
            }
            // Emits null when either the value or its localWeather is null, so downstream must
            // accept a missing sky code.
            2 -> dl.emit((value as LocalWeatherWithAlert?)?.localWeather?.skyCode)
            // An empty collection is swallowed, so downstream only ever sees non-empty lists from
            // this mode and the same checks below.
            3 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            4 -> {
                // Nearest camera first; only the sort runs on Default, the emit runs back in the
                // collector's context.
                val sorted = withContext(Dispatchers.Default) { (value as List<Camera2>).sortedBy { it.distance } }
                dl.emit(sorted)
            }
            5 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            6 -> {
                val sorted = (value as List<Cognition?>).sortedWith(Comparator { a, b ->
                    when {
                        // Unlike mode 1, nulls sort last and the rest descend: the cognitions, newest first.
                        a == null || b == null -> if (a == null) { if (b == null) 0 else 1 } else -1
                        else -> -(a as Cognition).time.compareTo((b as Cognition).time)
                    }
                })
                dl.emit(sorted)
            }
            7 -> dl.emit(CognitionList(value as List<Cognition>))
            8 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            9 -> {
                val mapped: List<GalleryItem> = (value as List<GalleryItemEntity>).map {
                    // Each item is built inside its own IO context switch, one element at a time,
                    // keeping the list order.
                    withContext(Dispatchers.IO) { GalleryItem(it.id, it.user, it.path, it.title, it.likeNumber) }
                }
                dl.emit(mapped)
            }
            // Keeps only the coordinates of the stored position.
            10 -> dl.emit((value as UserCurrentPositionEntity).run { GeoPosition(latitude, longitude) })
            11 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            12 -> dl.emit((value as Weather).enabledContents.mapsEnabled)
            13 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            14 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            15 -> {
                val mapped: List<NewsItem> = (value as List<NewsEntity>).map {
                    // The time label takes the app's long date form, as the cognitions' does.
                    withContext(Dispatchers.IO) { it.run { NewsItem(id, orderIndex, title, author, description, icon, picture, pictureLq, url, mobileUrl, time, time.format(DateTimeFormatter.ofPattern("yyyy. MMMM d. HH:mm"))) } }
                }
                dl.emit(mapped)
            }
            16 -> {
                // Primary order is ascending time; compareValues also places a null time first.
                val firstComparator = Comparator<Any> { a, b ->
                    compareValues((a as NewsItem).time, (b as NewsItem).time)
                }
                // Negating the ids makes ties on time fall back to descending id, so items 5 and 7
                // with equal times come out as 7, then 5.
                val secondComparator = Comparator<Any> { a, b ->
                    compareValues(-(a as NewsItem).id, -(b as NewsItem).id)
                }
                val sorted = (value as Iterable<Any>).sortedWith(
                    firstComparator.then(secondComparator)
                )
                dl.emit(sorted)
            }
            17 -> dl.emit(NewsList(value as List<NewsItem>))
            18 -> {
                val nowCast = value as NowCastWithProbability
                // The whole probability list is mapped inside one IO context, and the resulting
                // NowCast is emitted after returning.
                dl.emit(withContext(Dispatchers.IO) { NowCast(nowCast.probabilities.map { NowCastProbability(it.timestamp, it.probability) }) })
            }
            19 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            20 -> { if ((value as Collection<*>).isNotEmpty()) dl.emit(value) }
            21 -> {
                val list = value as List<Story>
                // Splitting the list with two filters keeps the original relative order within ads
                // and within the other stories.
                val ads = list.filter { it.category === StoryCategory.AD }
                val nonAds = list.filter { it.category !== StoryCategory.AD }

                // Ads go two places after the first promoted story, or to the front if there is none
                val result = ArrayList<Story>().apply {
                    addAll(nonAds)
                    val indexOfFirst = nonAds.indexOfFirst { it.isPromoted }
                    if (indexOfFirst == -1) {
                        addAll(0, ads)
                    } else {
                        // The insertion point is capped at the list end: with four non-ads and the
                        // promoted one at index 3, min(5, 4) appends the ads last; with the
                        // promoted one at index 1, ads land at index 3.
                        addAll(kotlin.math.min(indexOfFirst + 2, nonAds.size), ads)
                    }
                }
                dl.emit(result)
            }
            22 -> {
                val input = value as List<Story>
                dl.emit(input.filter { it.category !== StoryCategory.AD })
            }
            23 -> {
                val stories = value as List<Story>
                val highlighted = stories.filter { it.isPromoted }
                // Two or more promoted stories yield just the first two of them.
                val result = if (highlighted.size >= 2) {
                    highlighted.subList(0, 2)
                } else {
                    val merged = ArrayList(highlighted)
                    for (story in stories) {
                        // Fills the remaining places with the earliest non-promoted stories in
                        // list order, so [A, B*, C] yields [B, A]; a list with fewer than two
                        // stories yields all of them.
                        if (!merged.contains(story) && merged.size < 2) {
                            merged.add(story)
                        }
                    }
                    merged
                }
                dl.emit(result)
            }
            24 -> dl.emit((value as TodayInfo).dressImageInfo)
            25 -> dl.emit((value as Weather).todayInfo)
            // An odd-sized list ends with a single-element chunk, as [a, b, c] gives [[a, b],
            // [c]].
            26 -> dl.emit((value as List<Any>).chunked(2))
            27 -> {
                // Chunks with fewer than two items are dropped and anything past the second is
                // ignored, so [[a, b], [c]] becomes [(a, b)].
                val pairs = (value as List<List<Any>>).mapNotNull { pair ->
                    if (pair.size >= 2) Pair(pair[0], pair[1]) else null
                }
                dl.emit(pairs)
            }
            // Keeps the coordinates, city and source of the stored location.
            28 -> dl.emit((value as LocationEntity).run {
                IdokepLocation(latitude, longitude, city, source)
            })
            else -> if (value != null) dl.emit(value)
        }
    }
}
