/*
 * Wizard page that runs six data loads and shows how many have finished. onShown locks swiping and
 * two bottom buttons, starts a collector on the view model's progress flow, and then runs the six
 * loads in the view model's scope. Each finished load emits one value, and the collector adds it
 * to the progress text. Once the count reaches total, the collector unlocks the wizard.
 * createContent sets total to 6, so the unlock check depends on it having run before onShown.
 */
package hu.gallaren.idokepv3.wizard.pages

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.datatransport.cct.internal.s
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.view.INViewPager
import hu.gallaren.idokepv3.wizard.WizardPosition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class DataDownloadPage: BaseWizardPageFragment() {
    private var binding: s? = null

    /**
     * Number of loads to wait for: 0 until createContent sets it to 6.
     */
    private var total: Byte = 0
    /**
     * Emissions counted by the current progressJob, starting again from 0 on each onShown.
     */
    private var progress: Int = 0
    private var progressJob: Job? = null

    private val viewModel: DataDownloadViewModel by viewModels()

    override val titleRes: Int
        get() = StringResources.title_wizard_data

    override val descriptionRes: Int
        get() = StringResources.description_wizard_data

    override val imageRes: Int
        get() = -1

    override val position: WizardPosition = WizardPosition.TOP

    override fun onShown() {
        wizardActivity?.let {
            //Lock swipe for the ViewPager
            (it.binding.d as INViewPager).setSwipingEnabled(false)

            // Disable bottom buttons while downloading
            (it.binding.f_2 as TextView).isEnabled = false
            (it.binding.g_2 as TextView).isEnabled = false
        }

        // Count the finished downloads and unlock the wizard once all of them are done
        progressJob?.cancel()
        // The earlier collector is cancelled just above, so a repeated onShown leaves only one job
        // counting from zero.
        progress = 0
        progressJob = lifecycleScope.launch {
            // The flow replays its latest value to each new collector. Replayed values are
            // skipped so only new emissions are counted.
            val replayed = viewModel.progressSharedFlow.replayCache.size
            // Example: on a second onShown the replay cache holds one earlier value, so replayed
            // is 1 and that value is skipped; the six new emissions then take progress from 1 to
            // 6.
            viewModel.progressSharedFlow.drop(replayed).collect {
                progress++
                view?.findViewById<TextView>(ResourceIds.txt_progress)?.text =
                    getString(StringResources.wizard_download_data, progress.toString(), total.toString())

                // With total 6, the sixth emission makes progress 6 and re-enables swiping and
                // both buttons; >= keeps them enabled if more emissions arrive.
                if (progress >= total) {
                    wizardActivity?.let { activity ->
                        (activity.binding.d as INViewPager).setSwipingEnabled(true)
                        (activity.binding.f_2 as TextView).isEnabled = true
                        (activity.binding.g_2 as TextView).isEnabled = true
                    }
                }
            }
        }

        // The loads run in viewModelScope rather than the fragment's scope. Each
        // collectWithProgress suspends until its load has finished and emitted, so the loads run
        // one after another and emit 0 to 5 in that order.
        if (activity != null) {
            viewModel.viewModelScope.launch {
                viewModel.collectWithProgress(0) {
                    viewModel.liveRadarRepository.loadCachedResponse()
                }

                viewModel.collectWithProgress(1) {
                    viewModel.cameraRepository.loadCachedResponse()
                }

                viewModel.collectWithProgress(2) {
                    viewModel.weatherRepository.loadCachedResponse()
                }

                viewModel.collectWithProgress(3) {
                    viewModel.webcamRepository.loadCachedResponse()
                }

                viewModel.collectWithProgress(4) {
                    viewModel.secondCameraRepository.loadCachedResponse()
                }

                viewModel.collectWithProgress(5) {
                    viewModel.rainRadarRepository.loadCachedResponse()
                }
            }
        }
    }

    /**
     * binding is assigned only in createContent, so calling this earlier throws
     * NullPointerException from the !!.
     */
    fun getImageViews(): List<ImageView> {
        return listOf(
            binding!!.e as ImageView,
            binding!!.d as ImageView,
            binding!!.f as ImageView,
            binding!!.b as ImageView,
            binding!!.g as ImageView,
            binding!!.h_2 as ImageView
        )
    }

    override fun createContent(inflater: LayoutInflater, parent: LinearLayout): View? {
        val view = inflater.inflate(LayoutResources.item_wizard_data_download, parent, false)

        // Every lookup must succeed; a missing id throws at once with its resource name.
        val imgForecast = view.requiredView<ImageView>(ResourceIds.img_forecast)
        val imgLocalWeather = view.requiredView<ImageView>(ResourceIds.img_local_weather)
        val imgMaps = view.requiredView<ImageView>(ResourceIds.img_maps)
        val imgNews = view.requiredView<ImageView>(ResourceIds.img_news)
        val imgRainfall = view.requiredView<ImageView>(ResourceIds.img_rainfall)
        val imgWebcams = view.requiredView<ImageView>(ResourceIds.img_webcams)
        val txtProgress = view.requiredView<TextView>(ResourceIds.txt_progress)
        val wrapperProgress = view.requiredView<LinearLayout>(ResourceIds.wrapper_progress)

        binding = s(
            view as LinearLayout,
            imgForecast,
            imgLocalWeather,
            imgMaps,
            imgNews,
            imgRainfall,
            imgWebcams,
            txtProgress,
            wrapperProgress,
            5.toByte()
        )

        // These are reset here as well as in onShown, so a newly created view starts its text at 0
        // of 6.
        total = 6
        progress = 0
        txtProgress.text = getString(StringResources.wizard_download_data, 0.toString(), total.toString())

        return binding!!.c_2 as LinearLayout
    }

    /**
     * Finds a child of this view by id and casts it to T. A null result throws
     * NullPointerException naming the resource, and a view of another type throws
     * ClassCastException.
     */
    private inline fun <reified T : View> View.requiredView(id: Int): T {
        return androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    companion object
}
