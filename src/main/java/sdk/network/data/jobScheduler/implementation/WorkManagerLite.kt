/*
 * Turns work requests into JobScheduler jobs that all run in WorkerService. The worker class name,
 * a periodic flag and the tag are passed as extras, and the service reads them back. Each job id
 * is the hash code of tag, kind and class name, so enqueuing the same combination again replaces
 * the pending job instead of adding one. Only periodic jobs persist across reboot. stopAll cancels
 * every pending job bound to WorkerService.
 */
package sdk.network.data.jobScheduler.implementation

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.PersistableBundle

import sdk.network.platform.receivers.BootCompletedReceiver

internal object WorkManagerLite {
    private const val TAG = "WorkManagerLite"

    private fun hasBootPermission(context: Context): Boolean {
        return context.packageManager.checkPermission(
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isBootReceiverEnabled(context: Context): Boolean {
        val com = ComponentName(context, BootCompletedReceiver::class.java)
        val state = context.packageManager.getComponentEnabledSetting(com)
        // The default state counts as enabled, since it means the manifest's own setting is in
        // force.
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
    }

    private fun isInstalledOnInternalStorage(context: Context): Boolean {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        // The flag is set when the app is installed on external storage.
        val isExternalInstalled =
            appInfo.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE != 0
        return !isExternalInstalled
    }

    fun canReceiveBoot(context: Context): Boolean =
        hasBootPermission(context) && isBootReceiverEnabled(context) && isInstalledOnInternalStorage(
            context
        )



    fun enqueue(request: PeriodicWorkRequest, context: Context) {
        // The result is not used to gate scheduling.
        canReceiveBoot(context)

        // A null tag becomes the string "null" here, so it still yields a stable job id and extra.
        val tag = request.tag.toString()

        val component = ComponentName(context, WorkerService::class.java)
        val scheduler: JobScheduler = context.getSystemService(JobScheduler::class.java)!!

        val extras = PersistableBundle().apply {
            putString("worker_class", request.workerClass.name)
            putBoolean("periodic", true)
            putString("job_tag", tag)
        }

        // Example: tag "sync" and class a.B give the key "sync_periodic_a.B", so rescheduling with
        // the same values reuses its id and replaces the job.
        val jobId = "${tag}_${"periodic"}_${request.workerClass.name}".hashCode()

        val builder = JobInfo.Builder(jobId, component)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
            .setPeriodic(request.repeatIntervalMillis, request.flexMillis)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .setExtras(extras)


        scheduler.schedule(builder.build())

    }

    fun enqueueOneTime(request: OneTimeWorkRequest, context: Context) {
        val tag = request.tag.toString()

        val component = ComponentName(context, WorkerService::class.java)
        val scheduler = context.getSystemService(JobScheduler::class.java)!!
        val extras = PersistableBundle().apply {
            putString("worker_class", request.workerClass.name)
            putBoolean("periodic", false)
            putString("job_tag", tag)
        }

        // The "oneTime" marker keeps this id apart from a periodic job with the same tag and
        // class.
        val jobId = "${tag}_${"oneTime"}_${request.workerClass.name}".hashCode()

        val builder = JobInfo.Builder(jobId, component)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(false)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .setExtras(extras)

        // With a delay of 5000 ms the job may start from 5000 ms and is forced to run by 6000 ms
        // even if its constraints are unmet. With no delay it waits only for its constraints.
        if (request.delayMillis > 0) {
            builder.setMinimumLatency(request.delayMillis)
            builder.setOverrideDeadline(request.delayMillis + 1000L)
        }

        scheduler.schedule(builder.build())
    }

    fun stopAll(context: Context) {
        val scheduler = context.getSystemService("jobscheduler") as JobScheduler
        val component = ComponentName(context, WorkerService::class.java)
        // Only jobs bound to WorkerService are cancelled, and other jobs of the app are left
        // pending.
        val jobsToCancel = scheduler.allPendingJobs
            .filter { it.service == component }

        for (job in jobsToCancel) {
            scheduler.cancel(job.id)
        }
    }
}
