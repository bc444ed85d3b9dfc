package sdk.network

import sdk.data.model.outage.OutageFailureReason

/**
 * Failure reason paired with an optional HTTP status code.
 */
data class ProbeFailure(
    val reason: OutageFailureReason,
    val httpStatusCode: Int?
)
