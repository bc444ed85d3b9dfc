/*
 * Returns a file for a URL and reuses one fixed cache file when the last download was under five
 * minutes ago and the network is not faster than it was then. Otherwise the file is downloaded
 * again. The cache decision reads a speed ordinal and a timestamp from two preference keys, and
 * each completed download writes fresh values through the preference setters.
 */
package hu.gallaren.idokep.data.repository.file

import android.content.Context
import androidx.datastore.core.q
import com.google.android.material.snackbar.d
import hu.gallaren.idokep.common.network.speed.NetworkSpeed
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.file.FileDownloadApi
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileRepository(
    private val scope: d,
    val context: Context,
    private val preferences: IdokepPreferences,
    private val networkSpeed: NetworkSpeedMonitor
) {

    private companion object {

        /**
         * The comparison below is strict, so a download 4 minutes ago still counts as fresh and
         * one 5 minutes ago does not.
         */
        val CACHE_TTL = 5.toDuration(DurationUnit.MINUTES)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getFile(url: String): File? {

        withContext(Dispatchers.Default) { networkSpeed.getSpeed() }

        // Stored as an ordinal into NetworkSpeed.entries, so reordering that enum changes what a
        // saved value means; with nothing saved, DEFAULT is used.
        val networkVariant = preferences.mPrefs.getInt("map-temperature-network-variant", NetworkSpeed.DEFAULT.ordinal)
        val network = NetworkSpeed.entries[networkVariant]
        // Defaults to 0 when nothing is saved, which makes the first call always see a stale cache
        // and download.
        val lastDownload = IdokepPreferences.INSTANCE.mPrefs.getLong("map-temperature-download", 0L)
        val isCacheFresh =
            System.currentTimeMillis() - lastDownload < CACHE_TTL.inWholeMilliseconds
        // Example: a saved ordinal of 1 keeps the cache for current ordinals 0 or 1, while 2
        // forces a download.
        val isSpeedNotHigher = networkSpeed.getSpeed().ordinal <= network.ordinal
        // Reuse the cached file while it is fresh and the network has not become faster
        if (isCacheFresh && isSpeedNotHigher) {
            val cachedFile = File(withContext(Dispatchers.IO) { getFilePath() })
            if (cachedFile.exists()) {
                return cachedFile
            }
        }

        val entry = withContext(Dispatchers.IO) { (scope.a_2 as FileDownloadApi).downloadFile(url) }
        // checkNotNull throws IllegalStateException when the response has no body.
        val downloadedFile = withContext(Dispatchers.IO, q(checkNotNull(entry.body()), this, null, 20) as suspend CoroutineScope.() -> File)
        // These are written only after a file is obtained, so a download that throws leaves the
        // old values in place.
        preferences.setMapTemperatureNetworkVariant(networkSpeed.getSpeed().ordinal)
        preferences.setMapTemperatureDownload(System.currentTimeMillis())
        return downloadedFile
    }

    private fun getFilePath(): String {
        // The file the download is written to.
        val path = "${context.cacheDir.absolutePath}/idokep/.images/temp_file.idk"
        return path
    }
}
