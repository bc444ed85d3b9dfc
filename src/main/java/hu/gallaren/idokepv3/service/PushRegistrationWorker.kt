/*
 * Runs a one-off background job that asks PushRepository to register for push, plus a helper that
 * queues that job with WorkManager.
 */
package hu.gallaren.idokepv3.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import hu.gallaren.idokep.data.repository.push.PushRepository
import hu.gallaren.idokepv3.IdokepApplication

class PushRegistrationWorker(
    context: Context,
    params: WorkerParameters,
    private val pushRepository: PushRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any exception from registration, including cancellation, becomes Result.failure, so
        // WorkManager marks the job failed and does not retry it.
        return runCatching {
            pushRepository.registerPush()
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }

    companion object {
        /**
         * Each call enqueues a new unnamed request, so repeated calls can leave several
         * registrations queued.
         */
        fun enqueue(application: IdokepApplication) {
            WorkManager.getInstance(application)
                .enqueue(OneTimeWorkRequestBuilder<PushRegistrationWorker>().build())
        }
    }
}
