/*
 * onAppStarted ties the stats to a connectivity collector. From then on its callbacks bump the
 * counters only while appIsRunning is true, and detachDetector ends the link.
 */
package sdk.network.data.manager

import android.content.Context
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.connectivity.ConnectivityListener

/**
 * Counts, while the app runs, how often the default network changed and how often it was lost,
 * following the connectivity collector.
 */
class ConnectivityStats : ConnectivityListener {
    @Volatile var appIsRunning = false
        private set
    @Volatile var changeCount = 0
        private set
    @Volatile var lossCount = 0
        private set
    private var collector: ConnectivityCollector? = null
    private var lastType: ConnectivityType? = null

    fun setAppIsRunning(running: Boolean) {
        appIsRunning = running
    }

    /**
     * Detaching first means a second start never leaves it listening twice. Seeding lastType keeps
     * the current network from counting as a change.
     */
    fun onAppStarted(context: Context, connectivityCollector: ConnectivityCollector) {
        setAppIsRunning(true)
        detachDetector()
        collector = connectivityCollector
        lastType = connectivityCollector.getCurrentConnectivityInfo().type
        connectivityCollector.addListener(this)
    }

    fun detachDetector() {
        collector?.removeListener(this)
        collector = null
    }

    override fun onConnectivityChanged(info: ConnectivityInfo) {
        // Only a change of type counts: WIFI to NONE adds one change and one loss, and NONE to
        // MOBILE adds one change only.
        if (!appIsRunning || info.type == lastType) return
        changeCount++
        if (info.type == ConnectivityType.NONE) lossCount++
        lastType = info.type
    }
}

internal val defaultConnectivityStats = ConnectivityStats()
