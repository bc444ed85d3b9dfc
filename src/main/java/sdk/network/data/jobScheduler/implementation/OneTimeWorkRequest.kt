/*
 * Describes a one-off job: worker class, optional start delay and tag.
 */
package sdk.network.data.jobScheduler.implementation

internal class OneTimeWorkRequest(
    val workerClass: Class<out Worker>,
    val delayMillis: Long = 0L,
    val tag: String? = ""
)
