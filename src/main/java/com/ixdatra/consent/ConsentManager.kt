/*
 * Keeps consent as Gson JSON in its own preferences file and caches it in a volatile field. get
 * returns the cached value or loads it from storage; set writes to both, so later reads skip
 * storage.
 */
package com.ixdatra.consent

import android.content.Context
import com.ixdatra.GsonProvider
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSource

/**
 * Stores the user's consent. An IAB TCF string written by a consent platform counts as granted
 * when no banner answer is stored.
 */
object ConsentManager {
    private const val PREFS = "ixdatra_consent"
    private const val KEY_STATE = "key_state"
    private const val KEY_IAB = "IABTCF_TCString"

    @Volatile private var cached: ConsentData? = null

    /**
     * A null load is not remembered, so each get reads storage again until some consent exists.
     */
    fun get(context: Context): ConsentData? = cached ?: load(context).also { cached = it }

    fun set(context: Context, consent: ConsentData) {
        prefs(context).edit().putString(KEY_STATE, GsonProvider.getGson().toJson(consent)).apply()
        cached = consent
    }

    /**
     * Null consent, as when nothing is stored, yields false.
     */
    fun canCollectPersonalData(context: Context): Boolean = get(context)?.isGranted == true

    fun invalidate(context: Context) {
        cached = null
    }

    private fun load(context: Context): ConsentData? {
        val json = prefs(context).getString(KEY_STATE, null)
        if (json != null) return GsonProvider.getGson().fromJson(json, ConsentData::class.java)
        // The packageName_preferences file is the one Android's default shared preferences use,
        // which is where the TCF key is looked up.
        val iab = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString(KEY_IAB, null) ?: return null
        return ConsentData(isGranted = true, source = ConsentSource.IAB, iabString = iab)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
