/*
 * Base type for scheduled work; doWork suspends and reports Success or Failure.
 */
package sdk.network.data.jobScheduler.implementation

internal abstract class Worker {
    abstract suspend fun doWork(): Result

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }
}
