package androidx.compose.animation.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [MutatorMutex] is a specialized mutex for high level state mutation operations that may all
 * contend for the same underlying resources. The general shape of an operation is to ask the
 * [MutatorMutex] to perform [mutate], and pass a [MutatePriority] and an async block of code. If
 * the [MutatorMutex] is currently locked by an operation of equal or lower priority, that operation
 * will be cancelled and the new block of code will begin.
 */
public class MutatorMutex {
    /**
     * Only one mutation operation can be active at once. Calling [mutate] with a [MutatePriority]
     * that is equal to or higher relative to active mutator will cause the active mutator to be
     * cancelled and the new block to begin.
     */
    public suspend fun <R> mutate(
        mutatePriority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ): R =
        coroutineScope {
            // coroutineScope always runs with a Job in its context, so the non-null assertion
            // holds; that Job goes into the mutator record so this call can be identified and
            // displaced.
            val newJob = coroutineContext[Job]!!
            val newMutator = u0(mutatePriority, newJob)
            while (true) {
                val oldMutator = currentMutator.get()
                // If we have a mutator, and the new mutator does not have enough priority,
                // cancel this job
                if (oldMutator != null && newMutator.a < oldMutator.a) {
                    // Throwing here cancels only this caller; nothing has been stored yet, so the
                    // running mutator is left untouched.
                    throw CancellationException("Current mutation had a higher priority")
                }
                // Otherwise, if the old guy is null or has an equal or lower priority, let's cancel
                // him and take over. We do this in a compare and swap loop to make sure
                // we only evict the same mutator we read previously. If we don't succeed,
                // we restart with the new mutator until we are either cancelled or succeed.
                var mutatorClaimed: Boolean
                do {
                    mutatorClaimed = currentMutator.compareAndSet(oldMutator, newMutator)
                    if (mutatorClaimed) {
                        // Cancellation happens only after the swap succeeds, so a caller that
                        // loses the race never cancels a job it did not displace.
                        oldMutator?.b?.cancel(t0("Mutation interrupted"))
                    } else if (currentMutator.get() != oldMutator) {
                        // Another caller replaced the slot after it was read; restart the outer
                        // loop so the priority check runs against the new holder instead of
                        // evicting it unchecked.
                        break
                    }
                } while (!mutatorClaimed)

                if (mutatorClaimed) {
                    break
                }
            }

            // Winning the slot does not grant exclusion: a cancelled holder may still be running
            // its finally blocks, so this waits until it has released the mutex.
            return@coroutineScope mutex.withLock {
                val res = try {
                    block()
                } finally {
                    // Once we are done, let's try to clear ourself out
                    // If we don't succeed, then another mutator has already
                    // replaced us, and we don't need to do anything here.
                    while (
                        !currentMutator.compareAndSet(newMutator, null) &&
                            currentMutator.get() == newMutator
                    ) {
                        // compareAndSet can spuriously fail, so let's try again
                    }
                }
                return@withLock res
            }
        }

    /**
     * The current mutator, if one exists. A mutator can be overridden by another mutator of the
     * same or higher priority, which will cancel the previous job.
     */
    private val currentMutator: AtomicReference<u0?> =
        AtomicReference<u0?>(null)

    /**
     * The actual Mutex that handles lock exclusion. This mutex is lock exclusive, but relies on the
     * mutate method to work in combination with [currentMutator] to cancel out the oldest job.
     */
    private val mutex: Mutex = Mutex()
}
