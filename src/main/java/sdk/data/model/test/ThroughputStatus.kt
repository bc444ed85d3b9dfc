/*
 * Outcome categories for a throughput test, covering partial success, DNS failure and general
 * failure.
 */
package sdk.data.model.test

enum class ThroughputStatus { BOTH_SUCCESS, DOWNLOAD_ONLY, UPLOAD_ONLY, DNS_FAILED, FAILED }
