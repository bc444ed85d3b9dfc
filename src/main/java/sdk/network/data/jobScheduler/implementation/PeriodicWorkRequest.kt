/*
 * Describes a repeating job: worker class, repeat interval, flex window and tag.
 */
package sdk.network.data.jobScheduler.implementation

internal class PeriodicWorkRequest(
    val workerClass: Class<out Worker>,
    val repeatIntervalMillis: Long,
    val flexMillis: Long,
    val tag: String? = ""
)
