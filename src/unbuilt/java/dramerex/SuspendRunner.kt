package dramerex

import java.util.concurrent.CancellationException

import kotlinx.coroutines.j2

/**
 * Interface for executing a suspendable operation with consistent error handling.
 */
interface SuspendRunner {
  /**
   * Executes the suspend operation and returns the result.
   */
  suspend fun execute(): OperationResult

  /**
   * The environment configuration for the signal.
   */
  val environment: Environment

  /**
   * Runs [execute] inside a signal span and returns the result, wrapping failures into SDK
   * exceptions.
   */
  suspend fun runSuspend(): OperationResult =
    Tracing.startSpan(CuiName.CUI_NAME_SIGNAL, emptyMap(), true).use { span ->
      try {
        // Set before execute so the operation sees this runner's environment in the current span
        // state.
        Tracing.current().state().signalConfig = SignalConfig(environment = environment)

        val result = execute()
        if (result is ClosableResult) {
          result.closeWhenNecessary(false)
        }
        result
      } catch (e: Throwable) {
        span.recordFailure(e)
        // Propagated exceptions are rethrown unchanged and unreported, though the span still
        // records them.
        if (e is PropagatedException) {
          throw e
        }
        // Cancellations are not reported as errors.
        if (e !is j2 && e !is CancellationException) {
          span.reportError(e)
        }
        // Checked before CancellationException so j2 maps to SdkTimeoutException; other
        // SdkExceptions pass through, anything else is wrapped.
        if (e is j2) {
          throw SdkTimeoutException(e)
        }
        if (e is CancellationException) {
          throw SdkCancellationException(e)
        }
        if (e is SdkException) {
          throw e
        }
        throw SdkInternalException(e)
      }
    }
}
