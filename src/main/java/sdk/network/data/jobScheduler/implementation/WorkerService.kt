/*
 * Runs jobs scheduled by WorkManagerLite. Each start reads the worker class name from the extras,
 * builds the worker through a one-argument Context constructor and runs doWork on a background
 * coroutine. runningJobs maps job ids to their coroutines so onStopJob can cancel them, and
 * onDestroy cancels all of them through the shared supervisor job.
 */
package sdk.network.data.jobScheduler.implementation

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WorkerService : JobService() {
    internal val TAG = "WorkerService"
    private val serviceJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + serviceJob)

    internal val runningJobs = ConcurrentHashMap<Int, Job>()

    override fun onStartJob(params: JobParameters?): Boolean {
        // Returning false tells the scheduler no work is running for this job.
        val extras = params?.extras ?: return false
        val workerClassName = extras.getString("worker_class") ?: return false
        val periodic = extras.getBoolean("periodic", false)
        val jobTag = extras.getString("job_tag", "")

        // Started lazily so the job is stored in runningJobs before it can finish and remove
        // itself.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                val workerClass = Class.forName(workerClassName)
                // The single parameter may be Context or any supertype of it, and only public
                // constructors are searched.
                val ctor = workerClass.constructors.firstOrNull { ctor ->
                    ctor.parameterTypes.size == 1 && ctor.parameterTypes[0].isAssignableFrom(
                        Context::class.java
                    )
                } ?: throw NoSuchMethodException("No Context constructor for $workerClassName")

                val worker = ctor.newInstance(applicationContext) as Worker
                val result = worker.doWork()

                when (result) {
                    is Worker.Result.Success -> {

                    }

                    is Worker.Result.Failure -> {

                    }
                }
            } catch (e: Exception) {

            } finally {
                // Removes the entry only if it still maps to this coroutine, so a newer run under
                // the same id is kept; false tells the scheduler not to reschedule.
                coroutineContext[Job]?.let { runningJobs.remove(params.jobId, it) }
                jobFinished(params, false)
            }
        }

        runningJobs[params.jobId] = job
        job.start()
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        params?.jobId?.let { id ->
            val job = runningJobs.remove(id)
            job?.cancel()
        }

        // True asks the scheduler to reschedule the stopped job.
        return true
    }

    override fun onNetworkChanged(params: JobParameters) {
        // Network changes need no handling here.
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

}
