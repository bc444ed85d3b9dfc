/*
 * Holds the six repositories the data download page loads from, plus a flow that reports progress.
 * collectWithProgress runs one load, ignores any exception it throws, then emits the caller's
 * progress value. It returns only after that emit, because coroutineScope waits for its launched
 * child.
 */
package hu.gallaren.idokepv3.wizard.pages

import androidx.lifecycle.ViewModel
import hu.gallaren.idokep.data.repository.camera.CameraRepository
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

// ViewModel to pass the repositories to the DataDownloadPage
class DataDownloadViewModel(
    val liveRadarRepository: CachedSourceRepository,
    val cameraRepository: SourceRepository,
    val weatherRepository: WeatherRepository,
    val webcamRepository: CameraRepository,
    val secondCameraRepository: SourceRepository,
    val rainRadarRepository: CachedSourceRepository
): ViewModel() {
    // Observable progress flow
    private val progressFlow = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 5)
    /**
     * replay = 1 keeps the latest value for new collectors; with 5 extra slots, up to six values
     * are buffered before emit suspends on a slow collector.
     */
    val progressSharedFlow: SharedFlow<Int> = progressFlow.asSharedFlow()

    // Wrap the download function to handle progress tracking
    suspend fun collectWithProgress(progress: Int, update: suspend () -> Unit) {
        coroutineScope {
            launch {
                // The emit follows the try/catch, so a failed load still counts as finished for
                // the page's progress.
                try {
                    update()
                } catch (e: Exception) {
                    //ignored
                }
                // After the request emit the given progress value
                progressFlow.emit(progress)
            }
        }
    }
}
