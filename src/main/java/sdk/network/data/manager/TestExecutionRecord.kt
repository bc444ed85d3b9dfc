/*
 * Pairs a test's measurement type and time in milliseconds with an optional result; omitted values
 * default to 0 and UNKNOWN.
 */
package sdk.network.data.manager

import sdk.data.enums.MeasurementType

data class TestExecutionRecord(
        val timestampMillis: Long = 0L,
        val testType: MeasurementType = MeasurementType.UNKNOWN,
    val result: TestExecutionResult?,
)
