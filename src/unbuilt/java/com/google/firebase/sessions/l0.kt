/*
 * Lists the running processes that share the app's uid and identifies the current one. a asks
 * ActivityManager for running processes, keeps those with the app's uid, and maps each to a k0
 * holding its name, pid, importance and whether it is the app's default process. b searches that
 * list for its own pid and, when absent, builds a k0 from platform process-name lookups.
 */
package com.google.firebase.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils

abstract class l0 {
    companion object {
        @JvmStatic
        fun a(context: Context): ArrayList<k0> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            val systemService = context.getSystemService("activity")
            // When the service is missing or not an ActivityManager, the list is empty, so a
            // returns an empty list.
            val manager = systemService as? ActivityManager
            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo?> =
                manager?.runningAppProcesses ?: emptyList()
            val processes: ArrayList<*> = kotlin.collections.t.g0(runningAppProcesses)
            val sameUidProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (process in processes) {
                val info = process as ActivityManager.RunningAppProcessInfo
                if (info.uid == uid) {
                    sameUidProcesses.add(info)
                }
            }
            val details = ArrayList<k0>(sameUidProcesses.size)
            for (info in sameUidProcesses) {
                details.add(
                    k0(
                        info.processName!!,
                        info.pid,
                        info.importance,
                        info.processName == processName
                    )
                )
            }
            return details
        }

        @JvmStatic
        fun b(context: Context): k0 {
            val myPid = Process.myPid()
            // Picks the first entry whose b equals this process's pid.
            val current = a(context).firstOrNull { it.b == myPid }
            if (current == null) {
                val sdk = Build.VERSION.SDK_INT
                // Above API 33 uses Process.myProcessName; from 28 to 33,
                // Application.getProcessName, then ProcessUtils, then an empty string. For
                // example, on SDK 30 a null from getProcessName falls to ProcessUtils.
                val processName: String = if (sdk > 33) {
                    Process.myProcessName()
                } else {
                    (if (sdk >= 28) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName()
                        ?: ""
                }
                // The fallback entry always has importance 0 and flag false.
                return k0(processName, myPid, 0, false)
            }
            return current
        }
    }
}
