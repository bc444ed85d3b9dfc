/*
 * Keeps a spinner's city list in step with stored locations while its lifecycle owner is resumed.
 * onResume starts a collector on GlobalScope. The collector casts the source to
 * StoredLocationRepository, collects its locations flow, and on the main thread passes each list
 * to the adapter and selects the first entry. onPause cancels that job.
 */
package hu.gallaren.idokepv3.location

import android.widget.Spinner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CitySpinnerLifecycleHandler(
    private val recentLocationsRepository: StoredLocationSource,
    val adapter: CitySpinnerAdapter,
    val spinner: Spinner
): DefaultLifecycleObserver {

    private var job: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        job?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        // With collectLatest, an unfinished update is cancelled when a newer list arrives, so only
        // the latest cities reach the adapter.
        job = GlobalScope.launch {
            (recentLocationsRepository as StoredLocationRepository).locations.collectLatest { cities ->
                withContext(Dispatchers.Main) {
                    adapter.setCities(cities)
                    spinner.setSelection(0)
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
