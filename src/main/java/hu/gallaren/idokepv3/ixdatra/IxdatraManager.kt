package hu.gallaren.idokepv3.ixdatra

import android.content.Context
import com.ixdatra.Ixdatra
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences

object IxdatraManager {
    lateinit var appContext: Context

    @JvmField val preferenceChangeListener = IxdatraPrefsListener()

    /**
     * Matches the SDK to the "ixdatra-enabled" preference, which counts as on when the key is
     * missing. Any exception, including appContext not yet being set, is swallowed, so this never
     * throws.
     */
    @JvmStatic fun updateState() {
        try {
            if (IdokepPreferences.INSTANCE.mPrefs.getBoolean("ixdatra-enabled", true)) {
                if (Ixdatra.isInitialized()) {
                    Ixdatra.start(appContext)
                } else {
                    Ixdatra.initialize(
                        appContext, "YOUR_IXDATRA_API_KEY", true, StoredLocationDaoLambda(17)
                    )
                }
            } else {
                if (Ixdatra.isInitialized()) {
                    Ixdatra.stop(appContext)
                }
            }
        } catch (e: Exception) {
        }
    }
}
