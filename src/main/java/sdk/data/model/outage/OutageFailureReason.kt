package sdk.data.model.outage

/** Why an outage probe could not reach its service. */
enum class OutageFailureReason { DNS, TIMEOUT, CONNECTION, HTTP_ERROR }
