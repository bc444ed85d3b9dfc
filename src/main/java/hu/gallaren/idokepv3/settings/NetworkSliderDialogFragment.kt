/*
 * Lets the user pick a network usage mode with radio buttons and a refresh interval with a seek
 * bar. onCreate reads the starting mode ordinal and interval from the arguments and loads the
 * parallel value and name arrays. onCreateDialog looks up the views, builds the binding,
 * preselects both controls and only then attaches the listeners. While the dialog is open, the
 * listeners keep networkType and refreshInterval in step with the user's choices. The positive
 * button hands this fragment to RatingDialogClickListener.
 */
package hu.gallaren.idokepv3.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.extractor.n
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokepv3.ArrayIds
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.rating.RatingDialogClickListener

class NetworkSliderDialogFragment: DialogFragment(),
    RadioGroup.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener {

    companion object {}

    /**
     * Assigned in onCreateDialog; onProgressChanged reads it, so it must not run before the dialog
     * is created.
     */
    lateinit var binding: n

    /**
     * Seek bar position i stands for mValues[i] and is labelled mNames[i].
     */
    lateinit var mValues: IntArray
    lateinit var mNames: Array<String>

    /**
     * The dialog's current selection, seeded from the arguments and then changed by the listeners.
     */
    @JvmField var networkType: NetworkUsage = NetworkUsage.EVERY_NETWORK
    @JvmField var refreshInterval: Int = 0

    @JvmField var sliderPreference: INSliderPreference? = null

    override fun onCheckedChanged(group: RadioGroup, id: Int) {
        // An id that matches none of the three buttons falls back to EVERY_NETWORK.
        networkType = when (id) {
            ResourceIds.radio_always -> NetworkUsage.EVERY_NETWORK
            ResourceIds.radio_only_wifi -> NetworkUsage.ONLY_WIFI
            ResourceIds.radio_never -> NetworkUsage.NEVER
            else -> NetworkUsage.EVERY_NETWORK
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val buttons = NetworkUsage.entries
        requireNotNull(arguments).run {
            // The argument is an ordinal into NetworkUsage.entries, so an out-of-range number
            // throws; missing arguments throw at requireNotNull.
            networkType = buttons[getInt("networkType")]
            refreshInterval = getInt("refreshInterval")
        }

        mValues = resources.getIntArray(ArrayIds.refresh_interval_values)
        mNames = resources.getStringArray(ArrayIds.refresh_interval_names)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), hu.gallaren.idokepv3.R.style.IdokepAlertDialog)

        // Inflated without a parent because the dialog builder attaches it through setView.
        val view: View = layoutInflater.inflate(LayoutResources.dialog_slider_preference, null, false)


        // Each required view is looked up in turn; a missing one throws NullPointerException
        // naming its resource.
        val id = ResourceIds.radio_always
        val radio_always: RadioButton? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as RadioButton?
        if (radio_always == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val id2 = ResourceIds.radioGroup_settings_dialog
        val radioGroup: RadioGroup? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id2) as RadioGroup?
        if (radioGroup == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        }

        val id3 = ResourceIds.radio_never
        val radio_never: RadioButton? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id3) as RadioButton?
        if (radio_never == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        }

        val id4 = ResourceIds.radio_only_wifi
        val radio_wifi: RadioButton? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id4) as RadioButton?
        if (radio_wifi == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        }
        val id5 = ResourceIds.seek_value
        val seekBar: SeekBar? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id5) as SeekBar?
        if (seekBar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        }

        val id6 = ResourceIds.txt_value
        val textView: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id6) as TextView?
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))
        }

        // Built only after every lookup has passed; the root view must be a LinearLayout, or the
        // cast throws.
        binding = n(
            view.let { it as LinearLayout },
            radioGroup,
            seekBar,
            textView
        )

        val rb = when (networkType) {
            NetworkUsage.EVERY_NETWORK -> radio_always.id
            NetworkUsage.ONLY_WIFI -> radio_wifi.id
            NetworkUsage.NEVER -> radio_never.id
        }

        // Checked before the listener is attached, so the initial selection does not go through
        // onCheckedChanged.
        radioGroup.check(rb)

        radioGroup.setOnCheckedChangeListener(this)
        seekBar.setOnSeekBarChangeListener(this)

        // With five values, max is 4, so the positions 0 to 4 map one-to-one onto the array
        // indices.
        seekBar.max = mValues.size - 1

        // If refreshInterval is not in mValues, the index is -1 and the name lookup on the next
        // line throws. This programmatic change reaches onProgressChanged with fromUser false and
        // is ignored there.
        seekBar.progress = indexOfInterval(refreshInterval)
        textView.text = mNames[indexOfInterval(refreshInterval)]

        // A missing title argument gives an empty title.
        val title: String = arguments?.getString("title") ?: ""

        builder.setTitle(title)
        builder.setView(binding.b as LinearLayout)
        builder.setPositiveButton(
            StringResources.text_location_dialog_ok,
            RatingDialogClickListener(this)
        )

        // With no listener, this button only closes the dialog and leaves the chosen values
        // unused.
        builder.setNegativeButton(StringResources.cancel, null)

        return builder.create()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // We don't care
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // We don't care
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user change the interval; for example, progress 2 sets refreshInterval
        // to mValues[2] and shows mNames[2].
        if (fromUser) {
            refreshInterval = mValues[progress]
            (binding.c as TextView).setText(mNames[progress])
        }
    }

    /**
     * Returns -1 when the interval is not among the values.
     */
    fun indexOfInterval(interval: Int): Int = mValues.indexOf(interval)
}
