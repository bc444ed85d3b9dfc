/*
 * A process counts as the main one if its name is null, empty or equal to the package name.
 */
package com.ixdatra

import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

internal fun RunningAppProcessInfo.isMainProcess(context: Context): Boolean =
    processName.isNullOrEmpty() || processName.equals(context.packageName)
