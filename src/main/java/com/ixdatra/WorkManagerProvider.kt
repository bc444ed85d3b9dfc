/*
 * Fetches the WorkManager instance, returning null instead of throwing when getInstance fails.
 */
package com.ixdatra

import android.content.Context
import androidx.work.WorkManager

object WorkManagerProvider {
    fun getWorkManager(context: Context): WorkManager? {
        return runCatching { WorkManager.getInstance(context) }.getOrNull()
    }
}
