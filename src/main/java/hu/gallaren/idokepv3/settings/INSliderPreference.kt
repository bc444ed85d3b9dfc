/*
 * Shows a settings row whose summary combines a refresh interval with a network usage mode. The
 * default interval comes from the first styled attribute set in XML and is resolved as an integer
 * resource, while the network mode is read as an enum ordinal under a separate key. Each bind
 * reloads both values from storage and rebuilds the summary, so changes saved elsewhere appear on
 * the next bind.
 */
package hu.gallaren.idokepv3.settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import androidx.preference.Preference
import com.ixdatra.diagnostics.DelegatingCallbacks
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokepv3.ArrayIds
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.R

class INSliderPreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs) {

    /**
     * Kept so the label and array lookups do not need a Context later.
     */
    val resources: Resources = context.resources

    /**
     * Starts as the XML default and is replaced on each bind by the persisted value, if any.
     */
    @JvmField var refreshInterval: Int
    @JvmField var networkType: NetworkUsage = NetworkUsage.EVERY_NETWORK

    /**
     * Key under which the NetworkUsage ordinal is stored, apart from this preference's own key,
     * which holds the interval.
     */
    @JvmField val prefsKey: String

    /**
     * Parallel to intervalNames, so the index of a value in this array picks its label.
     */
    @JvmField val intervalValues: IntArray
    @JvmField val intervalNames: Array<String>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.INSliderPreference)
        // getIndex(0) gives the first attribute actually present in the XML; if no resource id is
        // found, resId is 0 and getInteger throws.
        val index = typedArray.getIndex(0)
        val resId = typedArray.getResourceId(index, 0)
        refreshInterval = resources.getInteger(resId)

        prefsKey = requireNotNull(typedArray.getString(R.styleable.INSliderPreference_prefs_key_network))
        typedArray.recycle()

        intervalValues = resources.getIntArray(ArrayIds.refresh_interval_values)
        intervalNames = resources.getStringArray(ArrayIds.refresh_interval_names)
    }

    /** Stores the picked interval as this preference's value (read back in onBindViewHolder). */
    fun setValue(value: Int) {
        persistInt(value)
    }

    fun getNetworkLabel(type: NetworkUsage) = when (type) {
        NetworkUsage.EVERY_NETWORK -> resources.getString(StringResources.every_network)
        NetworkUsage.ONLY_WIFI -> resources.getString(StringResources.only_wifi)
        NetworkUsage.NEVER -> resources.getString(StringResources.never_update)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Falls back to the XML default when nothing is persisted.
        refreshInterval = getPersistedInt(refreshInterval)

        val preferences: SharedPreferences? = preferenceManager?.sharedPreferences
        // The stored int is used as an index into the enum values, so a number outside their range
        // throws; a missing preference manager also throws here.
        networkType = NetworkUsage.values()[preferences!!.getInt(
            this.prefsKey,
            NetworkUsage.EVERY_NETWORK.ordinal
        )]

        // Shows "<interval> - <network usage>"
        holder.itemView.post { setSummary(
            (
                    if (networkType == NetworkUsage.NEVER) ""
                    else intervalNames[intervalValues.indexOf(refreshInterval)]
                    ) +
                    " - " +
                    getNetworkLabel(networkType)
        ) }

        onPreferenceClickListener = DelegatingCallbacks(this, 4.toByte())
    }
}
